/*
 * Turns a checked save-time box into a request. The box's label is mapped to a code and posted as
 * JSON with the user's token, and SaveTimeCallback handles the reply. Unchecking a box sends
 * nothing and only clears the activity's saveTime.
 */
package com.bj.subway.ui.activity.message;

import android.util.ArrayMap;
import android.view.View;
import android.widget.CheckBox;

import com.bj.subway.http.HttpRequests;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.utils.JsonUtils;

class SaveTimeClickListener implements View.OnClickListener {
    final SaveMsgSaveTimeActivity activity;

    SaveTimeClickListener( SaveMsgSaveTimeActivity activity ){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The loop finds the box whose id matches the clicked view, and each box has its own id,
        // so at most one request goes out per tap.
        for (CheckBox checkBox : activity.checkBoxes) {
            if (checkBox.getId() == v.getId()) {
                if (((CheckBox) v).isChecked()) {
                    String saveTime = checkBox.getText().toString().trim();
                    String saveTime2 = "";
                    // Labels map to codes in list order, for example "3个月" gives "2" and "永久"
                    // gives "4"; a label outside these five leaves the code empty.
                    switch (saveTime) {
                        case "1个月":
                            saveTime2 = "0";
                            break;
                        case "2个月":
                            saveTime2 = "1";
                            break;
                        case "3个月":
                            saveTime2 = "2";
                            break;
                        case "半年":
                            saveTime2 = "3";
                            break;
                        case "永久":
                            saveTime2 = "4";
                            break;
                    }
                    ArrayMap<String, Object> parmas = new ArrayMap<>();
                    parmas.put("saveTime", saveTime2);
                    // The listener itself is passed as the request tag, and the raw label rather
                    // than the code goes to the callback.
                    HttpRequests.postJsonWithToken("http://203.0.113.10:8080/subway/appMessageList/saveMessageTime",
                            JsonUtils.toJson(parmas),this, AppPrefs.getToken(activity), new SaveTimeCallback(this,activity, saveTime, v));
                } else {
                    activity.saveTime="";
                }
            }
        }

    }
}
