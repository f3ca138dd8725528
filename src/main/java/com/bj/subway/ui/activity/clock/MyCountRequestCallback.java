/*
 * Network callback for the personal statistics request that drives MyCountActivity's load-state
 * layout: it shows loading on start and then content or an error. A body with code 0 fills the
 * head image, name and job line, and feeds each clock-in statistic entry to buildCountTree. It
 * then builds a two-column DayPicker view over treeAdapter and adds it to the container.
 */
package com.bj.subway.ui.activity.clock;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bj.subway.R;
import com.bj.subway.bean.MyCountData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.image.ImageLoader;
import com.bj.subway.widget.tree.DayPicker;
import com.bj.subway.widget.tree.GridLayoutSpec;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.List;

class MyCountRequestCallback extends ProgressCallback<MyCountData> {
   final MyCountActivity activity;

       MyCountRequestCallback(MyCountActivity activity, Activity hostActivity) {
              super(hostActivity);
              this.activity = activity;
          }

   @Override
   public void onStart(Request<MyCountData, ? extends Request> request) {
              activity.loadService.showLoading();
          }

   @Override
   public void onSuccess(Response<MyCountData> response) {
              // The superclass success handling runs before the response body is examined.
              super.onSuccess(response);
              MyCountData data = response.body();
              if (response != null && data != null) {
                  activity.loadService.showContent();
                  // A non-zero code first switches the layout to content and then to the error
                  // view.
                  if (data.getCode() == 0) {
                      ImageLoader.getInstance().loadImage(activity, activity.imgHead, data.getData().getUrl(), R.drawable.icon_default_head, R.drawable.icon_default_head);
                      activity.tvNickname.setText(data.getData().getUsername());
                      activity.tvJob.setText(data.getData().getDeptName() + data.getData().getStationName());
                      List<MyCountData.DataBean.ClockInStatisticBean> clockInStatistic = data.getData().getClockInStatistic();
                      if(clockInStatistic != null) {
                          if(clockInStatistic.size() > 0) {
                              // Entries go to buildCountTree in list order, each with its index
                              // and state name; a null or empty list adds nothing.
                              for(int i = 0; i < clockInStatistic.size(); ++i) {
                                  activity.buildCountTree(clockInStatistic, i, clockInStatistic.get(i).getClockInStateName());
                              }
                          }
                      }

                      // The DayPicker is built only after every buildCountTree call has run, using
                      // a GridLayoutSpec of 2 columns.
                      activity.treeConfig = new DayPicker(activity.treeAdapter, activity, new GridLayoutSpec(2));
                      View treeView = activity.treeConfig.getView();
                      ((RecyclerView)treeView).setNestedScrollingEnabled(false);
                      treeView.setFocusable(false);
                      // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the view fills the container
                      // in both width and height.
                      treeView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                      activity.container.addView(treeView);
                      activity.tvBottom.setVisibility(View.GONE);
                  } else {
                      activity.loadService.showError();
                  }
              } else {
                  // This branch runs when the response or its body is null.
                  activity.loadService.showError();
              }

          }

   @Override
   public void onError(Response<MyCountData> response) {
              activity.loadService.showError();
          }
}
