/*
 * Row holder for list adapters built on convertView reuse. The constructor stores itself as the
 * row view's tag, so a recycled row can get its holder back, and child views found by id are
 * cached in a SparseArray. The setters return the holder so they can be chained.
 */
package com.bj.subway.ui.adapter.common;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Row holder of {@link BaseListAdapter}; stored as the row view's tag so recycled rows find it.
 */
public class CommonViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;
    protected Context context;
    /**
     * Public and not set by the constructor; it keeps 0 until something outside assigns it.
     */
    public int layoutId;
    /**
     * The position given at construction; a reused holder keeps this value until a caller updates
     * it.
     */
    public int position;

    public CommonViewHolder(Context context, View itemView, ViewGroup parent, int position) {
        this.context = context;
        this.convertView = itemView;
        this.position = position;
        // Tagging the view with its holder is what lets a recycled convertView find its holder
        // again through getTag.
        itemView.setTag(this);
    }

    public View getConvertView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // As in the recycler holder, each id is looked up once; a missing view is looked up again
        // each call because the cache also returns null for it.
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public CommonViewHolder setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public CommonViewHolder setBackgroundColor(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
        return this;
    }
}
