package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;
import io.legado.app.lib.theme.view.ThemeSeekBar;

/**
 * PopupSeekBarBinding 类用于绑定 popup_seek_bar.xml 布局文件
 * 提供对布局中各个视图组件的直接访问
 */
public final class PopupSeekBarBinding implements ViewBinding {

    /**
     * 布局的根视图，一个 LinearLayout
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * 主题化的 SeekBar 滑动进度条
     */
    @NonNull
    public final ThemeSeekBar seekBar;

    /**
     * 文本视图，显示当前滑动进度条的值
     */
    @NonNull
    public final TextView tvSeekValue;

    /**
     * 构造函数，创建 PopupSeekBarBinding 实例
     * 
     * @param rootView   布局的根视图
     * @param seekBar    主题化的 SeekBar 控件
     * @param tvSeekValue 显示 SeekBar 值的文本视图
     */
    private PopupSeekBarBinding(@NonNull LinearLayout rootView, @NonNull ThemeSeekBar seekBar,
            @NonNull TextView tvSeekValue) {
        this.rootView = rootView;
        this.seekBar = seekBar;
        this.tvSeekValue = tvSeekValue;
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
     * 实例化 PopupSeekBarBinding
     * 
     * @param inflater LayoutInflater，用于加载布局文件
     * @return PopupSeekBarBinding 实例
     */
    @NonNull
    public static PopupSeekBarBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params are not resolved against a container, and the
        // view stays detached.
        return inflate(inflater, null, false);
    }

    /**
     * 实例化 PopupSeekBarBinding
     * 
     * @param inflater     LayoutInflater，用于加载布局文件
     * @param parent       父布局
     * @param attachToParent 是否将加载的布局附加到父布局
     * @return PopupSeekBarBinding 实例
     */
    @NonNull
    public static PopupSeekBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent gives the root matching layout params; attaching happens below,
        // so bind always gets this layout's own root.
        View root = inflater.inflate(R.layout.popup_seek_bar, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 通过现有的视图绑定实例化 PopupSeekBarBinding
     * 
     * @param rootView 根视图，用于绑定所有子视图
     * @return PopupSeekBarBinding 实例
     */
    @NonNull
    public static PopupSeekBarBinding bind(@NonNull View rootView) {
        // id tracks the last lookup, so the exception names the first missing view, checking the
        // seek bar before the value text.
        int id;
        missingId: {
            id = R.id.seek_bar;
            ThemeSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.tv_seek_value;
            TextView tvSeekValue = ViewBindings.findChildViewById(rootView, id);
            if (tvSeekValue == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new PopupSeekBarBinding((LinearLayout) rootView, seekBar, tvSeekValue);
        }
        // Reached only through a break; the resource name makes the failure message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
