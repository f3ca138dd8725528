/*
 * A WebView that sorts each scroll change for its listener. A change counts as bottom when the
 * scaled content height is within one pixel of the visible bottom edge, as top when scrollY is 0,
 * and otherwise as an ordinary scroll. onMeasure lets the view measure up to a very large height
 * instead of the parent's limit.
 */
package com.bj.subway.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class ScrollWebView extends WebView {

    public interface OnScrollChangeListener{
        /**
         * WebView滚动且既不在顶部也不在底部时回调
         */
        void onScrolled(int l, int t, int oldl, int oldt);
        /**
         * WebView滚动到底部时回调
         */
        void onBottomReached(int l, int t, int oldl, int oldt);

        /**
         * WebView滚动到顶部时回调
         */
        void onTopReached(int l, int t, int oldl, int oldt);
    }

    public OnScrollChangeListener scrollListener;
    public ScrollWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ScrollWebView(Context context,AttributeSet attrs){
        super(context,attrs);
    }
    public ScrollWebView(Context context){
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size that fits a MeasureSpec, whose top two bits
        // hold the mode.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE>>2, MeasureSpec.AT_MOST));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if(scrollListener==null){
            return;
        }
        // getContentHeight is scaled by getScale to compare with view pixels. The bottom test runs
        // first, so content exactly as tall as the view reports bottom at scrollY 0.
        if(Math.abs(getContentHeight()*getScale()-(getHeight()+getScrollY()))<1){
            // Scrolls that happen before a listener is set are ignored.
            scrollListener.onBottomReached(l, t, oldl, oldt);
        }else if(getScrollY()==0){
            scrollListener.onTopReached(l, t, oldl, oldt);
        }else{
            scrollListener.onScrolled(l, t, oldl, oldt);
        }
    }

    /**
     * Replaces the public scrollListener field; null silences all three callbacks.
     */
    public void setOnScrollChangeListener(OnScrollChangeListener callback){
        scrollListener = callback;
    }
}
