/*
 * Item-click adapter that passes the parent, tapped view, position and row id unchanged to
 * ApplyCardActivity.onItemClick, so the activity alone decides what a tapped list item does.
 */
package com.bj.subway.ui.activity.clock;

import android.view.View;
import android.widget.AdapterView;

class ApplyCardItemClickListener implements AdapterView.OnItemClickListener {
    final ApplyCardActivity_ViewBinding binding;
    final ApplyCardActivity activity;

    ApplyCardItemClickListener(ApplyCardActivity_ViewBinding binding, ApplyCardActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.onItemClick(parent, view, position, id);
    }
}
