/*
 * Drives the statistics screen of MyCountFragment through its loadService states. The loading view
 * shows at start, content shows on a reply, and retry shows on a null body, a non-zero code or a
 * network error. On success it fills the avatar, name and job line, passes each clock-in statistic
 * to the fragment, then builds a DayPicker over the fragment's statisticsTree and adds its view to
 * the container.
 */
package com.bj.subway.ui.fragment.other;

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

class MyCountCallback extends ProgressCallback<MyCountData> {
    final MyCountFragment fragment;

    MyCountCallback(MyCountFragment fragmenttmp, Activity activity) {
        super(activity);
        this.fragment = fragmenttmp;
    }

    @Override
    public void onStart(Request<MyCountData, ? extends Request> request) {
        // super.onStart is not called, so at start only the load service's loading view is shown.
        fragment.loadService.showLoading();
    }

    @Override
    public void onSuccess(Response<MyCountData> response) {
        super.onSuccess(response);

        MyCountData myCountData = response.body();
        if (response == null || myCountData == null) {
            fragment.loadService.showRetry();
            return;
        }

        // Content is shown before the code is checked; a non-zero code then switches the screen
        // back to retry.
        fragment.loadService.showContent();

        if (myCountData.getCode() == 0) {


            ImageLoader.getInstance().loadImage(fragment.getActivity(), fragment.imgHead, myCountData.getData().getUrl(), R.drawable.icon_default_head, R.drawable.icon_default_head);

            fragment.tvNickname.setText(myCountData.getData().getUsername());
            // Department and station names are joined with no separator between them.
            fragment.tvJob.setText(myCountData.getData().getDeptName() + myCountData.getData().getStationName());

            if (fragment.dayPicker != null) {
            }

            List<MyCountData.DataBean.ClockInStatisticBean> lstDay = myCountData.getData().getClockInStatistic();
            if (lstDay != null && lstDay.size() > 0) {
                for (int n = 0; n < lstDay.size(); n++) {
                    // Runs before the DayPicker is created, so whatever fillStatistics puts into
                    // statisticsTree is already there when the picker is built from it.
                    fragment.fillStatistics(lstDay, n, lstDay.get(n).getClockInStateName());

                }

            }
            // Every successful reply creates a new picker and adds its view to the container; this
            // code does not remove a view added by an earlier reply.
            fragment.dayPicker = new DayPicker(fragment.statisticsTree, fragment.getActivity(), new GridLayoutSpec(2));
            View view = fragment.dayPicker.getView();
            ((RecyclerView) view).setNestedScrollingEnabled(false);
            view.setFocusable(false);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            fragment.container.addView(view);

            fragment.tvBottom.setVisibility(View.GONE);
        } else {
            fragment.loadService.showRetry();
        }


    }


    @Override
    public void onError(Response<MyCountData> response) {

        // Every network failure shows retry, whatever the response holds.
        fragment.loadService.showRetry();
    }


}
