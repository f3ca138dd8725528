/*
 * Click handler for a meal row's add button that passes the row view, the clicked view and the row
 * position to the MealStyleAdapter's listener, and does nothing when no listener is set.
 */
package com.bj.subway.ui.adapter.common;

import android.view.View;

class MealAddClickListener implements View.OnClickListener {
    final MealStyleAdapter outer;

    final View itemView;

    final int position;

    MealAddClickListener(MealStyleAdapter outer, View itemView, int position) {
        this.outer = outer;
        this.itemView = itemView;
        this.position = position;
    }

    public void onClick(View v) {
        if (outer.listener != null) {
            outer.listener.onAdd(this.itemView, v, position);
        }
    }
}
