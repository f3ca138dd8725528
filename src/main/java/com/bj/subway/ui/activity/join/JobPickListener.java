/*
 * Applies a SingleSelectDialog choice to its TextView and records the matching id on
 * ImproveInfoActivity. For tv_learn_type it reads the dicId from practiceTypes. For tv_job it
 * reads the station_id from the first non-empty stationListLevel list. The index is used directly
 * as a position in whichever list is read.
 */
package com.bj.subway.ui.activity.join;

import android.widget.TextView;

import com.bj.subway.R;
import com.bj.subway.bean.ImproveInfoData;
import com.bj.subway.bean.PracticeTypeData;
import com.bj.subway.ui.dialog.SingleSelectDialog;

final class JobPickListener implements SingleSelectDialog.OnValueSelectedListener {
  final ImproveInfoActivity activity;

  final TextView textView;

  JobPickListener(ImproveInfoActivity activity, TextView textView) {
    this.activity = activity;
    this.textView = textView;
  }

  @Override
  public void onValueSelected(String value, int index) {
    // The "none" option clears the field
    if (value.equals("无")) {
      textView.setText("");
    } else {
      textView.setText(value);
    }
    // The id lookup runs even when the none option has cleared the text, so index still selects an
    // entry from the list.
    switch (textView.getId()) {
      case R.id.tv_learn_type:
        activity.practiceType = ((PracticeTypeData.DataBean) activity.practiceTypes.get(index)).getDicId();
        break;
      case R.id.tv_job:
        // The levels are checked in order 1, 2, 3. The first list that is non-null and non-empty
        // is used, cast to its own StationListBean type. If all three are empty, stationId keeps
        // its previous value.
        if (activity.stationListLevel1 != null && activity.stationListLevel1.size() > 0) {
          activity.stationId = ((ImproveInfoData.DataBean.TreeBean.DeptStaModeBean.StationListBean) activity.stationListLevel1.get(index)).getStation_id();
        }else if (activity.stationListLevel2 != null && activity.stationListLevel2.size() > 0) {
          activity.stationId = ((ImproveInfoData.DataBean.TreeBean.DeptStaModeBean.SonListBean.StationListBean) activity.stationListLevel2.get(index)).getStation_id();
        }else if (activity.stationListLevel3 != null && activity.stationListLevel3.size() > 0) {
          activity.stationId = ((ImproveInfoData.DataBean.TreeBean.DeptStaModeBean.SonListBean.SonListBeanTwo.StationListBean) activity.stationListLevel3.get(index)).getStation_id();
        }
        break;
    }
  }
}
