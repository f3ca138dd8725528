/*
 * Handles the server reply to the final apply-card submission. A reply with code 0 marks the
 * activity RESULT_OK and closes it. A missing body, a nonzero code or a network error shows a
 * message, clears activity.submitting and sets activity.uploadIndex back to 0. onFinish dismisses
 * the loading dialog and puts the empty add-photo entry back at the end of activity.photoPaths.
 */
package com.bj.subway.ui.activity.clock;

import android.app.Activity;
import android.text.TextUtils;

import com.bj.subway.R;
import com.bj.subway.bean.ClockData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;

class ApplyCardSubmitCallback extends ProgressCallback<ClockData> {
    final ApplyCardActivity activity;

    ApplyCardSubmitCallback(ApplyCardActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<ClockData> response) {
        super.onSuccess(response);

        ClockData data = response.body();
        if (response == null || data == null) {
            ToastUtils.show(activity, activity.getString(R.string.data_error));
            activity.submitting = false;
            activity.uploadIndex = 0;
        } else {
            // Code 0 is success, and setResult comes before finish so the result goes out with the
            // closing activity.
            if (data.getCode() == 0) {
                activity.setResult(Activity.RESULT_OK);
                ToastUtils.show(activity, "提交申请成功");
                activity.finish();
            } else {
                // On a rejected reply the activity stays open, so the submitting flag and upload
                // index go back to their start state.
                activity.submitting = false;
                activity.uploadIndex = 0;
                String msg = response.body().getMsg();
                // A null server message falls back to the data-error text; an empty message is
                // shown as it is.
                ToastUtils.show(activity, msg == null ? activity.getString(R.string.data_error) : msg);
            }
        }
    }

    @Override
    public void onError(Response<ClockData> response) {
        activity.submitting = false;
        activity.uploadIndex = 0;
        if (response == null || response.body() == null) {
            ToastUtils.show(activity, activity.getString(R.string.net_error));
        } else {
            String msg = response.body().getMsg();
            // Unlike onSuccess, an empty message here is treated like a missing one and replaced
            // by the network-error text.
            ToastUtils.show(activity, TextUtils.isEmpty(msg) ? activity.getString(R.string.net_error) : msg);
        }
    }

    @Override
    public void onFinish() {
        activity.loadingDialog.dismiss();
        // restore the trailing "add photo" slot
        if (activity.photoPaths.size() < 9) {
            // With 4 paths the list becomes 5 entries, ending in ""; with 9 paths the list is full
            // and nothing is added.
            activity.photoPaths.add("");
        }
        super.onFinish();
    }

}
