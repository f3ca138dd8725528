/*
 * Handles the response of the feedback list request. On code 0 it stores the returned entries on
 * the activity and attaches a new FeedbackListAdapter to the activity's list view. A missing body
 * or any other code shows the data_error toast instead.
 */
package com.bj.subway.ui.activity.user;

import android.app.Activity;

import com.bj.subway.R;
import com.bj.subway.bean.FeedbackListData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;

class FeedbackListCallback extends ProgressCallback<FeedbackListData> {
    final FeedbackActivity activity;

    FeedbackListCallback(FeedbackActivity feedbackActivity, Activity hostActivity) {
        super(hostActivity);
        this.activity = feedbackActivity;
    }

    @Override
    public void onSuccess(Response<FeedbackListData> response) {
        super.onSuccess(response);
        if (response == null || response.body() == null) {
            ToastUtils.show(this.activity, this.activity.getString(R.string.data_error));
            return;
        }
        FeedbackListData body = response.body();
        if (body.getCode() == 0) {
            // opinionList must be assigned before the adapter is built, because both the adapter
            // and the item click listener read rows through this field.
            this.activity.opinionList = body.getData();
            this.activity.lv.setAdapter(new FeedbackListAdapter(this, this.activity, this.activity.opinionList, R.layout.item_lv_feedback));
            return;
        }
        ToastUtils.show(this.activity, this.activity.getString(R.string.data_error));
    }

    @Override
    public void onError(Response<FeedbackListData> response) {
    }
}
