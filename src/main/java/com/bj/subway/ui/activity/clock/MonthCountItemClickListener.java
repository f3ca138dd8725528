/*
 * Item click handler for the monthly statistics list. A click expands or collapses the row's
 * nested detail list and swaps the arrow icon to match; long clicks are not consumed.
 */
package com.bj.subway.ui.activity.clock;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bj.subway.R;
import com.bj.subway.ui.adapter.adapter2.ItemClickAdapter;

class MonthCountItemClickListener implements ItemClickAdapter.OnItemClickListener {
   final MonthCountBranchActivity activity;

       MonthCountItemClickListener(MonthCountBranchActivity activity) {
              this.activity = activity;
          }

   @Override
   public void onItemClick(View itemView, RecyclerView.ViewHolder holder, int index) {
              RecyclerView recyclerView = (RecyclerView)itemView.findViewById(R.id.rv);
              ImageView imageView = (ImageView)itemView.findViewById(R.id.img_arrow);
              // The current state is read from the view itself through isShown, so each tap
              // toggles between GONE with a down arrow and VISIBLE with an up arrow.
              if (recyclerView.isShown()) {
                      recyclerView.setVisibility(View.GONE);
                      imageView.setBackgroundResource(R.drawable.icon_arrow_down);
                  } else {
                      recyclerView.setVisibility(View.VISIBLE);
                      imageView.setBackgroundResource(R.drawable.icon_arrow_up);
                  }

          }

   @Override
   public boolean onItemLongClick(View itemView, RecyclerView.ViewHolder holder, int index) {
              // Returning false leaves the long press unhandled.
              return false;
          }
}
