/*
 * Loads the feedback types for SuggestActivity. On code 0 it stores the list on the activity,
 * places it in the spinner through a SuggestTypeAdapter and preselects the first type. Any other
 * code or a missing body shows a toast.
 */
package com.bj.subway.ui.activity.user;

import android.app.Activity;

import com.bj.subway.R;
import com.bj.subway.bean.FeedbackTypeData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;

class SuggestTypeCallback extends ProgressCallback<FeedbackTypeData> {
    final SuggestActivity activity;

    SuggestTypeCallback(SuggestActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<FeedbackTypeData> response) {
        // Lets ProgressCallback run its own success handling before the reply is read.
        super.onSuccess(response);

        if(response != null && response.body() != null) {
            FeedbackTypeData data = response.body();
            if(data.getCode() == 0) {
                // The activity field is assigned before the adapter is built, because
                // SuggestTypeAdapter reads labels from this same field.
                activity.feedbackTypes = data.getData();
                SuggestTypeAdapter adapter = new SuggestTypeAdapter(this, activity, activity.feedbackTypes, R.layout.dialog_address_item);
                activity.spSuggest.setAdapter(adapter);
                // With an empty list the spinner stays empty and selectedType keeps its earlier
                // value. Otherwise the first type is both shown and recorded.
                if(activity.feedbackTypes.size() > 0) {
                    activity.spSuggest.setSelection(0);
                    activity.selectedType = activity.feedbackTypes.get(0);
                }
            }else {
                String msg = response.body().getMsg();
                // The fallback applies only when msg is null. An empty msg gives an empty toast.
                ToastUtils.show(activity, msg == null ? activity.getString(R.string.data_error) : msg);
            }
        }else {
            ToastUtils.show(activity, activity.getString(R.string.data_error));
        }
    }

    @Override
    public void onError(Response<FeedbackTypeData> response) {

    }
}
