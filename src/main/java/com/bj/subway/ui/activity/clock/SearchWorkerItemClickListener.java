/*
 * Item click handler for worker search results that opens MyCountActivity for the tapped user,
 * passing that user's id as the "userId" extra.
 */
package com.bj.subway.ui.activity.clock;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bj.subway.bean.beannew.SearchUserInfoData;
import com.bj.subway.ui.adapter.adapter2.ItemClickAdapter;

class SearchWorkerItemClickListener implements ItemClickAdapter.OnItemClickListener {
   final SearchWokerActivity activity;

       SearchWorkerItemClickListener(SearchWokerActivity activity) {
              this.activity = activity;
          }

   @Override
   public void onItemClick(View itemView, RecyclerView.ViewHolder holder, int position) {
              Intent intent = new Intent(activity, MyCountActivity.class);
              // The position indexes activity.userList, so that list must hold the same items, in
              // the same order, as the adapter displays.
              intent.putExtra("userId", ((SearchUserInfoData.DataBean)activity.userList.get(position)).getUserId());
              activity.startActivity(intent);
          }

   @Override
   public boolean onItemLongClick(View itemView, RecyclerView.ViewHolder holder, int position) {
              // Returning false leaves the long press unhandled.
              return false;
          }
}
