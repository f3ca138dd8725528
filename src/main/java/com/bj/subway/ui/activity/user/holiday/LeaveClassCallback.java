/*
 * Handles the server's reply to the date-range request sent by BingjiaDatePickListener, reaching
 * BingjiaActivity through that listener. On code 0 the server's values replace what was picked:
 * etDay gets the day number, and both date fields get the returned dates.
 */
package com.bj.subway.ui.activity.user.holiday;

import android.app.Activity;
import android.content.Context;

import com.bj.subway.R;
import com.bj.subway.bean.leavebean.LeaveClassBean;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;

class LeaveClassCallback extends ProgressCallback<LeaveClassBean> {
    final BingjiaDatePickListener holder;

    LeaveClassCallback(BingjiaDatePickListener holder, Activity host) {
        super(host);
        this.holder = holder;
    }

    /**
     * This override shows no message when the request fails.
     */
    @Override
    public void onError(Response<LeaveClassBean> response) {

    }

    @Override
    public void onSuccess(Response<LeaveClassBean> response) {
        // The base handling runs first, before any field is touched.
        super.onSuccess(response);

        if (response == null) {
            ToastUtils.show(this.holder.activity, this.holder.activity.getString(R.string.data_error));
        } else {
            LeaveClassBean bean = response.body();
            if (bean.getCode() == 0) {
                // The start and end fields are overwritten too, so the dates shown are the
                // server's, not just the ones picked.
                this.holder.activity.etDay.setText(bean.getData().getNumber());
                this.holder.activity.timeStart.setText(bean.getData().getStartDate());
                this.holder.activity.timeEnd.setText(bean.getData().getEndDate());
            } else {
                String msg = response.body().getMsg();
                Context context = this.holder.activity;
                // A null server message falls back to the data_error string; otherwise the server
                // text is shown.
                if (msg == null) {
                    ToastUtils.show(this.holder.activity, this.holder.activity.getString(R.string.data_error));
                } else {
                    ToastUtils.show(context, msg);
                }
            }
        }


    }
}
