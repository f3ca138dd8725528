/*
 * Forwards item clicks from a list bound by PeichanActivity_ViewBinding to
 * PeichanActivity.onItemClick, passing parent, view, position and id unchanged.
 */
package com.bj.subway.ui.activity.user.holiday;

import android.view.View;
import android.widget.AdapterView;

class PeichanItemClickListener implements AdapterView.OnItemClickListener {
  final PeichanActivity_ViewBinding binding;
  final PeichanActivity activity;

  PeichanItemClickListener(PeichanActivity_ViewBinding binding, PeichanActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * Every item click reaches the activity; nothing is filtered here.
   */
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    activity.onItemClick(parent, view, position, id);
  }
}
