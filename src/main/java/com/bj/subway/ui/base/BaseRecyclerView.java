/*
 * RecyclerView that registers one ScrollListener of its own at construction. Every constructor
 * chains into the three-argument one, so the listener is added exactly once per instance. The
 * listener's two callbacks only call the superclass versions, so scrolling behaves as in a plain
 * RecyclerView.
 */
package com.bj.subway.ui.base;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class BaseRecyclerView extends RecyclerView {

    public BaseRecyclerView(Context context) {
        this(context, null);
    }

    public BaseRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initScrollListener();
    }

    private void initScrollListener() {
        addOnScrollListener(new ScrollListener());
    }

    /**
     * Inner (non-static) class, so each instance is tied to the enclosing BaseRecyclerView.
     */
    public class ScrollListener extends OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    }

}
