/*
 * Closes KaishiDatiActivity by calling finish when the view it is attached to is clicked.
 */
package com.bj.subway.ui.activity.learn;

import android.view.View;

class KaishiDatiCloseListener implements View.OnClickListener {
    final KaishiDatiActivity activity;

    KaishiDatiCloseListener(KaishiDatiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
