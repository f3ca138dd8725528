package com.bj.subway.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表适配器基类，由子类在{@link #bindView(View, Object, int)}中绑定条目
 */
public abstract class BaseBindingAdapter<T> extends BaseAdapter {

    /**
     * Rows are bound in getView by the subclass's bindView, which receives the recycled view or a
     * newly inflated one.
     */
    protected Context context;
    protected List<T> items;
    protected LayoutInflater inflater;
    private int layoutId;

    public BaseBindingAdapter(Context context, int layoutId, List<T> list) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.layoutId = layoutId;
        // The list is kept by reference, so changes made by the caller show up after the next
        // notifyDataSetChanged.
        this.items = list;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View layout = convertView;
        if (layout == null) {
            layout = inflater.inflate(layoutId, parent, false);
        }
        final T item = getItem(position);
        // bindView gets convertView, or a newly inflated row when the list has no view to
        // recycle.
        bindView(layout, item, position);
        return layout;
    }

    public abstract void bindView(View view, T obj, int position);

}
