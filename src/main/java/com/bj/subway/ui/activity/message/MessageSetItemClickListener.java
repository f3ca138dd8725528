/*
 * Turns a tap on a row of MessageSetActivityNew's settings list into a request that flips that
 * row's push setting. It reads configId and msgType from the dataList entry at the same position.
 * It then reads the row's switch and posts the opposite state as JSON with the user's token.
 * SetConfigCallback changes the switch only after the server replies.
 */
package com.bj.subway.ui.activity.message;

import android.util.ArrayMap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Switch;

import com.bj.subway.R;
import com.bj.subway.bean.MessageSetData;
import com.bj.subway.http.HttpRequests;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.utils.JsonUtils;

import java.util.Map;

class MessageSetItemClickListener implements AdapterView.OnItemClickListener {
    final MessageSetActivityNew activity;

    MessageSetItemClickListener(MessageSetActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        System.out.println ("我被点了+++++++++++++++++++++++++" + position);
        MessageSetData.DataBean bean = activity.dataList.get (position);
        int configId = bean.getConfigId ();
        int msgType = bean.getMsgType ();
        Switch swith = (Switch) view.findViewById (R.id.swith);
        boolean isChecked = swith.isChecked ();

        //state	0关1开
        int state = isChecked ? 0 : 1;

        // Every value is put in as a string, so configId 7 becomes "7" in the JSON.
        Map<String, String> map = new ArrayMap<String, String> ();
        map.put ("configId", configId + "");
        map.put ("msgType", msgType + "");
        map.put ("state", state + "");

        // The switch and its state at tap time go to SetConfigCallback, which sets the switch to
        // the opposite value when the reply arrives.
        HttpRequests.postJsonWithToken ("http://203.0.113.10:8080/subway/appUser/setMyJPushMsgConf", JsonUtils.toJson (map), this, AppPrefs.getToken (activity), new SetConfigCallback (this, activity, swith, isChecked));

    }
}
