/*
 * Delegate that accepts every item and position, returns the layout id it was built with and
 * forwards binding to the owning SingleTypeAdapter's convert, which makes that adapter's list
 * single-type.
 */
package com.bj.subway.ui.adapter.common;

import com.bj.subway.ui.adapter.common.delegate.ItemViewDelegate;

class TypedItemDelegate implements ItemViewDelegate {
    final SingleTypeAdapter outer;

    /**
     * Holds the layout resource id passed in by SingleTypeAdapter, which getLayoutId returns
     * unchanged.
     */
    final int position;

    TypedItemDelegate(SingleTypeAdapter outer, int position) {
        this.outer = outer;
        this.position = position;
    }

    public int getLayoutId() {
        return position;
    }

    public boolean isForViewType(Object object, int pos) {
        return true;
    }

    public void convert(CommonViewHolder holder, Object object, int pos) {
        outer.convert(holder, object, pos);
    }
}
