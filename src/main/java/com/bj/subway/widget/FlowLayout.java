/*
 * Places children left to right and wraps to a new row when the next child, margins included,
 * would overflow the width inside the padding. onMeasure walks the children once to find the
 * widest row and the sum of the row heights. onLayout repeats the wrapping into lines and
 * lineHeights, then places each row below the previous one. Both passes cast to
 * MarginLayoutParams, which the generateLayoutParams overrides supply.
 */
package com.bj.subway.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {

    public FlowLayout(Context context,AttributeSet attrs){
        this(context,attrs ,0);
    }
    public FlowLayout(Context context){
        this(context,null);
    }
    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //父控件传进来的宽度和高度以及对应的测量模式
        int selfWidth = MeasureSpec.getSize(widthMeasureSpec);
        int selfWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int selfHeight = MeasureSpec.getSize(heightMeasureSpec);
        int selfHeightMode = MeasureSpec.getMode(heightMeasureSpec);

        // width tracks the widest finished row and height the total of the finished rows;
        // lineWidth and lineHeight describe the row being filled.
        int width = 0;
        int height = 0;
        int childCount = getChildCount();
        int lineHeight = 0;
        int lineWidth = 0;

        //测量所有的子View
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // Measured with this layout's own specs; the margins are added to the result below.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // Children must carry MarginLayoutParams. The generateLayoutParams and
            // generateDefaultLayoutParams overrides supply them for every added child.
            ViewGroup.MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // An overflowing child starts the next row. Example: inner width 100, a row already 70
            // wide and a child 40 wide give 110 > 100, so the old row is folded into width and
            // height and the new row starts at 40.
            if (lineWidth + childWidth > selfWidth - getPaddingLeft() - getPaddingRight()) {
                //另起一行，那么当前的宽高记录下来
                width = Math.max(width, lineWidth);
                height += lineHeight;
            } else {
                //不用另起一行就计算一行的宽高
                childHeight = Math.max(lineHeight, childHeight);
                childWidth += lineWidth;
            }

            //最后一个
            if (i == childCount - 1) {
                width = Math.max(childWidth, width);
                height += childHeight;
            }

            lineHeight = childHeight;
            lineWidth = childWidth;
        }

        //非 EXACTLY 模式时使用计算出的尺寸，否则直接使用父控件给的尺寸
        setMeasuredDimension(selfWidthMode == MeasureSpec.EXACTLY ? selfWidth : width + getPaddingLeft() + getPaddingRight(),
                selfHeightMode == MeasureSpec.EXACTLY ? selfHeight : height + getPaddingTop() + getPaddingBottom());

    }


    /**
     * Rows built by onLayout; lineHeights holds, at the same index, each row's tallest child plus
     * its vertical margins. Both lists are cleared at the start of every layout.
     */
    private List<List<View>> lines = new ArrayList<List<View>>();
    private List<Integer> lineHeights = new ArrayList<Integer>();
    /**
     * The row being filled; a new list replaces it on each wrap because the old one stays in
     * lines.
     */
    private List<View> currentLine = new ArrayList<>();

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        lines.clear();
        lineHeights.clear();
        // Uses the laid-out width rather than onMeasure's spec width.
        int width = getWidth();

        int lineWidth = 0;
        int lineHeight = 0;

        currentLine.clear();

        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            //如果需要换行
            if (childWidth + lineWidth + lp.leftMargin + lp.rightMargin > width - getPaddingLeft() - getPaddingRight()) {
                lineHeights.add(lineHeight);
                lines.add(currentLine);

                lineWidth = 0;
                lineHeight = childHeight + lp.topMargin + lp.bottomMargin;
                currentLine = new ArrayList<>();
            }

            lineWidth += childWidth + lp.leftMargin + lp.rightMargin;
            lineHeight = Math.max(lineHeight, childHeight + lp.topMargin + lp.bottomMargin);
            currentLine.add(child);
        }
        //处理最后一行
        lineHeights.add(lineHeight);
        lines.add(currentLine);

        //放置子控件位置
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineNums = lines.size();
        for (int i = 0; i < lineNums; i++) {
            currentLine = lines.get(i);
            lineHeight = lineHeights.get(i);

            for (int j = 0; j < currentLine.size(); j++) {
                View child = currentLine.get(j);
                // GONE children are not placed, but their measured width and margins were still
                // counted toward the row width above.
                if (child.getVisibility() == View.GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                // Example: left padding 10 and a child with left margin 5, width 50 and right
                // margin 5 place that child at 15-65; the next child starts from 70.
                int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();

                child.layout(lc, tc, rc, bc);
                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            left = getPaddingLeft();
            top += lineHeight;
        }
    }

    /**
     * 与当前ViewGroup对应的LayoutParams
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Lets children's XML margin attributes be read, which both passes depend on.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        // Wraps params from other layouts so the casts in onMeasure and onLayout succeed.
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // A false result makes the framework convert the params through
        // generateLayoutParams(LayoutParams).
        return p instanceof MarginLayoutParams;
    }
}
