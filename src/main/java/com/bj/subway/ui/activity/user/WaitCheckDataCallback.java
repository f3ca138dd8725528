/*
 * Loads the check types for WaitCheckActivity's filter list. A code-0 response with a non-empty
 * list shows tvTitleRight, replaces checkTypes, renames "补卡" entries to "打卡", rebuilds the three
 * per-page selection arrays with nothing selected, and refreshes the adapter. Any other code, or
 * an empty list, leaves the activity unchanged and shows no message.
 */
package com.bj.subway.ui.activity.user;

import android.app.Activity;
import android.view.View;

import com.bj.subway.R;
import com.bj.subway.bean.SelectCheckTypeData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;

class WaitCheckDataCallback extends ProgressCallback<SelectCheckTypeData> {
    final WaitCheckActivity activity;

    WaitCheckDataCallback(WaitCheckActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<SelectCheckTypeData> response) {
        super.onSuccess(response);
        SelectCheckTypeData body = response.body();
        // A null body shows data_error and stops.
        if (response == null || body == null) {
            ToastUtils.show(activity, activity.getString(R.string.data_error));
            return;
        }
        if (body.getCode() == 0 && body.getData().getList() != null
                && body.getData().getList().size() > 0) {
            activity.tvTitleRight.setVisibility(View.VISIBLE);
            activity.checkTypes.clear();
            activity.checkTypes.addAll(body.getData().getList());
            for (int i = 0; i < activity.checkTypes.size(); i++) {
                // Only the display name is changed; the applyType reported to the filter listeners
                // is untouched.
                if ("补卡".equals(activity.checkTypes.get(i).getApplyTypeName())) {
                    activity.checkTypes.get(i).setApplyTypeName("打卡");
                }
            }
            // The three arrays must match checkTypes in length, because the item and page
            // listeners index checkTypes with the same index. Rebuilding them also drops any
            // earlier selections.
            activity.typeSelected = new boolean[activity.checkTypes.size()];
            activity.statusSelected = new boolean[activity.checkTypes.size()];
            activity.timeSelected = new boolean[activity.checkTypes.size()];
            for (int i = 0; i < activity.checkTypes.size(); i++) {
                activity.typeSelected[i] = false;
                activity.statusSelected[i] = false;
                activity.timeSelected[i] = false;
            }
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(Response<SelectCheckTypeData> response) {

    }
}
