/*
 * Abstract fragment base that inflates a subclass layout, keeps one view model made in onCreate,
 * and runs a lazy data load once per creation. The load waits for every gate in tryLoadData: lazy
 * loading enabled, not yet loaded, view marked ready, attached and resumed. The ready mark comes
 * from setUserVisible(true), usually driven by setVisibleIfTagMatches, and the resumed flag from
 * onResume, so whichever of the two comes last triggers onLazyLoad.
 */
package com.velvera.base.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.velvera.base.vm.BaseViewModel;

public abstract class BaseFragment<VM extends BaseViewModel<?>> extends Fragment {
    @Nullable
    private VM viewModel;

    protected View rootView;
    protected boolean resumed;
    protected boolean userVisible;
    /**
     * Set only by onViewReady, not by onViewCreated, so it means the fragment was made visible at
     * least once.
     */
    protected boolean viewCreated;
    /**
     * Reset in onCreate, so a recreated fragment loads again.
     */
    protected boolean dataLoaded;

    /**
     * 获取布局id
     *
     * @return layout id
     */
    @LayoutRes
    protected abstract int getLayoutId();

    protected void onInitView(@NonNull View rootView) {
    }

    protected String getVisibilityTag() {
        return "";
    }

    protected boolean isLazyLoadEnabled() {
        return false;
    }

    protected boolean isLoadReady() {
        return false;
    }

    /**
     * Per-instance tag made from the class name plus a random number, compared in
     * setVisibleIfTagMatches.
     */
    private final String instanceTag = getClass().getName() + Math.random();

    /**
     * 创建ViewModel
     *
     * @return ViewModel
     */
    @NonNull
    protected abstract VM createViewModel();

    /**
     * Each gate returns early, so this is safe to call from both onResume and onViewReady; only
     * the last of them to satisfy all gates loads.
     */
    private void tryLoadData() {
        if (!isLazyLoadEnabled()) return;
        if (dataLoaded) return;
        if (!viewCreated) return;
        if (!isAdded()) return;
        if (!resumed) return;
        onLazyLoad();
    }

    /**
     * Fragments sharing a visibility tag act as a group: for a call ("tabs", a.getInstanceTag()),
     * fragment a becomes visible and every other "tabs" fragment is set invisible, while fragments
     * with another tag are untouched.
     */
    public final void setVisibleIfTagMatches(String visibilityTag, String tag) {
        if (!isLazyLoadEnabled()) {
            return;
        }
        String visibility = getVisibilityTag();
        if (!TextUtils.equals(visibility, visibilityTag)) {
            return;
        }
        String thisTag = getInstanceTag();
        boolean visibleTag = TextUtils.equals(thisTag, tag);
        setUserVisible(visibleTag);
    }

    protected <T extends View> T findView(int id) {
        return rootView.findViewById(id);
    }

    public final boolean isReady() {
        return getActivity() != null && isAdded() && isLoadReady();
    }

    @CallSuper
    protected void onViewReady() {
        viewCreated = true;
        tryLoadData();
    }

    /**
     * Overrides must call super, or dataLoaded stays false and every later onResume loads again.
     */
    @CallSuper
    protected void onLazyLoad() {
        dataLoaded = true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataLoaded = false;
        viewModel = createViewModel();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        return inflater.inflate(layoutId, container, false);
    }

    @Override
    public void onPause() {
        resumed = false;
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        tryLoadData();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        onInitView(view);
    }

    /**
     * Creates the view model on demand if called before onCreate; onCreate then replaces it with a
     * fresh one.
     */
    @NonNull
    public VM getViewModel() {
        if (null == this.viewModel) {
            this.viewModel = createViewModel();
        }
        return viewModel;
    }

    @CallSuper
    protected void setUserVisible(boolean visible) {
        userVisible = visible;
        // Only the first visible call marks the view ready; later calls just update userVisible.
        if (visible && !viewCreated) {
            onViewReady();
        }
    }

    public String getInstanceTag() {
        return instanceTag;
    }
}
