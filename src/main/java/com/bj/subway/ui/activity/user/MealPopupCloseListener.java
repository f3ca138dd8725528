/*
 * Dismisses the meal detail popup when its close icon is clicked, reaching the window through the
 * item listener's activity and skipping a null window.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;

class MealPopupCloseListener implements View.OnClickListener {
    final MealItemClickListener listener;

    MealPopupCloseListener(MealItemClickListener mealItemClickListener) {
        this.listener = mealItemClickListener;
    }

    @Override
    public void onClick(View view) {
        if (this.listener.activity.popupWindow != null) {
            this.listener.activity.popupWindow.dismiss();
        }
    }
}
