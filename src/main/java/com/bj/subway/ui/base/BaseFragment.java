/*
 * Fragment base that inflates the subclass's layout, binds its annotated views with ButterKnife,
 * then hands the bound view to initViews. The binding lives from onViewCreated to onDestroyView,
 * and isViewCreated tracks that same window.
 */
package com.bj.subway.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends AbsBaseFragment {

    protected Unbinder unbinder;
    protected boolean isViewCreated;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A layout id of 0 falls back to the Fragment default view. The layout is inflated without
        // a parent, so it is not attached here; the fragment manager adds it to the container.
        return getLayoutId() != 0 ? inflater.inflate(getLayoutId(), null) : super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initViews so that subclasses see their annotated fields already
        // filled.
        unbinder = ButterKnife.bind(this, view);
        isViewCreated = true;
        initViews(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        // The null check covers a view that was destroyed before onViewCreated ever bound it;
        // unbind clears the bound fields.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
