/*
 * A ScrollView that reports each change of its scroll position to one registered OnScrollListener,
 * passing only the new vertical offset; nothing is reported while no listener is set.
 */
package com.bj.subway.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

    public interface OnScrollListener{
        /**
         * 监听ScrollView滚动的接口
         * @param scrollY 滚动距离
         */
        void onScrolled(int scrollY);
    }

    private OnScrollListener scrollListener;

    public MyScrollView(Context context) {
        this(context,null);
    }

    public MyScrollView(Context context,AttributeSet attrs){
        this(context,attrs,0);
    }
    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setOnScrollListener(OnScrollListener callback){
        scrollListener = callback;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if(scrollListener!=null){
            scrollListener.onScrolled(t);
        }

    }
}
