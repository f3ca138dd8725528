/*
 * Callback for a string request from the common message list that only logs: on success it prints
 * the response message followed by a run of equals signs to standard output, and errors produce no
 * output at all.
 */
package com.bj.subway.ui.activity.message;

import android.app.Activity;

import com.bj.subway.http.callback.ProgressCallback;
import com.lzy.okgo.model.Response;

class PrintCallback extends ProgressCallback<String> {
    final CommMessageListActivity listActivity;

    PrintCallback(CommMessageListActivity commActivity, Activity activity ){
        super(activity);
        this.listActivity = commActivity;
    }

    @Override
    public void onError(Response<String> response) {

    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        System.out.println(response.message() + "==========");
    }
}
