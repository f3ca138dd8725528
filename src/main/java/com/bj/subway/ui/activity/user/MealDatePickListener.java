/*
 * When a date is picked in the shift date dialog, writes it into the meal date field and then
 * reloads the menu for that date.
 */
package com.bj.subway.ui.activity.user;

import com.bj.subway.ui.dialog.ShiftDatePickerDialog;

class MealDatePickListener implements ShiftDatePickerDialog.TimeSelectListener {
    final MealActivity activity;

    MealDatePickListener(MealActivity mealActivity) {
        this.activity = mealActivity;
    }

    @Override
    public void onTimeSelected(String str) {
        this.activity.mDateMeal.setText(str);
        this.activity.reloadMenu();
    }
}
