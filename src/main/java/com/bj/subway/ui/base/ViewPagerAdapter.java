/*
 * PagerAdapter that gives subclasses a Context, a LayoutInflater and the item list, and caches one
 * page view per position. A view is created through createView the first time its position is
 * shown, added to the container, and returned as its own key. Removing a page takes it off the
 * container but keeps it cached for reuse.
 */
package com.bj.subway.ui.base;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class ViewPagerAdapter<T> extends PagerAdapter {

    protected Context context;
    protected LayoutInflater inflater;
    protected List<T> items;
    protected SparseArray<View> viewCache;

    public ViewPagerAdapter(Context context, List<T> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        // items must be non-null at construction, since its size sets the cache's starting
        // capacity.
        this.viewCache = new SparseArray<>(items.size());
    }

    @Override
    public int getCount() {
        // Returns 0 when items has been set to null after construction.
        return null == items ? 0 : items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = viewCache.get(position);
        if (null == view) {
            view = createView(position);
            viewCache.put(position, view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; the cache entry stays, so the next instantiateItem for this
        // position adds the same view back.
        container.removeView(viewCache.get(position));
    }

    public abstract View createView(int position);
}
