/*
 * A bottom menu with one full-width text row for each string in the "BUTTONS" string-array
 * argument, plus a cancel view from the layout. Every row and the cancel view report to the same
 * onClick. The listener is chosen when the fragment attaches: the parent fragment if it implements
 * the interface, otherwise the host context. onStart stretches the window to the full screen
 * width, anchors it to the bottom and clears its background.
 */
package com.velvera.base.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.velvera.base.ui.R;

/**
 * 通用底部弹出菜单
 */
public class CommonBottomDialog extends DialogFragment implements View.OnClickListener {

    private LinearLayout buttonContainer;
    private OnButtonClickListener listener;

    /**
     * Each row uses 16sp text, spans the full container width and is one dp48 dimension tall, so n
     * buttons stack to n times that height.
     */
    private View createButton(String text) {
        TextView button = new TextView(getActivity());
        button.setText(text);
        button.setTextSize(16);
        button.setTextColor(getResources().getColor(R.color._333333));
        button.setGravity(Gravity.CENTER);
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.dp48));
        button.setLayoutParams(layoutParams);
        button.setOnClickListener(this);
        return button;
    }

    @Override
    public void onClick(View view) {
        // The listener check comes first, so if no listener was found at attach, no click has any
        // effect, including cancel. The instanceof test is what allows the label to be read from
        // the clicked view.
        if (listener != null && view instanceof TextView) {
            // The dialog is dismissed before the callback runs, so the callback receives a dialog
            // that is already closing, along with the tapped label.
            dismiss();
            listener.onButtonClick(this, view, ((TextView)view).getText().toString());
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The parent fragment is checked first, so a nested host wins over the activity when both
        // implement the listener.
        if (getParentFragment() instanceof OnButtonClickListener) {
            listener = (OnButtonClickListener) getParentFragment();
        } else if (context instanceof OnButtonClickListener) {
            listener = (OnButtonClickListener) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.base_layout_dialog_common_bottom, container, false);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            WindowManager.LayoutParams p = getDialog().getWindow().getAttributes();
            int width = getResources().getDisplayMetrics().widthPixels;
            p.width = width;
            getDialog().getWindow().setAttributes(p);
            getDialog().getWindow().setGravity(Gravity.BOTTOM);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        buttonContainer = view.findViewById(R.id.ll_buttons);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        // If the arguments or the array are missing, the menu shows only the cancel view. Rows are
        // added in array order.
        if (getArguments() != null) {
            String[] buttons = getArguments().getStringArray("BUTTONS");
            if (buttons != null) {
                for (String button : buttons) {
                    buttonContainer.addView(createButton(button));
                }
            }
        }
    }

    public interface OnButtonClickListener {
        void onButtonClick(CommonBottomDialog dialog, View view, String text);
    }
}
