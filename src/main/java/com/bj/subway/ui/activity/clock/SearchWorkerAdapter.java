/*
 * Recycler adapter for worker search results. Each row shows the user's name, a
 * department-plus-station line and a head image, with the default head drawable used as both
 * placeholder and error image.
 */
package com.bj.subway.ui.activity.clock;

import android.content.Context;
import android.widget.ImageView;

import com.bj.subway.R;
import com.bj.subway.bean.beannew.SearchUserInfoData;
import com.bj.subway.ui.adapter.adapter2.BaseRecyclerAdapter;
import com.bj.subway.ui.adapter.adapter2.base.ViewHolder;
import com.bj.subway.utils.image.ImageLoader;

import java.util.List;

class SearchWorkerAdapter extends BaseRecyclerAdapter<SearchUserInfoData.DataBean> {
   final SearchWokerActivity activity;

       /**
        * The int argument goes straight to the base adapter as its second constructor argument.
        */
       SearchWorkerAdapter(SearchWokerActivity activity, Context context, int type, List<SearchUserInfoData.DataBean> users) {
              super(context, type, users);
              this.activity = activity;
          }

   @Override
   protected void convert(ViewHolder holder, SearchUserInfoData.DataBean bean, int position) {
              holder.setText(R.id.tv_nickname, bean.getUsername());
              // Department and station are joined with no separator.
              holder.setText(R.id.tv_apartment, bean.getDeptName() + bean.getStationName());
              // The activity, not the adapter's context, is passed to the image loader.
              ImageLoader.getInstance().loadImage(activity, (ImageView)holder.getView(R.id.img_head), bean.getUrl(), R.drawable.icon_default_head, R.drawable.icon_default_head);
          }
}
