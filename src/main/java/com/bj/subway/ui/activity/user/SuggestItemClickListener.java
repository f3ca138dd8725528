/*
 * Passes item clicks from a list view bound for SuggestActivity to the activity's onItemClick,
 * forwarding parent, view, position and id unchanged.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;
import android.widget.AdapterView;

class SuggestItemClickListener implements AdapterView.OnItemClickListener {
    final SuggestActivity_ViewBinding binding;
    final SuggestActivity activity;

    SuggestItemClickListener(SuggestActivity_ViewBinding binding, SuggestActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.onItemClick(parent, view, position, id);
    }
}
