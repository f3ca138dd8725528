/*
 * A ViewPager whose touch handling and touch interception catch an IllegalArgumentException from
 * the base class, print it, and report the event as not handled or not intercepted instead of
 * letting it propagate.
 */
package com.bj.subway.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ViewPagerFixed extends ViewPager {

    public ViewPagerFixed(Context context) {
        super(context);
    }

    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean isIntercd = false;
        // 捕获ViewPager处理触摸事件时抛出的IllegalArgumentException，避免崩溃
        try {
            isIntercd = super.onTouchEvent(event);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            // false tells the parent the event was not consumed; if this was a down event, the
            // pager receives no more of that gesture.
            isIntercd = false;
        }
        return isIntercd;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean isIntercd = false;
        // 捕获ViewPager处理触摸事件时抛出的IllegalArgumentException，避免崩溃
        try {
            isIntercd = super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            // false leaves the event with the child view, as if the pager had not intercepted it.
            isIntercd = false;
        }
        return isIntercd;
    }
}
