/*
 * Splits the base frame into a title bar and a content area, each a ViewStub in
 * base_activity_base_title_bar. onCreate inflates the title bar from getTitleBarLayoutRes, wires
 * its back view to onBackPressed and shows the current title, then keeps the content stub for
 * setContentView. Title changes refresh the bar and hide it when the title is empty.
 */
package com.velvera.base.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.velvera.base.R;
import com.velvera.base.viewbind.ViewBinders;
import com.velvera.base.vm.BaseViewModel;

import widget.TitleBar2;

/**
 * {@link BaseTitleBarActivity}默认标题栏布局实现：
 * 1.默认添加title栏目，子类可以重写{@link BaseTitleBarActivity#getTitleBarLayoutRes()}自定义layout
 * 2.点击返回按钮时调用onBackPressed
 */
public abstract class BaseTitleBarActivity<VM extends BaseViewModel<?>> extends BaseActivity<VM> {
    private ViewStub contentStub;
    protected TitleBar2 titleBar;
    protected View contentView;

    @Override
    public void setContentView(int layoutId) {
        contentStub.setLayoutResource(layoutId);
        contentView = contentStub.inflate();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        attachContent(view);
    }

    @Override
    public void setContentView(View view) {
        attachContent(view);
    }

    @Override
    public <T extends View> T findViewById(int id) {
        // Searches only the inflated content. Title bar views are not found here, and calls made
        // before setContentView hit a null contentView.
        return contentView.findViewById(id);
    }

    /**
     * 标题栏布局，本Activity装配后将自动调用{@link BaseTitleBarActivity#initTitleBar(View)}初始化
     *
     * @return 默认返回 ViewBinders 中标题栏 ViewBinder 的布局
     */
    protected int getTitleBarLayoutRes() {
        return ViewBinders.getInstance().getTitleBarViewBinder().getLayout();
    }

    protected void initTitleBar(View rootView) {
        (titleBar = new TitleBar2(rootView))
                .getBackView().setOnClickListener(this::onBackClick);
        titleBar.getTitleText().setText(getTitle());
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        updateTitle();
    }

    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);
        updateTitle();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The super.findViewById calls that follow resolve to BaseActivity's, which searches the
        // base frame this layout was just inflated into.
        super.setContentView(R.layout.base_activity_base_title_bar);
        inflateTitleBar();
        contentStub = super.findViewById(R.id.vs_content);
    }

    protected void inflateTitleBar() {
        ViewStub titleBarStub = super.findViewById(R.id.vs_title_bar);
        titleBarStub.setLayoutResource(getTitleBarLayoutRes());
        View rootView = titleBarStub.inflate();
        initTitleBar(rootView);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void attachContent(View view) {
        contentView = view;

        // The view is wrapped in a default FrameLayout inflated into the stub. Any params passed
        // in are dropped, and the stub can be used only once.
        contentStub.setLayoutResource(R.layout.base_default_content);
        FrameLayout contentLayout = (FrameLayout) contentStub.inflate();
        contentLayout.addView(view);

    }

    private void updateTitle() {
        // titleBar is null before the bar is inflated, so an early setTitle only updates the
        // framework title. For example, setTitle("") later hides the whole bar.
        if (titleBar != null) {
            titleBar.getTitleText().setText(getTitle());
            titleBar.getRoot().setVisibility(TextUtils.isEmpty(getTitle()) ? View.GONE : View.VISIBLE);
        }
    }
}
