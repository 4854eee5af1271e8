package com.velvera.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.velvera.AppDriver;
import com.velvera.app.me.common.Setting2;
import com.velvera.bookshelf.folder.entity.Defaults;
import com.velvera.ui.qm.R;
import com.velvera.ui.qm.me.find.FindPasswordActivity;
import com.velvera.ui.qm.me.login.LoginActivity;
import com.velvera.ui.qm.me.register.RegisterActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.AccountRoutes;

/** Login, register and find password, against the stand-in server's accounts. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @ClassRule
    public static final ExternalResource SERVER = AppDriver.server();

    /** The app relaunches itself unless its first screen is the launcher. */
    @Before
    public void launch() {
        AppDriver.launch();
    }

    static Activity open(Class<? extends Activity> type) {
        return AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the last toast shown (utilcode's ToastUtils puts it in a view of its own). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        return ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    static String newAccount() {
        return "reader" + System.nanoTime() + "@mail.example";
    }

    static void register(String account, String password) throws InterruptedException {
        Activity register = open(RegisterActivity.class);
        type(register, R.id.editAccount, account);
        type(register, R.id.editPassword1, password);
        type(register, R.id.editPassword2, password);
        click(register, R.id.buttonRegister);
        assertTrue(AppDriver.await(register::isFinishing, 10_000));
    }

    /** Logs in through the screen; true if it closed (logged in). */
    static boolean login(String account, String password) throws InterruptedException {
        Activity login = open(LoginActivity.class);
        type(login, R.id.editAccount, account);
        type(login, R.id.editPassword, password);
        ShadowToast.reset();
        click(login, R.id.buttonLogin);
        return AppDriver.await(login::isFinishing, 5_000);
    }

    public static class DefaultsSubscriber {
        int posted;

        @Subscribe
        public void on(Defaults event) {
            posted++;
        }
    }

    @Test
    public void registerThenLogin() throws Exception {
        String account = newAccount();
        // The stand-in server prints each request's URL: the password is posted, never part of one.
        java.io.PrintStream out = System.out;
        java.io.ByteArrayOutputStream printed = new java.io.ByteArrayOutputStream();
        System.setOut(new java.io.PrintStream(printed, true));
        DefaultsSubscriber bookshelf = new DefaultsSubscriber();
        try {
            register(account, "secret1");
            assertEquals("注册成功", toast());
            EventBus.getDefault().register(bookshelf);
            assertTrue(login(account, "secret1"));
        } finally {
            System.setOut(out);
        }
        EventBus.getDefault().unregister(bookshelf);
        assertTrue(printed.toString().contains("/app/api/account"));
        assertFalse(printed.toString().contains("secret1"));
        assertEquals(account, Setting2.INSTANCE.getAccount());
        assertEquals(1, bookshelf.posted);
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        String account = newAccount();
        register(account, "secret1");
        Setting2.INSTANCE.clearAccount();
        assertFalse(login(account, "secret2"));
        assertEquals("账号或密码错误", toast());
        assertEquals(null, Setting2.INSTANCE.getAccount());
    }

    @Test
    public void emptyFieldsShowPrompts() {
        Activity login = open(LoginActivity.class);
        click(login, R.id.buttonLogin);
        assertEquals("请输入账号", toast());
        type(login, R.id.editAccount, "someone@mail.example");
        click(login, R.id.buttonLogin);
        assertEquals("请输入密码", toast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void registerChecksPasswordLengthAndMatch() {
        Activity register = open(RegisterActivity.class);
        type(register, R.id.editAccount, newAccount());
        type(register, R.id.editPassword1, "12345");
        click(register, R.id.buttonRegister);
        assertEquals("密码长度为6到18位", toast());
        type(register, R.id.editPassword1, "123456");
        type(register, R.id.editPassword2, "1234567");
        click(register, R.id.buttonRegister);
        assertEquals("两次输入的密码不一致", toast());
        assertFalse(register.isFinishing());
    }

    /** Registers the account, then asks the find-password screen for its code: the button waits out its countdown. */
    private static Activity requestCode(String account) throws Exception {
        register(account, "secret1");
        Activity find = open(FindPasswordActivity.class);
        type(find, R.id.editAccount, account);
        click(find, R.id.buttonCode);
        assertTrue(AppDriver.await(() -> !find.findViewById(R.id.buttonCode).isEnabled(), 5_000));
        return find;
    }

    @Test
    public void findPasswordThenLoginWithNewOne() throws Exception {
        String account = newAccount();
        Activity find = requestCode(account);
        assertEquals("60s", ((TextView) find.findViewById(R.id.tvSeconds)).getText().toString());
        type(find, R.id.editCode, AccountRoutes.codes.get(account));
        type(find, R.id.editPassword1, "secret9");
        type(find, R.id.editPassword2, "secret9");
        click(find, R.id.buttonFindPassword);
        assertTrue(AppDriver.await(find::isFinishing, 5_000));
        assertFalse(AccountRoutes.codes.containsKey(account));
        assertFalse(login(account, "secret1"));
        assertTrue(login(account, "secret9"));
    }

    @Test
    public void codeCountdownReEnablesAfterSixtySeconds() throws Exception {
        Activity find = requestCode(newAccount());
        TextView seconds = find.findViewById(R.id.tvSeconds);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals("1s", seconds.getText().toString());
        assertFalse(find.findViewById(R.id.buttonCode).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(find.findViewById(R.id.buttonCode).isEnabled());
        assertEquals("发送验证码", seconds.getText().toString());
    }
}
