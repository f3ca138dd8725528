/*
 * Generic list adapter that picks a row layout and binding per item through an ItemViewManager of
 * registered ItemViewDelegates. getView asks the manager for the delegate that matches the item
 * and position. For a new row it inflates that delegate's layout into a CommonViewHolder, and for
 * a recycled row it takes the holder from the row's tag. It then calls convert, which by default
 * hands binding back to the manager. Delegates must be added with addItemViewDelegate before the
 * adapter is attached, since the list reads the view type count from them.
 */
package com.bj.subway.ui.adapter.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bj.subway.ui.adapter.common.delegate.ItemViewDelegate;
import com.bj.subway.ui.adapter.common.delegate.ItemViewManager;

import java.util.List;

/**
 * Describe: 基础的Adapter,支持多类型
 */

public class BaseListAdapter<T> extends BaseAdapter {

    private ItemViewManager<T> typeManager;

    protected Context context;
    protected List<T> items;

    public BaseListAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
        typeManager = new ItemViewManager<T>();
    }

    public BaseListAdapter addItemViewDelegate(ItemViewDelegate<T> delegate) {
        typeManager.addDelegate(delegate);
        return this;
    }

    private boolean hasItemViewDelegates() {
        return typeManager.getItemViewDelegateCount() > 0;
    }

    @Override
    public int getViewTypeCount() {
        // With no delegates it falls back to BaseAdapter's single type; otherwise there are as
        // many view types as registered delegates.
        return hasItemViewDelegates() ? typeManager.getItemViewDelegateCount() : super.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        return hasItemViewDelegates() ? typeManager.getItemViewType(items.get(position), position) : super.getItemViewType(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {

        // The delegate is looked up before the recycle check because its layout id decides what a
        // new row inflates.
        ItemViewDelegate delegate = typeManager.getItemViewDelegate(items.get(pos), pos);
        int layoutId = delegate.getLayoutId();

        CommonViewHolder holder;
        if (convertView == null) {
            View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            // The position is given on creation, and for reused rows it is reassigned below, since
            // a recycled holder still carries the position it was last bound to.
            holder = new CommonViewHolder(context, itemView, parent, pos);
            holder.layoutId = layoutId;
            // Runs only for a newly inflated row, so setup placed in this hook is not repeated
            // when the row is rebound.
            onViewHolderCreated(holder, holder.getConvertView());
        } else {
            holder = (CommonViewHolder) convertView.getTag();
            holder.position = pos;
        }

        convert(holder, getItem(pos), pos);
        return holder.getConvertView();
    }

    /**
     * Subclasses may override this to bind rows themselves; SingleTypeAdapter makes it abstract.
     */
    protected void convert(CommonViewHolder holder, T t, int pos) {
        typeManager.convert(holder, t, pos);
    }

    public void onViewHolderCreated(CommonViewHolder holder, View itemView) {

    }

}
