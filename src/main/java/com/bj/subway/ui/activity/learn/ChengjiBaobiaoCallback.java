/*
 * Turns the reply of a report request into chart data for ChengjiBaobiaoActivity, which it reaches
 * through a package-visible reference. On success with code 0 it refills the activity's column,
 * pie and line lists from three lists in the payload, multiplying each string value by 100. Only
 * after all three lists are filled does it ask the activity to build its three charts, so every
 * chart reads the new data. Any other outcome (an error, a null body or a non-zero code) shows a
 * toast and hides the title-bar right view and the scroll view.
 */
package com.bj.subway.ui.activity.learn;

import android.app.Activity;
import android.view.View;

import com.bj.subway.R;
import com.bj.subway.bean.beannew.ChengjiBaobiaoData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.List;

class ChengjiBaobiaoCallback extends ProgressCallback<ChengjiBaobiaoData> {
    /**
     * Activity whose views and lists this callback writes; every write happens inside the two
     * response handlers.
     */
    final ChengjiBaobiaoActivity activity;

    ChengjiBaobiaoCallback(ChengjiBaobiaoActivity activity, Activity hostActivity) {
        super(hostActivity);
        this.activity = activity;
    }

    @Override
    public void onError(Response<ChengjiBaobiaoData> response) {
        // Both views are hidden so no older report stays on screen after a failed request.
        ToastUtils.show(activity, activity.getResources().getString(R.string.data_error));
        activity.tvTitleRight.setVisibility(View.GONE);
        activity.scollView.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(Response<ChengjiBaobiaoData> response) {
        super.onSuccess(response);
        ChengjiBaobiaoData data = response.body();
        if (response.body() != null && null != data) {
            if (data.getCode() == 0) {
                activity.tvTitleRight.setVisibility(View.VISIBLE);
                activity.scollView.setVisibility(View.VISIBLE);
                List<ChengjiBaobiaoData.DataBean.ZhanQuHeGeLuBean> zhanQuHeGeLu = data.getData().getZhanQuHeGeLu();
                // Cleared before refilling so a second reply replaces the data rather than
                // appending to it; labels and rates are added in one loop, so they stay
                // index-aligned.
                if (activity.columnLabels.size() > 0) {
                    activity.columnLabels.clear();
                }
                if (activity.columnRates.size() > 0) {
                    activity.columnRates.clear();
                }
                for (int i = 0; i < zhanQuHeGeLu.size(); i++) {
                    activity.columnLabels.add(zhanQuHeGeLu.get(i).getName());
                    // The value arrives as a string; for example "0.85" becomes 85.0.
                    activity.columnRates.add(100 * Float.valueOf(zhanQuHeGeLu.get(i).getValue()));
                }
                List<ChengjiBaobiaoData.DataBean.CuoTiBaiFenBiBean> cuoTiBaiFenBi = data.getData().getCuoTiBaiFenBi();
                if (activity.pieValues.size() > 0) {
                    activity.pieValues.clear();
                }
                if (activity.pieLabels.size() > 0) {
                    activity.pieLabels.clear();
                }
                for (ChengjiBaobiaoData.DataBean.CuoTiBaiFenBiBean cuoTiBaiFenBiBean : cuoTiBaiFenBi) {
                    activity.pieLabels.add(cuoTiBaiFenBiBean.getName());
                    activity.pieValues.add(100 * Float.valueOf(cuoTiBaiFenBiBean.getValue()));
                }
                // The line series keeps values only; no labels are stored for it.
                List<ChengjiBaobiaoData.DataBean.YueHeGeLuQuShiBean> yueHeGeLuQuShi = data.getData().getYueHeGeLuQuShi();
                if (activity.lineValues.size() > 0) {
                    activity.lineValues.clear();
                }
                for (ChengjiBaobiaoData.DataBean.YueHeGeLuQuShiBean yueHeGeLuQuShiBean : yueHeGeLuQuShi) {
                    activity.lineValues.add(100 * Float.valueOf(yueHeGeLuQuShiBean.getValue()));
                }
                //生成柱状图数据
                activity.initColumnChart();
                //生成饼狀圖數據
                activity.setupPieChart();
                //折線圖
                activity.initCharts();
            } else {
                // For a non-zero code the server's own message is shown instead of the generic
                // error text.
                ToastUtils.show(activity, data.getMsg());
                activity.tvTitleRight.setVisibility(View.GONE);
                activity.scollView.setVisibility(View.GONE);
            }
        } else {
            ToastUtils.show(activity, activity.getResources().getString(R.string.data_error));
            activity.tvTitleRight.setVisibility(View.GONE);
            activity.scollView.setVisibility(View.GONE);
        }
    }
}
