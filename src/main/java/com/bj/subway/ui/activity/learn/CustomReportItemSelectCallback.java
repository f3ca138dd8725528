/*
 * Applies a choice from a single-select dialog on the custom report screen, branching on which
 * layout opened the dialog. A department pick sets the department name and id, loads that
 * department's stations unless the id is 0, and resets the station label and selection. A station
 * pick stores the station id taken from whichever station list is filled. The position indexes the
 * activity's name lists and data lists in parallel, so each pair must be built in the same order.
 */
package com.bj.subway.ui.activity.learn;

import android.widget.LinearLayout;

import com.bj.subway.R;
import com.bj.subway.bean.ImproveInfoData;
import com.bj.subway.bean.beannew.StationData;
import com.bj.subway.ui.dialog.SingleSelectDialog;

class CustomReportItemSelectCallback implements SingleSelectDialog.OnValueSelectedListener {
    private final ChengjiBaobiaoZiDingYiActivity activity;
    private final LinearLayout layout;

    CustomReportItemSelectCallback(ChengjiBaobiaoZiDingYiActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onValueSelected(String value, int position) {
        switch (layout.getId()) {
            case R.id.ll_select_bumen:
                activity.tvBumen.setText(activity.deptNameList.get(position));
                activity.deptId = activity.stationDataList.get(position)
                        .getDepartId();
                // An id of 0 skips collectStations, so this call does not rebuild the station
                // lists.
                if (activity.deptId != 0) {
                    activity.collectStations(activity.deptId);
                }
                activity.tvGangwei.setText("全部");
                activity.selectedStationId = null;

                break;
            case R.id.ll_select_gangwei:
                activity.tvGangwei.setText(activity.gangweiNameList.get(position));
                // The first non-empty list is used, checked in the order stationBeans,
                // sonStationBeans, sonTwoStationBeans. If all three are empty, selectedStationId
                // keeps its previous value.
                if (activity.stationBeans != null && activity.stationBeans.size() > 0) {
                    activity.selectedStationId = activity.stationBeans.get(position)
                            .getStation_id();
                } else if (activity.sonStationBeans != null && activity.sonStationBeans.size() > 0) {
                    activity.selectedStationId = activity.sonStationBeans.get(position)
                            .getStation_id();
                } else if (activity.sonTwoStationBeans != null && activity.sonTwoStationBeans.size() > 0) {
                    activity.selectedStationId = activity.sonTwoStationBeans.get(position)
                            .getStation_id();
                }
                break;
        }
    }
}
