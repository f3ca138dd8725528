/*
 * Closes the About screen when the view it is attached to is clicked, by finishing the activity it
 * was constructed with.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;

class AboutCloseListener implements View.OnClickListener {
    final AboutActivity activity;
    AboutCloseListener(AboutActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
