/*
 * Handles upload replies during an apply-card submission, filling the urls list passed in across
 * replies. Each successful reply appends the returned file URL. When urls holds as many entries as
 * activity.photoPaths, it calls ApplyCardActivity.submitApply with the list. A missing body, a
 * nonzero code or a network error dismisses the loading dialog and shows a message, and then no
 * submission is made. Unlike ApplyCardSubmitCallback, this class never touches the submitting flag
 * or the upload index.
 */
package com.bj.subway.ui.activity.clock;

import android.app.Activity;
import android.text.TextUtils;

import com.bj.subway.R;
import com.bj.subway.bean.FileData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.List;

class ApplyCardUploadCallback extends ProgressCallback<FileData> {
    /**
     * Shared collector of uploaded URLs; entries are appended in the order replies arrive.
     */
    final List urls;
    final ApplyCardActivity activity;

    ApplyCardUploadCallback(ApplyCardActivity activity, Activity context, List urls) {
        super(context);
        this.activity = activity;
        this.urls = urls;
    }

    /**
     * The empty body replaces ProgressCallback's onStart, so none of the base start behaviour runs
     * for uploads.
     */
    @Override
    public void onStart(Request<FileData, ? extends Request> request) {

    }

    @Override
    public void onSuccess(Response<FileData> response) {
        super.onSuccess(response);

        FileData data = response.body();
        if (response == null || data == null) {
            ToastUtils.show(activity, activity.getString(R.string.data_error));
            // No submit follows a failure, so the dialog is closed here; URLs already in the list
            // stay there.
            activity.loadingDialog.dismiss();
        } else {
            if (data.getCode() == 0) {
                urls.add(data.getData().getUrl());
                // submit once every photo has been uploaded
                if (urls.size() == activity.photoPaths.size()) {
                    // For example, with 3 photo paths the first two replies only append, and the
                    // third makes the size 3 and starts the submit.
                    ApplyCardActivity.submitApply(activity, urls);
                }
            } else {
                activity.loadingDialog.dismiss();
                String msg = response.body().getMsg();
                ToastUtils.show(activity, msg == null ? activity.getString(R.string.data_error) : msg);
            }
        }
    }

    @Override
    public void onError(Response<FileData> response) {
        activity.loadingDialog.dismiss();
        if (response == null || response.body() == null) {
            ToastUtils.show(activity, activity.getString(R.string.net_error));
        } else {
            String msg = response.body().getMsg();
            ToastUtils.show(activity, TextUtils.isEmpty(msg) ? activity.getString(R.string.net_error) : msg);
        }
    }
}
