/*
 * Item-click listener that passes the course at the tapped position to the activity's
 * onCourseClicked. Long clicks return false, so they are not consumed.
 */
package com.bj.subway.ui.fragment.learn;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bj.subway.ui.adapter.adapter2.ItemClickAdapter;

/**
 * Hands a tapped course of the sign list to the activity.
 */
class UnlineSignItemClickListener implements ItemClickAdapter.OnItemClickListener {
  final UnlineSignActivity activity;

  UnlineSignItemClickListener(UnlineSignActivity unlineSignActivity) {
    this.activity = unlineSignActivity;
  }

  @Override
  public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
    // The position indexes activity.courses directly, so that list must be the one the adapter
    // shows.
    activity.onCourseClicked(activity.courses.get(position));
  }

  @Override
  public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
    return false;
  }
}
