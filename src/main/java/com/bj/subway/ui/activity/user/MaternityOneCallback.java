/*
 * Handles the maternity leave check started from the attendance type screen. When the server
 * returns code 0 with an end date, it puts that date on the caller's intent, retargets the intent
 * at MaternityOneActivity, starts it and closes the current screen. Code 300 shows the server's
 * message, or a fixed fallback when the message is null.
 */
package com.bj.subway.ui.activity.user;

import android.app.Activity;
import android.content.Intent;

import com.bj.subway.R;
import com.bj.subway.bean.leavebean.MaternityOneBean;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.ui.activity.user.holiday.MaternityOneActivity;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;

class MaternityOneCallback extends ProgressCallback<MaternityOneBean> {
    final ChuqinTypeActivity activity;
    final Intent intent;

    MaternityOneCallback(ChuqinTypeActivity chuqinTypeActivity, Activity hostActivity, Intent intent) {
        super(hostActivity);
        this.activity = chuqinTypeActivity;
        // The intent comes from the caller, so any extras it already holds are carried to
        // MaternityOneActivity along with the date.
        this.intent = intent;
    }

    @Override
    public void onSuccess(Response<MaternityOneBean> response) {
        super.onSuccess(response);
        if (response == null || response.body() == null) {
            ToastUtils.show(this.activity, this.activity.getString(R.string.data_error));
            return;
        }
        MaternityOneBean body = response.body();
        if (body.getCode() == 0 && body.getData().getEndDate() != null) {
            this.intent.putExtra("date", body.getData().getEndDate());
            this.intent.setClass(this.activity, MaternityOneActivity.class);
            this.activity.startActivity(this.intent);
            this.activity.finish();
        }
        // This is checked separately from code 0, so a code 0 without an end date shows nothing,
        // and any code other than 0 or 300 is also silent.
        if (300 == body.getCode()) {
            ToastUtils.show(this.activity, body.getMsg() == null ? "未符合请假要求" : body.getMsg());
        }
    }

    @Override
    public void onError(Response<MaternityOneBean> response) {
        // Any request failure shows the data_error toast and keeps the user on the current screen.
        ToastUtils.show(this.activity, this.activity.getString(R.string.data_error));
    }
}
