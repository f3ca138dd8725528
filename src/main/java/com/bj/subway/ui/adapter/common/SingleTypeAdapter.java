/*
 * Base for lists with a single row layout. It registers one TypedItemDelegate for itemLayout,
 * which routes every item to the subclass's convert.
 */
package com.bj.subway.ui.adapter.common;

import android.content.Context;

import java.util.List;

public abstract class SingleTypeAdapter<T> extends BaseListAdapter<T> {
    public SingleTypeAdapter(Context context, List<T> itmes, int itemLayout) {
        super(context, itmes);
        addItemViewDelegate(new TypedItemDelegate(this, itemLayout));
    }

    protected abstract void convert(CommonViewHolder holder, T item, int position);
}
