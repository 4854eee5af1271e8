package com.velvera.base.fragment;

import android.graphics.Bitmap;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.velvera.base.R;
import com.velvera.base.activity.WebViewActivity;
import com.velvera.base.net.HideElementManager;
import com.velvera.base.viewbind.ViewBinders;
import com.velvera.base.viewbind.NoDataRefreshBinder;
import com.velvera.base.vm.DefaultViewModel;
import com.velvera.base.widget.WebRootView;
import com.velvera.base.widget.AgentWebSettings;
import com.velvera.base.widget.RefreshLayoutHolder;

import widget.AppWebViewClient;

/**
 * Hosts an AgentWeb page in which link navigation never happens in place. Every main-frame URL the
 * page tries to open, other than a server redirect, is started in a new WebViewActivity.
 */
public class WebViewFragment extends BaseFragment<DefaultViewModel> implements SwipeRefreshLayout.OnRefreshListener {

    private View loadingView;
    private RefreshLayoutHolder refreshHolder;
    protected AgentWeb agentWeb;
    private View noDataView;
    private Handler handler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.base_activity_web_view;
    }

    /**
     * Called for every resource the page loads. It is empty here, so subclasses can observe
     * resource URLs.
     */
    public void onResourceLoaded(String url) {
    }

    @Override
    protected void onInitView(@NonNull View root) {
        super.onInitView(root);
        WebRootView container = findView(R.id.container);
        loadingView = findView(R.id.loading);
        // The error view and refresh holder are created here through their lazy getters, so
        // refreshHolder is set before any page callback runs.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(
                        container, 0, new FrameLayout.LayoutParams(-1, -1))
                .closeIndicator()
                .setWebLayout(getRefreshHolder())
                .setAgentWebWebSettings(new AgentWebSettings(getActivity(), true))
                .setMainFrameErrorView(getNoDataView())
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .setWebViewClient(new AppWebViewClient() {
                    @Override
                    public void onLoadResource(WebView view, String url) {
                        super.onLoadResource(view, url);
                        onResourceLoaded(url);
                    }

                    @Override
                    public void onPageCommitVisible(WebView view, String url) {
                        super.onPageCommitVisible(view, url);
                        hideElements(url);
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        // Stops the pull-to-refresh spinner that a refresh started.
                        if (refreshHolder != null) {
                            refreshHolder.getLayout().setRefreshing(false);
                        }
                        hideElements(url);
                        // Hides elements once more 200 ms after finish, then removes the loading
                        // view. Elements that exist by then are hidden as well.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                hideElements(url);
                                loadingView.setVisibility(View.GONE);
                            }
                        }, 200);
                    }

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                        // Drops a delayed task left from an earlier page, so it cannot hide the
                        // loading view while this page is still loading.
                        handler.removeCallbacksAndMessages(null);
                        loadingView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // Returning true keeps this WebView on its current page. The URL opens in
                        // a new activity instead.
                        WebViewActivity.start(getActivity(), url);
                        return true;
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        if (!request.isForMainFrame()
                                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && request.isRedirect())) {
                            return false;
                        }
                        WebViewActivity.start(getActivity(), request.getUrl().toString());
                        return true;
                    }
                })
                .createAgentWeb()
                .get();
        // Nothing loads when the "url" argument is missing or empty.
        String url = getUrlArgument();
        if (!TextUtils.isEmpty(url)) {
            agentWeb.getUrlLoader().loadUrl(url);
        }
    }

    @Override
    @NonNull
    protected DefaultViewModel createViewModel() {
        return DefaultViewModel.INSTANCE;
    }

    /**
     * Built once and reused as the main-frame error view. Tapping its content reloads the page.
     */
    public View getNoDataView() {
        if (noDataView == null) {
            View view;
            NoDataRefreshBinder binder;
            noDataView = view = LayoutInflater.from(getActivity())
                    .inflate(ViewBinders.getInstance().getNoDataRefreshViewBinder().getLayout(), null);
            binder = (NoDataRefreshBinder) ViewBinders.getInstance().getNoDataRefreshViewBinder().bind(view);
            binder.getIconView().setVisibility(View.VISIBLE);
            binder.getDescView().setText(R.string.base_tip_webview_error);
            final WebViewFragment fragment = this;
            binder.getContentView().setOnClickListener(view1 -> fragment.onRetryClicked(view1));
        }
        return noDataView;
    }

    /**
     * Returns "" rather than null when there are no arguments or no "url" key.
     */
    protected String getUrlArgument() {
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            return arguments.getString("url", "");
        }
        return "";
    }

    @Override
    public void onDestroy() {
        // Pending delayed tasks are removed first so they never touch views after the WebView is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    private void refresh() {
        agentWeb.getUrlLoader().reload();
    }

    /**
     * Created lazily. Pull-to-refresh stays disabled unless a subclass overrides isRefreshEnabled.
     */
    public RefreshLayoutHolder getRefreshHolder() {
        if (refreshHolder == null) {
            refreshHolder = new RefreshLayoutHolder(getActivity());
            refreshHolder.getLayout().setOnRefreshListener(this);
            refreshHolder.getLayout().setEnabled(isRefreshEnabled());
        }
        return refreshHolder;
    }

    /**
     * Overrides must call super so the shared rules from HideElementManager still run. url may be
     * null.
     */
    @CallSuper
    public void hideElements(@Nullable String url){
        HideElementManager.INSTANCE.hideElements(agentWeb, url);
    }

    public boolean isRefreshEnabled(){
        return false;
    }
    private void onRetryClicked(View view) {
        refresh();
    }

}
