/*
 * Dismisses the meal detail popup when its full-size background layout is tapped, using the same
 * activity field as the close icon listener.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;

class MealPopupDismissListener implements View.OnClickListener {
    final MealItemClickListener listener;

    MealPopupDismissListener(MealItemClickListener mealItemClickListener) {
        this.listener = mealItemClickListener;
    }

    @Override
    public void onClick(View view) {
        if (this.listener.activity.popupWindow != null) {
            this.listener.activity.popupWindow.dismiss();
        }
    }
}
