/*
 * Base activity that puts every subclass layout inside a fixed frame, keeps a lazily created view
 * model, and follows the app theme. onCreate applies the theme, installs base_activity_base, keeps
 * its content_layout frame, then observes the theme LiveData so that each emission updates the
 * status bar colours. The setContentView and findViewById overrides both route to that frame, so
 * they work only after onCreate has assigned it.
 */
package com.velvera.base.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.velvera.base.R;
import com.blankj.utilcode.util.BarUtils;
import com.velvera.base.util.AppEventDispatcher;
import com.velvera.base.util.Theme;
import com.velvera.base.vm.BaseViewModel;

/**
 * 基础Activity,请实现 {@link BaseActivity#createViewModel()} 方法
 * 此基础Activity将观察来自Theme的数据，主题变化时自动切换状态栏的前景颜色
 */
public abstract class BaseActivity<VM extends BaseViewModel<?>> extends AppCompatActivity implements Observer<Theme> {
    private FrameLayout contentLayout;
    @Nullable
    private VM viewModel;

    /**
     * Searches only inside the content frame. Views outside it cannot be found here, and a call
     * made before onCreate assigns the frame throws a NullPointerException.
     */
    @Override
    public <T extends View> T findViewById(int id) {
        return contentLayout.findViewById(id);
    }

    /**
     * 获取viewModel.子类可以通过此方法获取vm实例,所以只需要实现 {@link BaseActivity#createViewModel()}.
     */
    @NonNull
    public VM getViewModel() {
        // The view model is created on first access and cached, so later calls return the same
        // instance.
        if (viewModel == null) {
            viewModel = createViewModel();
        }
        return viewModel;
    }

    @NonNull
    protected abstract VM createViewModel();

    /**
     * 应用主题，子类可以重写此方法以实现自己的主题逻辑
     */
    protected void applyTheme() {
        Theme.setTheme(this);
    }

    /**
     * 根据主题设置状态栏前景颜色
     *
     * @param value 当前主题是否为深色
     */
    protected void setStatusBarDark(boolean value) {
        final Window window = getWindow();
        // For a dark theme, light mode is turned off (light icons) and the dispatcher's window
        // flags are cleared. Otherwise light mode is on (dark icons) and the flags are applied.
        if (value) {
            BarUtils.setStatusBarLightMode(window, false);
            AppEventDispatcher.INSTANCE.clearWindowFlags(window);
        } else {
            BarUtils.setStatusBarLightMode(window, true);
            AppEventDispatcher.INSTANCE.applyWindowFlags(window);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it is in place before the window and its
        // views are created.
        applyTheme();
        super.onCreate(savedInstanceState);
        // Uses the framework versions directly, because the overrides below target contentLayout,
        // which is still null here.
        super.setContentView(R.layout.base_activity_base);
        contentLayout = super.findViewById(R.id.content_layout);
        Theme.ThemeCompanion.getThemeLiveData().observe(this, this);
    }

    @Override
    public void onChanged(Theme t) {
        // The emitted value is ignored; the dark flag is read from Theme.isDark() instead.
        setStatusBarDark(Theme.isDark());
    }

    @Override
    public void setContentView(int layoutId) {
        // Appends to the frame without removing earlier children, whereas the View overloads
        // replace them.
        LayoutInflater.from(this).inflate(layoutId, contentLayout, true);
    }

    @Override
    public void setContentView(View view) {
        setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        if (contentLayout != null) {
            contentLayout.removeAllViews();
            contentLayout.addView(view, params);
        }
    }
}
