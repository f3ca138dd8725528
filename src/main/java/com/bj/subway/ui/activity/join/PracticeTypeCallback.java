/*
 * Handles the practice-type request for ImproveInfoActivity. On success it replaces the activity's
 * practiceTypes list and opens a single-choice dialog for tvLearnType; on failure it shows a
 * toast.
 */
package com.bj.subway.ui.activity.join;

import android.app.Activity;
import android.text.TextUtils;

import com.bj.subway.R;
import com.bj.subway.bean.PracticeTypeData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.List;

class PracticeTypeCallback extends ProgressCallback<PracticeTypeData> {
    final ImproveInfoActivity activity;

    PracticeTypeCallback(ImproveInfoActivity improveInfoActivity, Activity activity) {
        super(activity);
        this.activity = improveInfoActivity;
    }

    @Override
    public void onSuccess(Response<PracticeTypeData> response) {
        super.onSuccess(response);
        PracticeTypeData data = response.body();
        if (response == null || data == null) {
            ToastUtils.show(this.activity, this.activity.getString(R.string.data_error));
        } else if (data.getCode() == 0) {
            List<PracticeTypeData.DataBean> dataBeans = data.getData();
            // An empty or null list leaves practiceTypes as it was and opens no dialog.
            if (dataBeans != null && dataBeans.size() > 0) {
                this.activity.practiceTypes.clear();
                this.activity.practiceTypes.addAll(dataBeans);
                // The option texts keep the list order, so the index chosen in the dialog lines up
                // with the same index in practiceTypes.
                String[] objs = new String[dataBeans.size()];
                for (int i = 0; i < dataBeans.size(); i++) {
                    objs[i] = dataBeans.get(i).getTypeValue();
                }
                this.activity.showSingleChoiceDialog(this.activity.tvLearnType, objs);
            }
        } else {
            String msg = response.body().getMsg();
            // When the server sends no message, the generic data_error string is shown instead.
            if (msg == null) {
                msg = this.activity.getString(R.string.data_error);
            }
            ToastUtils.show(this.activity, msg);
        }
    }

    @Override
    public void onError(Response<PracticeTypeData> response) {
        // With no response or no body, net_error is shown; a present but empty message also falls
        // back to net_error.
        if (response == null || response.body() == null) {
            ToastUtils.show(this.activity, this.activity.getString(R.string.net_error));
            return;
        }
        String msg = response.body().getMsg();
        if (TextUtils.isEmpty(msg)) {
            msg = this.activity.getString(R.string.net_error);
        }
        ToastUtils.show(this.activity, msg);
    }
}
