/*
 * Abstract base activity that records the concrete subclass's simple class name when it is created
 * and declares hooks for subclasses: a layout resource id, data setup from the saved state, and an
 * intent handler that does nothing by default.
 */
package com.bj.subway.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

public abstract class AbsBaseActivity extends AppCompatActivity {
    /**
     * Static, so every activity shares one value: the simple name of whichever subclass ran
     * onCreate most recently.
     */
    protected static String activitySimpleName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activitySimpleName = getClass().getSimpleName();
    }

    protected void handleIntent(Intent intent) {}

    protected abstract int getLayoutId();

    protected abstract void initData(Bundle savedInstanceState);
}
