/*
 * Applies the server's leave calculation to ChuQinActivity. On code 0 it fills the day count and
 * the start and end date fields from the returned data. Otherwise it toasts the server message, or
 * the data-error string when the message is null. Request errors are ignored with no toast.
 */
package com.bj.subway.ui.activity.user;

import android.app.Activity;

import com.bj.subway.R;
import com.bj.subway.bean.leavebean.LeaveClassBean;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;

class LeaveClassCallback extends ProgressCallback<LeaveClassBean> {
    final ChuQinActivity chuQinActivity;
    LeaveClassCallback(ChuQinActivity chuQinActivity, Activity activity) {
        super(activity);
        this.chuQinActivity = chuQinActivity;
    }

    @Override
    public void onError(Response<LeaveClassBean> response) {
    }

    @Override
    public void onSuccess(Response<LeaveClassBean> response) {
        super.onSuccess(response);
        if (response == null) {
            ToastUtils.show(this.chuQinActivity, this.chuQinActivity.getString(R.string.data_error));
            return;
        }
        LeaveClassBean classBean = response.body();
        // Only a null response is caught above, so body() must not be null here, because getCode
        // is called on it directly.
        if (classBean.getCode() == 0) {
            this.chuQinActivity.etDays.setText(classBean.getData().getNumber());
            this.chuQinActivity.timeStart.setText(classBean.getData().getStartDate());
            this.chuQinActivity.timeEnd.setText(classBean.getData().getEndDate());
            return;
        }
        String errorMsg = response.body().getMsg();
        ToastUtils.show(this.chuQinActivity, errorMsg == null ? this.chuQinActivity.getString(R.string.data_error) : errorMsg);
    }
}
