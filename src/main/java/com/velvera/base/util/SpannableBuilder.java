/*
 * Builds styled text by appending pieces to one SpannableStringBuilder through chained calls, then
 * hands it out from build. Each styled piece is wrapped in its own SpannableString with spans
 * covering exactly its text. Sizes are read as dimension resources through AppContext, so that
 * must be initialized first. Empty or null text is skipped by every append method.
 */
package com.velvera.base.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;

public class SpannableBuilder {
    private SpannableStringBuilder builder = new SpannableStringBuilder();

    private SpannableBuilder() {

    }

    public static SpannableBuilder create() {
        return new SpannableBuilder();
    }

    public SpannableBuilder append(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return this;
        }
        builder.append(text);
        return this;
    }

    public SpannableBuilder appendSized(@DimenRes int size, @ColorInt int color, String text) {
        return appendStyled(size, color, text, false);
    }

    public SpannableBuilder appendColored(@ColorInt int color, String text) {
        // Size 0 tells appendStyled to add no size span, so the text keeps the surrounding size.
        return appendSized(0, color, text);
    }

    public SpannableBuilder appendStyled(@DimenRes int size, @ColorInt int color, String text, boolean bold) {
        if (TextUtils.isEmpty(text)) {
            return this;
        }
        Spannable spannable = new SpannableString(text);
        if (size != 0) {
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(AppContext.getContext()
                    .getResources()
                    .getDimensionPixelSize(size)) {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // Bold is applied inside the size span's draw step, so it only takes effect
                    // when size is non-zero.
                    if (bold) {
                        // 加粗
                        ds.setFakeBoldText(true);
                    }
                }
            };
            // Exclusive-exclusive keeps these spans from stretching onto text appended later.
            spannable.setSpan(sizeSpan, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        spannable.setSpan(colorSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(spannable);
        return this;
    }

    public SpannableBuilder appendClickable(@DimenRes int size, @ColorInt int color, String text, View.OnClickListener listener) {
        if (TextUtils.isEmpty(text)) {
            return this;
        }
        Spannable spannable = new SpannableString(text);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(AppContext.getContext()
                .getResources()
                .getDimensionPixelSize(size));
        ClickableSpan clickSpan = new ClickableSpan() {

            @Override
            public void onClick(@NonNull View widget) {
                listener.onClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Overrides the default link color and underline so the clickable text draws in
                // the given color.
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        };

        spannable.setSpan(sizeSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(clickSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(spannable);
        return this;
    }

    public CharSequence build() {
        // Returns the live builder, not a copy, so later appends on this instance also change text
        // already handed out.
        return builder;
    }
}
