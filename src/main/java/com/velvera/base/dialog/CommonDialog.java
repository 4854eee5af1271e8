/*
 * A centred dialog that shows a title from the "TITLE" argument and a single row of equal-width
 * buttons from the "BUTTONS" string list. Clicks go to a listener resolved at attach time, the
 * parent fragment before the host context. The callback receives the dialog, the clicked view and
 * its label. Unlike the bottom menu, a click does not dismiss the dialog, so the listener must
 * close it. onStart only clears the window background, so size and position stay at the dialog
 * defaults.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.velvera.base.ui.R;
import com.velvera.base.ui.ThemeColorsKt;

import java.util.ArrayList;

/**
 * 通用弹框
 */
public class CommonDialog extends DialogFragment implements View.OnClickListener {

    private TextView titleView;
    private FrameLayout contentLayout;
    private LinearLayout buttonContainer;
    private OnButtonClickListener listener;

    private View createButton(String text) {
        TextView button = new TextView(getActivity());
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        // Zero width with weight 1 splits the row evenly. For example, 3 buttons in a 900 px row
        // get 300 px each.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.weight = 1;
        button.setLayoutParams(layoutParams);
        // The text colour comes from the activity's theme title colour, so the buttons follow the
        // host theme.
        button.setTextColor(ThemeColorsKt.getTitleColor(getActivity()));
        button.setTextSize(14);
        button.setOnClickListener(this);
        return button;
    }

    @Override
    public void onClick(View view) {
        if (listener != null && view instanceof TextView) {
            listener.onButtonClick(this, view, ((TextView)view).getText().toString());
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (getParentFragment() instanceof OnButtonClickListener) {
            listener = (OnButtonClickListener) getParentFragment();
        } else if (context instanceof OnButtonClickListener) {
            listener = (OnButtonClickListener) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.base_layout_dialog_common, container, false);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        contentLayout = view.findViewById(R.id.fl_content);
        titleView = view.findViewById(R.id.tv_title);
        buttonContainer = view.findViewById(R.id.ll_buttons);
        // Both argument keys are read without checks, so whoever creates this dialog must supply
        // arguments containing "TITLE" and a "BUTTONS" list.
        String title = getArguments().getString("TITLE");
        ArrayList<String> buttons = getArguments().getStringArrayList("BUTTONS");
        titleView.setText(title);
        for (String button : buttons) {
            buttonContainer.addView(createButton(button));
        }
    }

    public interface OnButtonClickListener {
        void onButtonClick(CommonDialog dialog, View view, String text);
    }
}
