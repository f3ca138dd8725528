/*
 * Loads the leave types for ChuqinTypeActivity and drops those not offered on this screen (工伤, 探亲,
 * 公假). It passes the rest to buildCheckBoxGrid together with their count. Request errors and
 * non-zero codes are ignored with no toast, so the grid is simply never built.
 */
package com.bj.subway.ui.activity.user;

import android.app.Activity;

import com.bj.subway.bean.beannew.ChuQinTypeData;
import com.bj.subway.http.callback.ProgressCallback;
import com.lzy.okgo.model.Response;

class ChuQinTypeCallback extends ProgressCallback<ChuQinTypeData> {
    final ChuqinTypeActivity chuqinTypeActivity;
    ChuQinTypeCallback(ChuqinTypeActivity chuqinTypeActivity, Activity activity) {
        super(activity);
        this.chuqinTypeActivity = chuqinTypeActivity;
    }

    @Override
    public void onError(Response<ChuQinTypeData> response) {
    }

    @Override
    public void onSuccess(Response<ChuQinTypeData> response) {
        super.onSuccess(response);
        ChuQinTypeData leaveTypeData = response.body();
        if (leaveTypeData != null && response != null && leaveTypeData.getCode() == 0) {
            this.chuqinTypeActivity.leaveTypes = leaveTypeData.getData();
            // typeCount is decremented for each removal, so it equals leaveTypes.size() when it is
            // passed to buildCheckBoxGrid.
            int typeCount = this.chuqinTypeActivity.leaveTypes.size();
            // An empty server list skips buildCheckBoxGrid. A list whose entries are all filtered
            // out still calls it, with a count of 0.
            if (typeCount > 0) {
                // Leave types that cannot be applied for here are filtered out
                for (int i = this.chuqinTypeActivity.leaveTypes.size() - 1; i >= 0; i--) {
                    // Iterating from the end means a removal shifts only entries already checked,
                    // so none is skipped. For example, removing index 3 of 5 leaves index 2 next
                    // and unchanged.
                    if ("工伤".equals(this.chuqinTypeActivity.leaveTypes.get(i).getLeaveType())) {
                        this.chuqinTypeActivity.leaveTypes.remove(this.chuqinTypeActivity.leaveTypes.get(i));
                        typeCount--;
                    } else if ("探亲".equals(this.chuqinTypeActivity.leaveTypes.get(i).getLeaveType())) {
                        this.chuqinTypeActivity.leaveTypes.remove(this.chuqinTypeActivity.leaveTypes.get(i));
                        typeCount--;
                    } else if ("公假".equals(this.chuqinTypeActivity.leaveTypes.get(i).getLeaveType())) {
                        this.chuqinTypeActivity.leaveTypes.remove(this.chuqinTypeActivity.leaveTypes.get(i));
                        typeCount--;
                    }
                }
                this.chuqinTypeActivity.buildCheckBoxGrid(this.chuqinTypeActivity.leaveTypes, typeCount);
            }
        }
    }
}
