/*
 * Abstract base fragment that keeps the Context it was attached to and records the concrete
 * subclass's simple name on creation, leaving the layout id and view setup to subclasses.
 */
package com.bj.subway.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

public abstract class AbsBaseFragment extends Fragment {

    /**
     * Static, so all fragments share one value: the simple name of the fragment subclass that ran
     * onCreate last.
     */
    protected static String fragmentSimpleName;
    /**
     * Set in onAttach and cleared in onDestroy, so it is null before attachment and again after
     * onDestroy, even though onDetach comes later.
     */
    protected Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentSimpleName = getClass().getSimpleName();
    }

    protected abstract int getLayoutId();

    protected abstract void initViews(View view, Bundle savedInstanceState);

    @Override
    public void onDestroy() {
        super.onDestroy();
        context = null;
    }
}
