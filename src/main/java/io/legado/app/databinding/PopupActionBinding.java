/*
 * Binds the popup action menu layout, whose LinearLayout root holds a single RecyclerView of
 * actions. Both inflate overloads end in bind, which checks that the RecyclerView exists and wraps
 * it with the root. A missing list view makes bind throw a NullPointerException naming the ID.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;

/**
 * 弹出操作菜单视图绑定类
 * 
 * 用于绑定popup_action.xml布局文件
 * 提供对弹出操作菜单中各个视图组件的直接访问
 */
public final class PopupActionBinding implements ViewBinding {

    /**
     * 布局的根视图
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * 操作列表
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * 构造函数：创建PopupActionBinding实例
     * 
     * @param rootView 布局的根视图
     * @param recyclerView 操作列表控件
     */
    private PopupActionBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    /**
     * 获取布局的根视图
     * 
     * @return 布局的根视图
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * 实例化PopupActionBinding
     * 
     * @param inflater LayoutInflater，用于加载布局文件
     * @return PopupActionBinding实例
     */
    @NonNull
    public static PopupActionBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the popup root is created detached and without parent
        // layout parameters.
        return inflate(inflater, null, false);
    }

    /**
     * 实例化PopupActionBinding
     * 
     * @param inflater LayoutInflater，用于加载布局文件
     * @param parent 父布局
     * @param attachToParent 是否将加载的布局附加到父布局
     * @return PopupActionBinding实例
     */
    @NonNull
    public static PopupActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false here; the manual addView below keeps the returned view equal to
        // the popup root. attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.popup_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 通过现有的视图绑定实例化PopupActionBinding
     * 
     * @param rootView 根视图，用于绑定所有子视图
     * @return PopupActionBinding实例
     */
    @NonNull
    public static PopupActionBinding bind(@NonNull View rootView) {
        int id;
        // Only one required child, so the labeled block has a single exit: a null lookup breaks to
        // the error path.
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root passed in must be a LinearLayout, or this cast throws ClassCastException.
            return new PopupActionBinding((LinearLayout) rootView, recyclerView);
        }
        // Converts the numeric ID into its full resource name so the exception names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
