/*
 * Extends a flow layout of tags so that the tags and an optional trailing title text share a fixed
 * row budget. setAdapterWithTitle installs the adapter, then appends the title view after the tag
 * views and sets how many rows the tags may use: one when a title is given, all of maxRows
 * otherwise. onMeasure replaces the parent's measuring. It wraps tags into rows, hides every tag
 * that falls past the row limit, then gives the title whatever rows remain, and shrinks the title
 * to zero size when no rows are left.
 */
package com.velvera.base.widget.tag;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

public class TagLayout extends TagFlowLayout {
    private TextView titleView;
    /**
     * Total rows shared by the tags and the title; during measuring only the title's line count
     * reads it.
     */
    private int maxRows = 2;
    /**
     * Rows the tags may occupy before later tags are hidden; setAdapterWithTitle sets it and
     * onMeasure checks it twice per tag.
     */
    private int rowLimit = 1;

    public TagLayout(Context context) {
        super(context);
    }

    public TagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAdapterWithTitle(TagAdapter<?> adapter,
                                    String title, int maxRows,
                                    int titleHeight, int titleSize, @ColorInt int titleColor) {
        // The title is added only after the adapter is installed, so it sits after the tag views;
        // onMeasure relies on the title being the last child.
        super.setAdapter(adapter);
        this.maxRows = maxRows;
        if (TextUtils.isEmpty(title)) {
            rowLimit = maxRows;
            titleView = null;
        } else {
            // With a title, the tags get a single row and the title may use the rest, e.g. maxRows
            // 3 with one tag row leaves the title up to two lines.
            rowLimit = 1;
            titleView = new TextView(getContext());
            titleView.setText(title);
            // titleSize is applied in raw pixels, and titleHeight becomes top padding that pushes
            // the text down within the title's own bounds.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
            titleView.setTextColor(titleColor);
            titleView.setEllipsize(TextUtils.TruncateAt.END);
            titleView.setPadding(0, titleHeight, 0, 0);
            addView(titleView);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        int allChildMaxWidth = 0;
        int allChildMaxHeight = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        int tagLines = 0;

        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // Every pass first makes each child visible again, so tags hidden on an earlier pass
            // are reconsidered when the width changes.
            child.setVisibility(VISIBLE);
            if (child == titleView) {
                //不处理标题
                continue;
            }
            //已超过限制时隐藏
            if (tagLines >= rowLimit) {
                child.setVisibility(GONE);
                continue;
            }
            // Only tags still within the row limit are measured, using the parent's specs minus
            // this layout's padding.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);

            MarginLayoutParams mlp = (MarginLayoutParams) child.getLayoutParams();
            int width = child.getMeasuredWidth() + mlp.leftMargin + mlp.rightMargin;
            int height = child.getMeasuredHeight() + mlp.topMargin + mlp.bottomMargin;

            // Wraps when the tag, margins included, would overflow the width inside the padding:
            // e.g. with 300 px available and 250 px used, an 80 px tag gives 330 > 300, so the
            // finished row is added to the totals and the tag starts a new row.
            if (lineWidth + width > sizeWidth - getPaddingLeft() - getPaddingRight()) {
                allChildMaxWidth = Math.max(allChildMaxWidth, lineWidth);
                allChildMaxHeight += lineHeight;
                //换行，增加tag行数
                tagLines++;
                // The wrap that reaches the limit hides this tag at once; every later tag is then
                // hidden by the check at the top of the loop.
                if (tagLines >= rowLimit) {
                    child.setVisibility(GONE);
                    continue;
                }

                lineHeight = height;
                lineWidth = width;
            } else {
                lineWidth += width;
                lineHeight = Math.max(lineHeight, height);
            }

            /*
             * 如果已经是最后一个标签View了（标题View在其后），
             * 把当前行累加进来
             */
            if (i == childCount - (titleView == null ? 1 : 2)) {
                // For the last tag the open row is closed here, because no further wrap will add
                // it; with a title the last tag sits at childCount - 2, since the title is the
                // final child.
                allChildMaxHeight += lineHeight;
                allChildMaxWidth = Math.max(allChildMaxWidth, lineWidth);
                tagLines++;
            }
        }

        if(titleView != null){
            // Rows left for the title: e.g. maxRows 2 and one tag row leave one line, which
            // ellipsizes at the end if the text is longer.
            int titleLines = maxRows - tagLines;
            if(titleLines > 0){
                titleView.setMaxLines(titleLines);
                // The title is measured with the raw parent specs, not through measureChild, so
                // its width limit does not subtract this layout's padding.
                titleView.measure(widthMeasureSpec, heightMeasureSpec);
                MarginLayoutParams mlp = (MarginLayoutParams) titleView.getLayoutParams();
                int width = titleView.getMeasuredWidth() + mlp.leftMargin + mlp.rightMargin;
                int height = titleView.getMeasuredHeight() + mlp.topMargin + mlp.bottomMargin;
                allChildMaxWidth = Math.max(allChildMaxWidth, width);
                allChildMaxHeight += height;
            }else{
                // With no rows left, the title is forced to zero by zero so it takes no space
                // while staying in the child list.
                titleView.measure(
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY));
            }
        }
        // An EXACTLY spec keeps the given size; any other mode reports the widest row and the
        // summed row heights plus padding.
        setMeasuredDimension(
                modeWidth == MeasureSpec.EXACTLY
                        ? sizeWidth
                        : allChildMaxWidth + getPaddingLeft() + getPaddingRight(),
                modeHeight == MeasureSpec.EXACTLY
                        ? sizeHeight
                        : allChildMaxHeight + getPaddingTop() + getPaddingBottom()
        );
    }
}
