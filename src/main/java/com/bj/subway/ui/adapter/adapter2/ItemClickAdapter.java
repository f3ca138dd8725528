/*
 * Wraps the listener interface that BaseRecyclerAdapter uses for row taps and long presses.
 */
package com.bj.subway.ui.adapter.adapter2;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holds the row click listener type of {@link BaseRecyclerAdapter}.
 */
public class ItemClickAdapter {

    /**
     * Told of taps and long presses on a row.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        /**
         * Returning true consumes the long press; BaseRecyclerAdapter returns this value from its
         * long-click handler.
         */
        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }
}
