/*
 * Handles the reply to a join-company status check for ApplyCheckunFailFragment. On a code-0 reply
 * it saves the numeric status in AppPrefs, then either redraws the fragment's two-step progress
 * views or hands the result time and check note to the fragment's listener. Non-zero codes and
 * network errors are shown as toasts, falling back to the data_error or net_error string. The
 * status field written here is what ApplyCheckFailClickListener2 reads to choose between checking
 * again and opening MainActivity.
 */
package com.bj.subway.ui.fragment.other;

import android.app.Activity;
import android.text.TextUtils;

import com.bj.subway.R;
import com.bj.subway.bean.CommData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;

class ApplyCheckFailCallback extends ProgressCallback<CommData> {
    /**
     * Fragment whose views, status field and listener this callback writes; it has to be attached
     * when the reply arrives, because getString, getResources and getActivity are called on it.
     */
    final ApplyCheckunFailFragment fragment;

    ApplyCheckFailCallback(ApplyCheckunFailFragment fragmenttmp, Activity activity) {
        super(activity);
        this.fragment = fragmenttmp;
    }

    @Override
    public void onSuccess(Response<CommData> response) {
        super.onSuccess(response);
        CommData commData = response.body();
        if (response == null || commData == null) {
            ToastUtils.show(this.fragment.getActivity(), this.fragment.getString(R.string.data_error));
        } else if (commData.getCode() == 0) {
            // Integer.parseInt throws NumberFormatException on a non-numeric joinOrnot, so the
            // stored value depends on the server sending a digit string; "2" is stored as 2.
            AppPrefs.setCheckStatus(this.fragment.getActivity(), Integer.parseInt(commData.getData().getJoinOrnot()));
            switch (commData.getData().getJoinOrnot()) {
                // Status 1 highlights the checking step with the bordered circle and accent text,
                // sets the literal button and status texts, and shows a wait toast; status 0 makes
                // the next button click check again.
                case "1":
                    this.fragment.viewChecking.setBackgroundResource(R.drawable.shape_circle_c8c8c8_border);
                    this.fragment.viewCheckSucess.setBackgroundResource(R.drawable.shape_circle_c8c8c8);
                    this.fragment.tvChecking.setTextColor(this.fragment.getResources().getColor(R.color.colorAccent));
                    this.fragment.tvCheckSucess.setTextColor(this.fragment.getResources().getColor(R.color.color_969696));
                    this.fragment.tvStart.setText("\u5237\u65b0\u72b6\u6001");
                    this.fragment.tvStatus.setText("\u52a0\u5165\u4f01\u4e1a\u5ba1\u6838\u4e2d");
                    ToastUtils.show(this.fragment.getActivity(), "\u8bf7\u7a0d\u7b49");
                    this.fragment.status = 0;
                    return;
                // Status 2 moves the highlight to the success step; status 1 makes the next button
                // click open MainActivity.
                case "2":
                    this.fragment.viewChecking.setBackgroundResource(R.drawable.shape_circle_c8c8c8);
                    this.fragment.viewCheckSucess.setBackgroundResource(R.drawable.shape_circle_c8c8c8_border);
                    this.fragment.tvChecking.setTextColor(this.fragment.getResources().getColor(R.color.color_969696));
                    this.fragment.tvCheckSucess.setTextColor(this.fragment.getResources().getColor(R.color.colorAccent));
                    this.fragment.tvStart.setText("\u5f00\u59cb\u4f7f\u7528");
                    this.fragment.tvStatus.setText("\u52a0\u5165\u4f01\u4e1a\u5ba1\u6838\u901a\u8fc7");
                    this.fragment.status = 1;
                    return;
                // Status 3 changes no views here: the result time and check note go to the
                // fragment's listener, and nothing happens when no listener is set.
                case "3":
                    if (this.fragment.listener != null) {
                        this.fragment.listener.onStatusResult(commData.getData().getResultTime(), commData.getData().getCheckNote());
                        return;
                    }
                    return;
                // Any other value is already saved to AppPrefs, but the views and the status field
                // stay as they were.
                default:
                    return;
            }
        } else {
            // A null message falls back to data_error, but an empty message is shown as it is.
            String strMsg = response.body().getMsg();
            ToastUtils.show(this.fragment.getActivity(), strMsg == null ? this.fragment.getString(R.string.data_error) : strMsg);
        }
    }


    @Override
    public void onError(Response<CommData> response) {
        // A missing response or body shows net_error.
        if (response == null || response.body() == null) {
            ToastUtils.show(this.fragment.getActivity(), this.fragment.getString(R.string.net_error));
            return;
        }
        String strMsg = response.body().getMsg();
        // Unlike onSuccess, an empty message also falls back here, because TextUtils.isEmpty
        // covers both null and "".
        ToastUtils.show(this.fragment.getActivity(), TextUtils.isEmpty(strMsg) ? this.fragment.getString(R.string.net_error) : strMsg);
    }
}
