/*
 * Forwards a click on a settings row's switch to MessageSetActivity.saveSwitchState. It passes
 * along the row position captured when the adapter bound that row.
 */
package com.bj.subway.ui.activity.message;

import android.view.View;
import android.widget.Switch;

class SwitchClickListener implements View.OnClickListener {
    final MessageSetAdapter adapter;
    final int position;

    SwitchClickListener(MessageSetAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.saveSwitchState (position, (Switch) v);
    }
}
