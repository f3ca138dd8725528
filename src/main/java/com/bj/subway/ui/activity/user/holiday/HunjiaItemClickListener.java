/*
 * Forwards item clicks from a list bound by HunjiaActivity_ViewBinding to
 * HunjiaActivity.onItemClick, passing parent, view, position and id unchanged.
 */
package com.bj.subway.ui.activity.user.holiday;

import android.view.View;
import android.widget.AdapterView;

class HunjiaItemClickListener implements AdapterView.OnItemClickListener {
  final HunjiaActivity_ViewBinding binding;
  final HunjiaActivity activity;

  HunjiaItemClickListener(HunjiaActivity_ViewBinding binding, HunjiaActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * No filtering happens here; every item click reaches the activity.
   */
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    activity.onItemClick(parent, view, position, id);
  }
}
