/*
 * Closes MyPayStubActivity by calling its finish method when the attached view is clicked.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;

class PayStubCloseListener implements View.OnClickListener {
    final MyPayStubActivity activity;

    PayStubCloseListener(MyPayStubActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
