/*
 * Handles the response of the request that loads an exam's start-screen details for
 * KaishiDatiActivity. With code 0 it fills the exam-type, pass-rule and question-count/duration
 * labels and passes the data to fillTiList. A missing body, another code or a request error
 * disables the start button, and failures are reported as toasts. Null numeric fields are shown as
 * "0".
 */
package com.bj.subway.ui.activity.learn;

import android.app.Activity;

import com.bj.subway.R;
import com.bj.subway.bean.beannew.KaishiDatiData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;

class KaishiDatiCallback extends ProgressCallback<KaishiDatiData> {
    final KaishiDatiActivity activity;

    KaishiDatiCallback(KaishiDatiActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<KaishiDatiData> response) {
        // The body is stored before the check, so activity.data ends up null when the body is
        // missing.
        activity.data = response.body();
        if (response == null || activity.data == null) {
            ToastUtils.show(activity, activity.getString(R.string.data_error));
            activity.disableStartButton();
            return;
        }
        if (activity.data.getCode() == 0) {
            activity.tvTestType.setText(activity.data.getData().getMbName());
            // Example: a pass mark of "60" shows "60分以上"; a null value shows "0分以上".
            String heGeFenShu = activity.data.getData().getHeGeFenShu() == null ? "0" : activity.data.getData().getHeGeFenShu();
            activity.tvPassRule.setText(heGeFenShu + "分以上");
            String tmSum = activity.data.getData().getTmSum() == null ? "0" : activity.data.getData().getTmSum();
            String kaoShiShiJian = activity.data.getData().getKaoShiShiJian() == null ? "0" : activity.data.getData().getKaoShiShiJian();
            // Example: tmSum "50" and kaoShiShiJian "90" give "共50道题,90分钟".
            activity.tvTestDetail.setText("共" + tmSum + "道题," + kaoShiShiJian + "分钟");
            activity.fillTiList(activity.data);
        } else {
            // A non-zero code blanks all three labels and blocks starting the exam.
            activity.disableStartButton();
            activity.tvTestType.setText("");
            activity.tvPassRule.setText("");
            activity.tvTestDetail.setText("");
        }
        // Reached only after the code check; the early return above skips this call.
        super.onSuccess(response);
    }

    @Override
    public void onError(Response<KaishiDatiData> response) {
        KaishiDatiData body = response.body();
        activity.disableStartButton();
        if (response == null || body == null) {
            ToastUtils.show(activity, activity.getString(R.string.data_error));
            return;
        }
        // Shows the server's own message when an error response carries a body.
        ToastUtils.show(activity, body.getMsg());
    }
}
