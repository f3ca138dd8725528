/*
 * Fills MyCheckActivity's list of check types from a server reply and resets its three selection
 * arrays to match. On code 0 with a non-empty list, it replaces checkTypes, relabels one type,
 * allocates pendingChecked, approvedChecked and rejectedChecked, and asks gridAdapter to redraw. A
 * null body shows a data-error toast, while other codes and onError leave the screen unchanged.
 */
package com.bj.subway.ui.activity.user;

import android.app.Activity;
import android.view.View;

import com.bj.subway.R;
import com.bj.subway.bean.SelectCheckTypeData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;

class CheckTypeCallback extends ProgressCallback<SelectCheckTypeData> {
    final MyCheckActivity activity;

    CheckTypeCallback(MyCheckActivity activity, Activity activity1) {
        super(activity1);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<SelectCheckTypeData> response) {
        super.onSuccess(response);
        final SelectCheckTypeData data = response.body();
        if (response == null || data == null) {
            ToastUtils.show(activity, activity.getString(R.string.data_error));
            return;
        }
        if (data.getCode() == 0) {
            // A null or empty list returns early, so the title's right-hand view, the previous
            // types and the old arrays are all kept.
            if (data.getData().getList() == null || data.getData().getList().size() <= 0) {
                return;
            }
            activity.tvTitleRight.setVisibility(View.VISIBLE);
            activity.checkTypes.clear();
            activity.checkTypes.addAll(data.getData().getList());

            for (int i = 0; i < activity.checkTypes.size(); i++) {
                // Only labels equal to "补卡" are changed, to "打卡"; every other label stays as
                // returned.
                if ("补卡".equals(activity.checkTypes.get(i).getApplyTypeName())) {
                    activity.checkTypes.get(i).setApplyTypeName("打卡");
                }
            }

            // The arrays are reallocated so their lengths always equal checkTypes.size(); for
            // example, 4 types give three arrays of 4 false entries.
            activity.pendingChecked = new boolean[activity.checkTypes.size()];
            activity.approvedChecked = new boolean[activity.checkTypes.size()];
            activity.rejectedChecked = new boolean[activity.checkTypes.size()];

            for (int i = 0; i < activity.checkTypes.size(); i++) {
                activity.pendingChecked[i] = false;
                activity.approvedChecked[i] = false;
                activity.rejectedChecked[i] = false;
            }

            activity.gridAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(Response<SelectCheckTypeData> response) {
    }
}
