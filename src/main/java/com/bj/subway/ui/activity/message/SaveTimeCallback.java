/*
 * Handles the server reply to a save-time change made on SaveMsgSaveTimeActivity. On code 0 it
 * sets result 203 carrying the chosen label. Any reply with a body then unchecks the other boxes
 * and closes the screen, while an error only shows a toast and leaves the screen open.
 */
package com.bj.subway.ui.activity.message;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.bj.subway.R;
import com.bj.subway.bean.MessageSaveTimeSetData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;

class SaveTimeCallback extends ProgressCallback<MessageSaveTimeSetData> {

    /**
     * Label text of the tapped box, handed back to the caller; view is the tapped checkbox itself.
     */
    final String saveTime ;
    final View view;
    final SaveTimeClickListener listener;

    SaveTimeCallback(SaveTimeClickListener listener, Activity activity, String saveTime, View v ){
        super(activity);
        this.listener = listener;
        this.saveTime = saveTime;
        this.view = v;
    }

    @Override
    public void onSuccess(Response<MessageSaveTimeSetData> response) {
        super.onSuccess(response);
        MessageSaveTimeSetData data = response.body();
        if (response == null || data == null) {
            ToastUtils.show(listener.activity, listener.activity.getString(R.string.data_error));
        } else {
            if (data.getCode() == 0) {
                Intent intent = new Intent();
                //把返回数据存入Intent
                intent.putExtra("saveTime", saveTime);
                //设置返回数据
                listener.activity.setResult(203, intent);
            }
            // This runs for non-zero codes too, so a rejected change still closes the screen, only
            // without the 203 result.
            for (CheckBox checkBox1 : listener.activity.checkBoxes) {
                // Boxes are compared by id, so the tapped box keeps its checked state.
                if (!(view.getId() == checkBox1.getId())) {
                    checkBox1.setChecked(false);
                }
            }
            listener.activity.finish();
        }
    }

    @Override
    public void onError(Response<MessageSaveTimeSetData> response) {
        ToastUtils.show(listener.activity, listener.activity.getString(R.string.data_error));
    }
}
