/*
 * Serves a ViewPager from a list of fragments and a parallel title array, both supplied through
 * setData. Until then it reports a count of 0 and returns null items and titles.
 */
package com.bj.subway.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentTabAdapter<T extends Fragment> extends FragmentPagerAdapter {

    private List<T> fragments;
    private String[] titles;

    public FragmentTabAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments == null ? null : fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles == null ? null : titles[position];
    }

    /**
     * Does not call notifyDataSetChanged. titles is indexed by the same position as fragments, so
     * it needs at least as many entries.
     */
    public void setData(String[] titles, List<T> fragments) {
        this.titles = titles;
        this.fragments = fragments;
    }
}
