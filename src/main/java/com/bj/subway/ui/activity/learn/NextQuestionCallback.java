/*
 * Handles the response after the current question's answer is sent. Code 0 sets the button to
 * "下一题" (next question) and clears tempAnswer and selectedAnswer so the next question starts with
 * no selection. Every failure path puts back "确定" (confirm) and shows a toast.
 */
package com.bj.subway.ui.activity.learn;

import android.app.Activity;

import com.bj.subway.R;
import com.bj.subway.bean.BaseData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;

class NextQuestionCallback extends ProgressCallback<BaseData> {
    final DaTiActivity activity;

    NextQuestionCallback(DaTiActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(Response<BaseData> response) {
        // The label is reset before the body is read, so the button is back to confirm on any
        // error.
        activity.nextTi.setText("确定");
        BaseData body = response.body();
        if (response == null || body == null) {
            ToastUtils.show(activity, activity.getResources().getString(R.string.data_error));
            return;
        }
        ToastUtils.show(activity, body.getMsg());
    }

    @Override
    public void onSuccess(Response<BaseData> response) {
        BaseData body = response.body();
        if (response == null || body == null) {
            ToastUtils.show(activity, activity.getResources().getString(R.string.data_error));
            activity.nextTi.setText("确定");
            return;
        }
        if (body.getCode() == 0) {
            activity.nextTi.setText("下一题");
            // An empty tempAnswer unlocks single-choice taps in AnswerOptionClickListener for the
            // next question.
            activity.tempAnswer = "";
            activity.selectedAnswer = "";  //重启默认设置！
        } else {
            // On a non-zero code both answer strings are kept, so the user's selection survives
            // for another try.
            activity.nextTi.setText("确定");
            ToastUtils.show(activity, body.getMsg());
        }
    }
}
