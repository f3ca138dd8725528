/*
 * Applies a single-select dialog choice on the ranking screen, branching on which text view opened
 * the dialog. A department pick stores the id as a string, loads its stations unless the id is 0,
 * resets the station label and id, and always requests the ranking. A station pick takes the id
 * from the first non-empty station list, and requests the ranking only when the label is not the
 * reset text.
 */
package com.bj.subway.ui.activity.learn;

import android.widget.TextView;

import com.bj.subway.R;
import com.bj.subway.bean.ImproveInfoData;
import com.bj.subway.bean.beannew.StationData;
import com.bj.subway.ui.dialog.SingleSelectDialog;

class PaihangItemSelectCallback implements SingleSelectDialog.OnValueSelectedListener {
    private final ChengjiPaihangActivity activity;
    private final TextView view;

    PaihangItemSelectCallback(ChengjiPaihangActivity activity, TextView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onValueSelected(String value, int position) {
        switch (view.getId()) {
            case R.id.tv_paiexun_bumen:
                activity.tvPaiexunBumen.setText(activity.deptNames.get(position));
                activity.selectedDeptId =
                        activity.deptStations.get(position).getDepartId() + "";
                // A department id of 0 is turned into an empty string before the request below.
                // For example, id 12 loads the stations for 12 and requests the ranking with "12",
                // while id 0 requests with "" for both department and station.
                if (Integer.parseInt(activity.selectedDeptId) != 0) {
                    activity.collectStations(Integer.parseInt(activity.selectedDeptId));
                } else {
                    activity.selectedDeptId = "";
                }
                activity.tvPaiexunZhanqu.setText("全部岗位");
                activity.selectedStationId = "";
                activity.requestRankList(activity.selectedDeptId + "", activity.selectedStationId +
                        "");
                break;
            case R.id.tv_peixun_gangwei:
                activity.tvPaiexunZhanqu.setText(activity.stationNames.get(position));
                // The position indexes stationNames and the chosen station list in parallel. The
                // lists are checked in the order deptStationList, sonStationList,
                // sonTwoStationList.
                if (activity.deptStationList != null && activity.deptStationList.size() > 0) {
                    activity.selectedStationId =  activity.deptStationList.get(position).getStation_id() + "";
                } else if (activity.sonStationList != null && activity.sonStationList.size() > 0) {
                    activity.selectedStationId = activity.sonStationList.get(position).getStation_id() + "";
                } else if (activity.sonTwoStationList != null && activity.sonTwoStationList.size() > 0) {
                    activity.selectedStationId = activity.sonTwoStationList.get(position).getStation_id() + "";
                }
                // This is the same text a department pick sets. Picking an entry with that name
                // updates the station id but sends no request.
                if (!activity.tvPaiexunZhanqu.getText().toString().trim().equals("全部岗位")) {
                    activity.requestRankList(activity.selectedDeptId, activity.selectedStationId);
                }
                break;

        }
    }
}
