/*
 * Finishes the BingjiaActivity it was built with whenever the view this listener is attached to is
 * clicked.
 */
package com.bj.subway.ui.activity.user.holiday;

import android.view.View;

class BingjiaBackClickListener implements View.OnClickListener {
    final BingjiaActivity activity;

    BingjiaBackClickListener(BingjiaActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
