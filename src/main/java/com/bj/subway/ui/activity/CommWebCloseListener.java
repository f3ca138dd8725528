/*
 * Click listener that finishes the given CommWebActivity, closing the web page screen on any
 * click.
 */
package com.bj.subway.ui.activity;

import android.view.View;

class CommWebCloseListener implements View.OnClickListener {
    final CommWebActivity activity;

    CommWebCloseListener(CommWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
