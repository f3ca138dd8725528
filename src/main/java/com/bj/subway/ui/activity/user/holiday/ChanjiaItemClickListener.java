/*
 * Forwards each list item click unchanged to ChanjiaActivity.onItemClick, which handles it. The
 * binding reference is stored but never read by this class.
 */
package com.bj.subway.ui.activity.user.holiday;

import android.view.View;
import android.widget.AdapterView;

class ChanjiaItemClickListener implements AdapterView.OnItemClickListener {
    final ChanjiaActivity_ViewBinding binding;
    final ChanjiaActivity activity;

    ChanjiaItemClickListener(ChanjiaActivity_ViewBinding binding, ChanjiaActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.onItemClick(parent, view, position, id);
    }
}
