/*
 * Click handler for a meal row's minus button. It calls onMinus only when a listener exists and
 * the item's num at that position is not zero, so a zero count is never reported for decrease.
 */
package com.bj.subway.ui.adapter.common;

import android.view.View;

class MealMinusClickListener implements View.OnClickListener {
    final MealStyleAdapter outer;

    final int position;

    final View itemView;

    MealMinusClickListener(MealStyleAdapter outer, int position, View itemView) {
        this.outer = outer;
        this.position = position;
        this.itemView = itemView;
    }

    public void onClick(View v) {
        if (outer.listener != null && outer.datas.get(position).getNum() != 0) {
            outer.listener.onMinus(this.itemView, v, position);
        }
    }
}
