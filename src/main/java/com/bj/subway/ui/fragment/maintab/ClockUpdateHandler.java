/*
 * Applies the beacon results that BeaconScanListener posts. Messages 1 and 3 mark the shang or xia
 * side as in range; 2 and 4 fall back to the location-based UI. The found flags set here are read
 * by the scan listener so that it does not repost 1 or 3.
 */
package com.bj.subway.ui.fragment.maintab;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * 更新 ui 的 handler
 */
class ClockUpdateHandler extends Handler {
    final ClockFragment fragment;

    ClockUpdateHandler(ClockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // Any other what value, 0 included, is ignored.
        switch (msg.what) {
            case 1:
                // 上班
                if (fragment. onDuty && fragment. signMode) {
                    fragment.signShangAddress.setText("考勤范围内(蓝牙)");
                    fragment.setSignRangeText(1, "");
                } else {
                    fragment.tvClockDesShang.setText("考勤范围内(蓝牙)");
                    fragment.imgRefreshShang.setVisibility(View.GONE);
                    fragment.setShangRangeText("");
                }
                // While this flag is true, the scan listener stops posting message 1.
                fragment.shangBeaconFound = true;
                break;
            case 2:
                // 上班
                fragment.updateShangLocationUi();
                // Clearing the flag lets the next shang match post message 1 again.
                fragment.shangBeaconFound = false;
                break;
            case 3:
                // 下班
                if (fragment. onDuty && fragment. signMode) {
                    fragment.signXiaAddress.setText("考勤范围内(蓝牙)");
                    fragment.setSignRangeText(2, "");
                } else {
                    fragment.tvClockDesXia.setText("考勤范围内(蓝牙)");
                    fragment.imgRefreshXia.setVisibility(View.GONE);
                    fragment.setXiaRangeText("");
                }
                // Same gating as message 1, for the xia side.
                fragment. xiaBeaconFound = true;
                break;
            case 4:
                // 下班
                fragment.updateXiaLocationUi();
                fragment.xiaBeaconFound = false;
                break;
        }
    }
}
