/*
 * Handles the server reply to a shift-change approval request. On success it shows a toast and
 * closes the activity. Otherwise it shows the server's message, or the app's generic data_error
 * text when nothing usable came back. The ProgressCallback base class is given the activity so it
 * can tie its progress display to that screen.
 */
package com.bj.subway.ui.activity.user;

import android.app.Activity;

import com.bj.subway.R;
import com.bj.subway.bean.BaseData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;

class ChangeShiftCallback extends ProgressCallback<BaseData> {
    final ChangeShiftCheckActivity activity;
    ChangeShiftCallback(ChangeShiftCheckActivity activity, Activity baseActivity) {
        super(baseActivity);
        this.activity = activity;
    }
    @Override
    public void onSuccess(Response<BaseData> response) {
        // The base class runs first, so its handling of the progress display happens before any
        // toast or finish.
        super.onSuccess(response);
        if (response != null && response.body() != null) {
            // A result code of 0 is the only success case; any other code is treated as a
            // rejection and its message is shown.
            if (response.body().getCode() == 0) {
                ToastUtils.show(activity, "审核成功");
                activity.finish();
            } else {
                String msg = response.body().getMsg();
                // When the server sends an empty message, the localized data_error string is shown
                // instead of an empty toast.
                if ("".equals(msg)) {
                    msg = activity.getString(R.string.data_error);
                }
                ToastUtils.show(activity, msg);
            }
        } else {
            // A missing response or body is treated the same way as an empty message.
            ToastUtils.show(activity, activity.getString(R.string.data_error));
        }
    }

    @Override
    public void onError(Response<BaseData> response) {
        // The error path follows the same fallback rules as a non-zero code on the success path,
        // but it never finishes the activity.
        if (response != null && response.body() != null) {
            String msg = response.body().getMsg();
            if ("".equals(msg)) {
                msg = activity.getString(R.string.data_error);
            }
            ToastUtils.show(activity, msg);
        } else {
            ToastUtils.show(activity, activity.getString(R.string.data_error));
        }
    }
}
