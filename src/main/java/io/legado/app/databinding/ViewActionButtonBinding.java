/*
 * Exposes the ImageButton that forms the root of the action button layout through the ViewBinding
 * interface; there are no child views.
 */
package io.legado.app.databinding;

import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 视图操作按钮绑定类
 * 
 * 提供对操作按钮根视图的访问
 */
public final class ViewActionButtonBinding implements ViewBinding {

    /**
     * 布局的根视图
     */
    @NonNull
    private ImageButton rootView;

    /**
     * 获取布局的根视图
     * 
     * @return 布局的根视图
     */
    @Override
    @NonNull
    public ImageButton getRoot() {
        return rootView;
    }
}
