/*
 * Binds the views of the TXT table-of-contents rule list item layout. inflate loads
 * item_txt_toc_rule, attaches it to the parent if asked, and passes the root to bind. bind looks
 * up each required child by ID and builds a holder whose public final fields give direct access to
 * the checkbox, the edit and more-menu icons, the enabled switch and the title text. If any child
 * is absent, bind throws a NullPointerException naming that ID.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;
import io.legado.app.lib.theme.view.ThemeCheckBox;
import io.legado.app.lib.theme.view.ThemeSwitch;

/**
 * TXT目录规则列表项视图绑定类
 * 
 * 用于绑定item_txt_toc_rule.xml布局文件
 * 提供对TXT目录规则列表项中各个视图组件的直接访问
 */
public final class ItemTxtTocRuleBinding implements ViewBinding {

    /**
     * 布局的根视图
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * 选择框
     */
    @NonNull
    public final ThemeCheckBox cbSource;

    /**
     * 编辑按钮
     */
    @NonNull
    public final AppCompatImageView ivEdit;

    /**
     * 更多菜单图标
     */
    @NonNull
    public final AppCompatImageView ivMenuMore;

    /**
     * 启用开关
     */
    @NonNull
    public final ThemeSwitch swtEnabled;

    /**
     * 标题文本控件
     */
    @NonNull
    public final TextView titleExample;

    /**
     * 构造函数：创建ItemTxtTocRuleBinding实例
     * 
     * @param rootView 布局的根视图
     * @param cbSource 选择框控件
     * @param ivEdit 编辑按钮
     * @param ivMenuMore 更多菜单图标
     * @param swtEnabled 启用开关
     * @param titleExample 标题文本控件
     */
    private ItemTxtTocRuleBinding(@NonNull ConstraintLayout rootView, @NonNull ThemeCheckBox cbSource,
            @NonNull AppCompatImageView ivEdit, @NonNull AppCompatImageView ivMenuMore,
            @NonNull ThemeSwitch swtEnabled, @NonNull TextView titleExample) {
        this.rootView = rootView;
        this.cbSource = cbSource;
        this.ivEdit = ivEdit;
        this.ivMenuMore = ivMenuMore;
        this.swtEnabled = swtEnabled;
        this.titleExample = titleExample;
    }

    /**
     * 获取布局的根视图
     * 
     * @return 布局的根视图
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * 实例化ItemTxtTocRuleBinding
     * 
     * @param inflater LayoutInflater，用于加载布局文件
     * @param parent 父布局
     * @param attachToParent 是否将加载的布局附加到父布局
     * @return ItemTxtTocRuleBinding实例
     */
    @NonNull
    public static ItemTxtTocRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false returns the layout root itself rather than the
        // parent, so bind receives the item root; the parent still supplies layout parameters.
        // When attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_txt_toc_rule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 通过现有的视图绑定实例化ItemTxtTocRuleBinding
     * 
     * @param rootView 根视图，用于绑定所有子视图
     * @return ItemTxtTocRuleBinding实例
     */
    @NonNull
    public static ItemTxtTocRuleBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up, so after a break the error message names exactly
        // the view that was not found.
        int id;
        // Any failed lookup breaks out of this labeled block, skipping the constructor and falling
        // through to the error path below.
        missingId: {
            // Lookups run in a fixed order, so only the first missing view is reported; if
            // cb_source is present but iv_edit is absent, the message names iv_edit even if later
            // views are also missing.
            id = R.id.cb_source;
            ThemeCheckBox cbSource = ViewBindings.findChildViewById(rootView, id);
            if (cbSource == null) {
                break missingId;
            }

            id = R.id.iv_edit;
            AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.iv_menu_more;
            AppCompatImageView ivMenuMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMenuMore == null) {
                break missingId;
            }

            id = R.id.swt_enabled;
            ThemeSwitch swtEnabled = ViewBindings.findChildViewById(rootView, id);
            if (swtEnabled == null) {
                break missingId;
            }

            id = R.id.title_example;
            TextView titleExample = ViewBindings.findChildViewById(rootView, id);
            if (titleExample == null) {
                break missingId;
            }

            // The cast requires the given root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new ItemTxtTocRuleBinding((ConstraintLayout) rootView, cbSource, ivEdit, ivMenuMore, swtEnabled,
                    titleExample);
        }
        // getResourceName returns the full package:type/entry form, so the message ends in
        // something like id/iv_edit.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
