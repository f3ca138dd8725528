/*
 * Plain click listener that closes SelectChangePeopleActivity by calling finish on it.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;

class SelectChangePeopleFinishListener implements View.OnClickListener {
    final SelectChangePeopleActivity activity;

    SelectChangePeopleFinishListener(SelectChangePeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
