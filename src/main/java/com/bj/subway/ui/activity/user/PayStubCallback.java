/*
 * Stores a pay stub reply on MyPayStubActivity and refreshes its list. On code 0 it saves the data
 * bean as payData, replaces payStubList with the returned entries and notifies adapter. In mode 1
 * it exports payData through ExcelExporter before refreshing. A null body or transport error shows
 * the data-error toast, and a non-zero code shows the server's msg.
 */
package com.bj.subway.ui.activity.user;

import android.app.Activity;

import com.bj.subway.R;
import com.bj.subway.bean.beannew.PayStubData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ExcelExporter;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;

class PayStubCallback extends ProgressCallback<PayStubData> {
    final MyPayStubActivity activity;
    final int mode;

    PayStubCallback(MyPayStubActivity activity, Activity activity1, int mode) {
        super(activity1);
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onError(Response<PayStubData> response) {
        ToastUtils.show(activity, activity.getResources().getString(R.string.data_error));
    }

    @Override
    public void onSuccess(Response<PayStubData> response) {
        super.onSuccess(response);
        PayStubData data = response.body();
        if (response == null || data == null) {
            ToastUtils.show(activity, activity.getResources().getString(R.string.data_error));
            return;
        }
        if (data.getCode() == 0) {
            PayStubData.DataBean dataBean = data.getData();
            activity.payData = data.getData();
            // mode 1 exports right after loading. Any exception from the export is only printed,
            // and the list refresh below still runs.
            if (mode == 1) {
                try {
                    ExcelExporter.exportPayStub(activity, activity.payData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The list is cleared before refilling, so a reply whose data bean or list is null
            // leaves payStubList empty rather than holding old rows.
            if (activity.payStubList != null) {
                activity.payStubList.clear();
            }
            if (dataBean != null && dataBean.getList() != null) {
                activity.payStubList.addAll(dataBean.getList());
            }
            activity.adapter.notifyDataSetChanged();
        } else {
            ToastUtils.show(activity, data.getMsg());
        }
    }
}
