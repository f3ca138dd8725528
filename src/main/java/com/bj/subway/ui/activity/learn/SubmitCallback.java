/*
 * Handles the response to submitting the exam paper. Code 0 shows a success toast and calls
 * toResult. A non-zero code shows a failure toast and finishes the activity. A missing body shows
 * the failure toast and finishes only when timeLimit is 0.
 */
package com.bj.subway.ui.activity.learn;

import android.app.Activity;

import com.bj.subway.R;
import com.bj.subway.bean.BaseData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;

class SubmitCallback extends ProgressCallback<BaseData> {
    final DaTiActivity activity;

    SubmitCallback(DaTiActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(Response<BaseData> response) {
        BaseData body = response.body();
        ToastUtils.show(activity, body == null ? activity.getResources().getString(R.string.data_error) : body.getMsg());
    }

    @Override
    public void onSuccess(Response<BaseData> response) {
        // The base callback runs before any branch below, including the early return.
        super.onSuccess(response);
        BaseData body = response.body();
        if (response == null || body == null) {
            ToastUtils.show(activity, "提交失败");
            // With no time left the exam cannot go on, so the activity closes; otherwise it stays
            // open.
            if (activity.timeLimit == 0) {
                activity.finish();
            }
            return;
        }
        if (body.getCode() == 0) {
            ToastUtils.show(activity, "提交成功");
            activity.toResult();
        } else {
            ToastUtils.show(activity, "提交失败");
            activity.finish();
        }
    }
}
