/*
 * Adds no behaviour of its own; it inherits NoScrollViewPager's refusal of all touch input.
 */
package com.bj.subway.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The swipe-free pager under the name some layouts use.
 */
public class MyViewPager extends NoScrollViewPager {

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
