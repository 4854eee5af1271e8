/*
 * Hosts a single fragment under the title bar. startFragment packs the fragment class name, its
 * argument bundle and a title into the launch intent. onCreate reads them back, sets the title,
 * and on a fresh start instantiates the class by reflection and places it in fl_fragment.
 */
package com.velvera.base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.velvera.base.R;
import com.velvera.base.vm.DefaultViewModel;

/**
 * 承载fragment的容器Activity，使用{@link DefaultViewModel}。
 * fragment 自动将fragment加入到容器中。并且带有{@link BaseTitleBarActivity}的标题栏和返回按钮。
 * 静态方法{@link FragmentContainerActivity#startFragment(Context, Class, Bundle, String)} 启动碎片化页面
 */
public class FragmentContainerActivity extends BaseTitleBarActivity<DefaultViewModel> {

    /**
     * 启动一个新的fragment来进行展示
     *
     * @param context  上下文
     * @param fragment fragment
     * @param args     fragment需要的参数
     * @param title    fragment的标题栏上显示的标题
     */
    public static void startFragment(Context context, @NonNull Class<? extends Fragment> fragment,
                                     @Nullable Bundle args, String title) {
        Intent intent = new Intent(context, FragmentContainerActivity.class);
        // Only the class name travels in the intent, so the fragment is rebuilt by reflection in
        // onCreate.
        intent.putExtra("EXTRA_CLASS", fragment.getName());
        intent.putExtra("EXTRA_ARGUMENTS", args);
        intent.putExtra("EXTRA_TITLE", title);
        context.startActivity(intent);
    }

    @Override
    protected DefaultViewModel createViewModel() {
        // Returns the shared singleton, which getViewModel then caches for this activity.
        return DefaultViewModel.INSTANCE;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity_fragment_container);
        Intent intent = getIntent();
        String title = intent.getStringExtra("EXTRA_TITLE");
        // A null or empty title becomes "", which makes updateTitle hide the title bar.
        setTitle(TextUtils.isEmpty(title) ? "" : title);
        String clz = intent.getStringExtra("EXTRA_CLASS");
        // After recreation the fragment manager has already restored the fragment with its state.
        if (savedInstanceState != null) return;
        try {
            // The fragment needs a public no-argument constructor. A ClassNotFound, IllegalAccess
            // or Instantiation failure is only printed, which leaves the container empty.
            Fragment fragment = (Fragment) Class.forName(clz).newInstance();
            fragment.setArguments(intent.getBundleExtra("EXTRA_ARGUMENTS"));
            // Does not throw if state is already saved.
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_fragment, fragment).commitAllowingStateLoss();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
    }
}
