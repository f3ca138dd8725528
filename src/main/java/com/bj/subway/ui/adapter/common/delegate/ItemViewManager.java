/*
 * Registry of row types for a list adapter. Each delegate gets the next index as its view type, a
 * type is chosen by asking the delegates whether an item is theirs, and filling a row goes to the
 * delegate that the same choice picks.
 */
package com.bj.subway.ui.adapter.common.delegate;

import android.util.SparseArray;

import com.bj.subway.ui.adapter.common.CommonViewHolder;

/**
 * Keeps the row types of a list adapter, numbered in the order they are added.
 */
public class ItemViewManager<T> {
    private final SparseArray<ItemViewDelegate<T>> delegates = new SparseArray<>();

    public ItemViewManager<T> addDelegate(ItemViewDelegate<T> delegate) {
        // Keys run 0, 1, 2 in the order delegates are added, so a view type is always in range 0
        // to getItemViewDelegateCount() - 1.
        delegates.put(delegates.size(), delegate);
        return this;
    }

    public int getItemViewDelegateCount() {
        return delegates.size();
    }

    public int getItemViewType(T item, int position) {
        // Scans from the last added delegate down, so when several match the latest wins; with A
        // at 0 and B at 1 both matching, the type is 1.
        for (int i = delegates.size() - 1; i >= 0; i--) {
            if (delegates.valueAt(i).isForViewType(item, position)) {
                return delegates.keyAt(i);
            }
        }
        // An item that no delegate accepts is a hard error rather than a default type.
        throw new IllegalArgumentException("No ItemViewDelegate added that matches position=" + position);
    }

    public ItemViewDelegate<T> getItemViewDelegate(T item, int position) {
        return delegates.get(getItemViewType(item, position));
    }

    /**
     * Chooses the delegate with the same test as getItemViewType, so the row is filled by the type
     * it was created for.
     */
    public void convert(CommonViewHolder holder, T item, int position) {
        getItemViewDelegate(item, position).convert(holder, item, position);
    }
}
