/*
 * Debounced handler for the confirm button that passes each accepted click to
 * ScanerResultActivity.onClick, which posts the scanned uid for login.
 */
package com.bj.subway.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ScanerResultSureClickListener extends DebouncingOnClickListener {
    final ScanerResultActivity_ViewBinding binding;

    final ScanerResultActivity activity;

    ScanerResultSureClickListener(ScanerResultActivity_ViewBinding binding, ScanerResultActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
