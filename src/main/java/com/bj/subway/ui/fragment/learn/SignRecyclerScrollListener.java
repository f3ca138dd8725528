/*
 * When the sign list's scroll state changes, walks the visible adapter positions and stores their
 * view holders in UnlineSignActivity.locationStatusView. Each pass overwrites the one before, so
 * the field ends up holding the holder at the last visible position.
 */
package com.bj.subway.ui.fragment.learn;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bj.subway.ui.adapter.adapter2.base.ViewHolder;

class SignRecyclerScrollListener extends RecyclerView.OnScrollListener {
  final UnlineSignActivity activity;
  final LinearLayoutManager layoutManager;

  SignRecyclerScrollListener(UnlineSignActivity UnlineSignActivity, LinearLayoutManager linearLayoutManager) {
    this.activity = UnlineSignActivity;
    this.layoutManager = linearLayoutManager;
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    super.onScrollStateChanged(recyclerView, newState);
    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
    // findViewHolderForAdapterPosition returns null for a position with no laid-out holder, so the
    // field can end up null.
    for (int i = layoutManager.findFirstVisibleItemPosition(); i <= lastVisibleItemPosition; i++) {
      activity. locationStatusView = (ViewHolder) activity. rvLineSign.findViewHolderForAdapterPosition(i);
    }
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);
  }
}
