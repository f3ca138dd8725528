/*
 * Passes item clicks from an AdapterView bound in ChuQinActivity_ViewBinding straight to
 * ChuQinActivity.onItemClick, with the same adapter view, row view, position and row id. No
 * debouncing is applied here.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;
import android.widget.AdapterView;

class ChuQinItemClickListener implements AdapterView.OnItemClickListener {
    final ChuQinActivity_ViewBinding binding;
    final ChuQinActivity target;

    ChuQinItemClickListener(ChuQinActivity_ViewBinding chuQinActivity_ViewBinding, ChuQinActivity chuQinActivity) {
        this.binding = chuQinActivity_ViewBinding;
        this.target = chuQinActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        this.target.onItemClick(adapterView, view, i, j);
    }
}
