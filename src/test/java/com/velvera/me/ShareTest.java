package com.velvera.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.velvera.AppDriver;
import com.velvera.base.util.ConfigStore;
import com.velvera.ui.qm.R;
import com.velvera.ui.qm.share.ShareActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.AccountRoutes;

/** The share screen's texts come from the server config, its link carries the server's share id. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    @ClassRule
    public static final ExternalResource SERVER = AppDriver.server();

    @Test
    public void shareLinkCarriesServerShareId() throws Exception {
        AppDriver.launch();
        Activity share = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class));
        TextView top = share.findViewById(R.id.tvTitle);
        assertTrue(AppDriver.await(() -> top.getText().length() > 0, 10_000));
        assertEquals("邀请好友，免广告看书", top.getText().toString());
        assertEquals("1. 分享链接给好友\n2. 好友下载并打开应用", ((TextView) share.findViewById(R.id.tvStep)).getText().toString());

        share.findViewById(R.id.buttonShare).performClick();
        Intent[] chooser = new Intent[1];
        assertTrue(AppDriver.await(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && Intent.ACTION_CHOOSER.equals(next.getAction())) chooser[0] = next;
            return chooser[0] != null;
        }, 10_000));
        String deviceId = ConfigStore.getDeviceId();
        Intent text = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("好书好漫免费看，点击下载\nhttp://api.alpha.example/index/download?s_i=" + AccountRoutes.shareIds.get(deviceId),
                text.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(AppDriver.await(() -> "127.0.0.1".equals(AccountRoutes.bindings.get(deviceId)), 5_000));
    }
}
