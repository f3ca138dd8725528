/*
 * Debounced handler for the cancel button that passes each accepted click to
 * ScanerResultActivity.onClick, which opens MainActivity for the cancel id.
 */
package com.bj.subway.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ScanerResultCancelClickListener extends DebouncingOnClickListener {
    final ScanerResultActivity_ViewBinding binding;

    final ScanerResultActivity activity;

    ScanerResultCancelClickListener(ScanerResultActivity_ViewBinding binding, ScanerResultActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
