/*
 * Handles a tap on a row's less button by calling removeItem on the adapter's owning fragment with
 * the row position captured at creation.
 */
package com.bj.subway.ui.fragment.clothes;

import android.view.View;

class ClothesLessClickListener implements View.OnClickListener {
    final ClothesSelectAdapter adapter;
    final int position;

    ClothesLessClickListener(ClothesSelectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position is fixed when the listener is made, so the adapter builds a new listener on
        // every bind.
        this.adapter.fragment.removeItem(this.position);
    }
}
