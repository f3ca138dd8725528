/*
 * Fetches the wrong-answer questions. On success it resets each question to an unanswered state
 * and appends it to the list given at construction. It then opens the answering screen with the
 * activity's name, url and job, type 1, and the list as a serializable extra. An empty or missing
 * question list shows a toast instead of opening the screen. A non-zero code toasts the server
 * message.
 */
package com.bj.subway.ui.activity.learn;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bj.subway.R;
import com.bj.subway.bean.beannew.CuoTiData;
import com.bj.subway.bean.beannew.TisBean;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

class DaAnTisCallback extends ProgressCallback<CuoTiData> {
    /**
     * Supplied by the caller. This class only appends to it and never clears it, so each success
     * adds to whatever the list already holds.
     */
    private final ArrayList tiList;
    private final DaAnChengjiActivity activity;

    DaAnTisCallback(DaAnChengjiActivity activity, Activity context, ArrayList tiList) {
        super(context);
        this.activity = activity;
        this.tiList = tiList;
    }

    @Override
    public void onError(Response<CuoTiData> response) {
        if (response != null && response.body() != null) {
            ToastUtils.show(activity, response.body().getMsg());
        } else {
            ToastUtils.show(activity, activity.getResources().getString(R.string.data_error));
        }
    }

    @Override
    public void onSuccess(Response<CuoTiData> response) {
        super.onSuccess(response);
        CuoTiData body = response.body();
        if (response == null || body == null) {
            ToastUtils.show(activity, activity.getResources().getString(R.string.data_error));
            return;
        }
        if (body.getCode() == 0) {
            List<TisBean> tis = body.getData().getTis();
            if (tis == null || tis.isEmpty()) {
                ToastUtils.show(activity, "暂无错题");
                return;
            }
            // Each question's done flag, result and chosen option are reset, so the answering
            // screen receives them as not yet answered.
            for (TisBean bean : tis) {
                bean.setIsDo(false);
                bean.setJieGuo("1");
                bean.setDaTiXiang("");
            }
            tiList.addAll(tis);
            Intent intent = new Intent();
            intent.setClass(activity, DaTiActivity.class);
            intent.putExtra("name", activity.name);
            intent.putExtra("url", activity.url);
            intent.putExtra("job", activity.job);
            // Type 1 is sent on. On the answering screen, any type other than 0 makes the back
            // button finish directly instead of offering the submit dialog.
            intent.putExtra("type", 1);
            Bundle bundle = new Bundle();
            bundle.putSerializable("tiList", tiList);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } else {
            ToastUtils.show(activity, body.getMsg());
        }
    }
}
