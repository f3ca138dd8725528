/*
 * Handles the server's reply to a review decision for CheckApplyActivity. Code 0 shows a success
 * toast and closes the screen. Code 301 means the application was already reviewed, and the
 * activity's showMessage reports this. Any other code, or any failure, ends in a toast with the
 * server message, or with the shared data-error or network-error string when no message comes
 * back.
 */
package com.bj.subway.ui.activity.user;

import android.app.Activity;
import android.text.TextUtils;

import com.bj.subway.R;
import com.bj.subway.bean.BaseData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;

class CheckApplyCallback extends ProgressCallback<BaseData> {
    final CheckApplyActivity checkApplyActivity;
    CheckApplyCallback(CheckApplyActivity checkApplyActivity, Activity activity) {
        super(activity);
        this.checkApplyActivity = checkApplyActivity;
    }

    @Override
    public void onSuccess(Response<BaseData> response) {
        // The superclass onSuccess runs before any branch, including the one that finishes the
        // activity.
        super.onSuccess(response);
        BaseData baseData = response.body();
        if (response == null || baseData == null) {
            ToastUtils.show(this.checkApplyActivity, this.checkApplyActivity.getString(R.string.data_error));
        } else if (baseData.getCode() == 0) {
            ToastUtils.show(this.checkApplyActivity, "审核成功");
            this.checkApplyActivity.finish();
        } else if (baseData.getCode() == 301) {
            this.checkApplyActivity.showMessage("此申请已被审核，您不能重复操作");
        } else {
            String errorMsg = response.body().getMsg();
            ToastUtils.show(this.checkApplyActivity, errorMsg == null ? this.checkApplyActivity.getString(R.string.data_error) : errorMsg);
        }
    }

    @Override
    public void onError(Response<BaseData> response) {
        if (response == null || response.body() == null) {
            ToastUtils.show(this.checkApplyActivity, this.checkApplyActivity.getString(R.string.net_error));
            return;
        }
        String msg = response.body().getMsg();
        // An empty message, not only a null one, falls back to the network-error string, whereas
        // onSuccess above falls back only on null.
        ToastUtils.show(this.checkApplyActivity, TextUtils.isEmpty(msg) ? this.checkApplyActivity.getString(R.string.net_error) : msg);
    }
}
