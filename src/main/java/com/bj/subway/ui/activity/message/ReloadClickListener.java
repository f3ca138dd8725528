/*
 * Restarts the list with loadData(0), the load type that shows the full loading view and replaces
 * the rows.
 */
package com.bj.subway.ui.activity.message;

import android.view.View;

//重载（重新加载）
class ReloadClickListener implements View.OnClickListener {
    final CommMessageListActivity activity;

    ReloadClickListener( CommMessageListActivity activity ){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadData(0);
    }
}
