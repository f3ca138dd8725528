/*
 * Describes one row type of a multi-type list adapter: the layout to inflate, a test for which
 * items use it, and how a row of that type is filled.
 */
package com.bj.subway.ui.adapter.common.delegate;

import com.bj.subway.ui.adapter.common.CommonViewHolder;

/**
 * One row type of a list adapter: its layout, the items it shows, and how it fills a row.
 */
public interface ItemViewDelegate<T> {

    int getLayoutId();

    /**
     * Should be true when this row type shows the given item; ItemViewManager uses it to choose
     * the type.
     */
    boolean isForViewType(T item, int position);

    void convert(CommonViewHolder holder, T item, int position);
}
