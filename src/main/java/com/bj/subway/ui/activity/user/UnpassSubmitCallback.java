/*
 * Turns the server reply to a submitted rejection into feedback on UnpassReasonActivity. Code 0
 * toasts success and closes the page. Code 301 keeps the page open and shows a dialog through
 * showReasonDialog. Other codes toast the server message, or a data-error string.
 */
package com.bj.subway.ui.activity.user;

import android.app.Activity;
import android.text.TextUtils;

import com.bj.subway.R;
import com.bj.subway.bean.BaseData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;

/**
 * Handles the server answer to a rejection; code 301 means it was already reviewed.
 */
class UnpassSubmitCallback extends ProgressCallback<BaseData> {

    final UnpassReasonActivity activity;

    UnpassSubmitCallback(UnpassReasonActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<BaseData> response) {
        super.onSuccess(response);
        BaseData baseData = response.body();
        if (response == null || baseData == null) {
            ToastUtils.show(activity, activity.getString(R.string.data_error));
        } else {
            if (baseData.getCode() == 0) {
                ToastUtils.show(activity, "拒绝成功");
                // Only code 0 finishes the page, so after any other reply the typed reason stays
                // in place for another attempt.
                activity.finish();
            } else if (baseData.getCode() == 301) {
                activity.showReasonDialog("此申请已被审核，您不能重复操作");
            } else {
                String msg = response.body().getMsg();
                // Only a null message falls back to the data-error string; an empty message is
                // toasted as it is.
                ToastUtils.show(activity, msg == null ? activity.getString(R.string.data_error) : msg);
            }
        }
    }

    @Override
    public void onError(Response<BaseData> response) {
        if (response == null || response.body() == null) {
            ToastUtils.show(activity, activity.getString(R.string.net_error));
        } else {
            String message = response.body().getMsg();
            ToastUtils.show(activity, TextUtils.isEmpty(message) ? activity.getString(R.string.net_error) : message);
        }
    }
}
