/*
 * Exposes the root View of the refresh recycler layout through the ViewBinding interface; no child
 * views are bound.
 */
package io.legado.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 刷新回收视图绑定类
 * 
 * 提供对根视图的访问
 */
public final class ViewRefreshRecyclerBinding implements ViewBinding {

    /**
     * 布局的根视图
     */
    @NonNull
    private View rootView;

    /**
     * 获取布局的根视图
     * 
     * @return 布局的根视图
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
