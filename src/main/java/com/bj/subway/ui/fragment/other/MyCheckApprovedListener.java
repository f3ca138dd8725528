/*
 * Handles the host activity's approved-list result. Unless num is -1, it stores type as the
 * fragment's applyType and starts an auto refresh, which reloads page 1 with that filter.
 */
package com.bj.subway.ui.fragment.other;

import com.bj.subway.ui.activity.user.MyCheckActivity;

class MyCheckApprovedListener implements MyCheckActivity.ApprovedListener {
    final MyCheckFragment fragment;

    MyCheckApprovedListener(MyCheckFragment myCheckFragment) {
        this.fragment = myCheckFragment;
    }

    @Override
    public void onResult(int num, String type) {
        if (num != -1) {
            fragment.applyType = type;
            fragment.smartRefreshLayout.autoRefresh();
        }
    }
}
