/*
 * PagerAdapter that builds each page view once through createView and keeps it in a per-position
 * cache. instantiateItem adds the cached or new view to the container and returns the view itself
 * as the page key. destroyItem only removes it from the container, so a page that comes back
 * reuses the same view.
 */
package com.bj.subway.ui.base;

import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class SimplePagerAdapter<T> extends PagerAdapter {

    protected List<T> items;
    private SparseArray<View> viewCache;

    public SimplePagerAdapter(List<T> items) {
        this.items = items;
        // items must be non-null here; its current size is the cache's starting capacity.
        this.viewCache = new SparseArray<>(items.size());
    }

    public T getItem(int pos) {
        // Throws IndexOutOfBoundsException for a position outside the list.
        return items.get(pos);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the page View itself as the key object.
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
        // The view stays in viewCache, so position 2 scrolled away and back gets the same instance
        // instead of a new createView call.
        container.removeView(viewCache.get(position));
    }

    public abstract View createView(int position);
}
