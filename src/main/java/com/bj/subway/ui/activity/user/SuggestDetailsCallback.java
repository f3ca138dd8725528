/*
 * Fills SuggestActivity with a stored feedback entry. On code 0 it sets the user's text and the
 * reply text. It then either hides the image label and grid when there is no image, or shows the
 * single image through a new ImageSelectAdapter. Any non-zero code or missing body shows
 * data_error.
 */
package com.bj.subway.ui.activity.user;

import android.app.Activity;
import android.view.View;

import com.bj.subway.R;
import com.bj.subway.bean.FeedbackDetailsData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.ui.select.ImageSelectAdapter;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;

class SuggestDetailsCallback extends ProgressCallback<FeedbackDetailsData> {
    final SuggestActivity activity;

    SuggestDetailsCallback(SuggestActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<FeedbackDetailsData> response) {
        // Lets ProgressCallback run its own success handling before the reply is read.
        super.onSuccess(response);

        if(response != null && response.body() != null) {
            FeedbackDetailsData data = response.body();
            if(data.getCode() == 0) {
                // data.getData() is read without a null check, so a code-0 reply must carry a data
                // object.
                activity.myContent.setText(data.getData().getText());
                activity.reply.setText(data.getData().getRevertText());
                // A null image and an empty string are both treated as no image.
                if(data.getData().getOpinionImage() == null || "".equals(data.getData().getOpinionImage())) {
                    //无图
                    activity.tvImg.setVisibility(View.GONE);
                    activity.gvImg.setVisibility(View.GONE);
                }else {
                    // The list is cleared before the one image string is added, so the grid shows
                    // exactly one entry even if earlier calls had filled the list.
                    activity.uploadedImages.clear();
                    activity.uploadedImages.add(data.getData().getOpinionImage());
                    // The adapter is given the activity, the one-entry list and 2 as its third
                    // argument, and it replaces any adapter the grid had.
                    ImageSelectAdapter adapter = new ImageSelectAdapter(activity, activity.uploadedImages, 2);
                    activity.gvImg.setAdapter(adapter);
                }
            }else {
                // A non-zero code shows the generic data_error text, not the server's message.
                ToastUtils.show(activity, activity.getString(R.string.data_error));
            }
        }else {
            ToastUtils.show(activity, activity.getString(R.string.data_error));
        }
    }

    @Override
    public void onError(Response<FeedbackDetailsData> response) {

    }
}
