/*
 * Base screen that runs the setup steps in a fixed order: the subclass's layout is set first, then
 * views are bound, then the launching intent is handled, and last the setup hook runs.
 */
package com.bj.subway.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;

/**
 * Sets the subclass layout, binds its views, then hands over the intent and runs the setup hook.
 */
public abstract class BaseActivity extends AbsBaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, or ButterKnife would find no views to inject.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // Views are bound by now, so handleIntent and initData can use the injected fields.
        handleIntent(getIntent());
        initData(savedInstanceState);
    }
}
