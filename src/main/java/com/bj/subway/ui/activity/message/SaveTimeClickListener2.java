/*
 * Opens SaveMsgSaveTimeActivity for a result and passes the shown save-time text, trimmed, as the
 * saveTime extra. The result returns to MessageSetActivityNew under request code 101.
 */
package com.bj.subway.ui.activity.message;

import android.content.Intent;
import android.view.View;

class SaveTimeClickListener2 implements View.OnClickListener {
    final MessageSetActivityNew activity;

    SaveTimeClickListener2(MessageSetActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent ();
        intent.putExtra ("saveTime", activity.tvSaveTime.getText ().toString ().trim ());
        intent.setClass (activity, SaveMsgSaveTimeActivity.class);
        activity.startActivityForResult (intent, 101);
    }
}
