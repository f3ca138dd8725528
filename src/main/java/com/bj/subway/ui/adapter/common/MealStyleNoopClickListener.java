/*
 * Empty click handler that MealStyleAdapter attaches to a row's number area, so taps there have no
 * effect.
 */
package com.bj.subway.ui.adapter.common;

import android.view.View;

class MealStyleNoopClickListener implements View.OnClickListener {
    final MealStyleAdapter outer;

    MealStyleNoopClickListener(MealStyleAdapter outer) {
        this.outer = outer;
    }

    public void onClick(View v2) {

    }
}
