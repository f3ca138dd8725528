/*
 * Sends a tap on the food grid to the detail screen, along with that item's image URL.
 */
package com.bj.subway.ui.activity.user;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the tapped image full screen.
 */
class FoodItemClickListener implements AdapterView.OnItemClickListener {
    final FoodListActivity activity;

    FoodItemClickListener(FoodListActivity foodListActivity) {
        this.activity = foodListActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        Intent intent = new Intent(this.activity, FoodListItemDetailActivity.class);
        // Position i indexes activity.urls, so that list must follow the adapter's order; tapping
        // item 2 sends urls.get(2).
        intent.putExtra("url", this.activity.urls.get(i));
        this.activity.startActivity(intent);
    }
}
