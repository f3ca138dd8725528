/*
 * Handles the reply to SettingActivity's logout request. If the reply has a body with code 0,
 * every activity tracked by MyApplication is finished, all stored preferences are cleared and
 * LoginActivity is started. Any other reply code shows the server's message, or data_error when
 * that message is null. A network failure shows the body's message or the net_error text.
 */
package com.bj.subway.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.bj.subway.MyApplication;
import com.bj.subway.R;
import com.bj.subway.bean.BaseData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.ui.activity.login.LoginActivity;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;

class SettingLogoutCallback extends ProgressCallback<BaseData> {
    final SettingActivity activity;

    SettingLogoutCallback(SettingActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<BaseData> response) {
        // Lets ProgressCallback run its own success handling before the reply is checked.
        super.onSuccess(response);

        BaseData resultData = response.body();
        if (response != null && resultData != null) {
            if (resultData.getCode() == 0) {
                // The steps run in order: tracked activities are closed, AppPrefs.clearAll runs,
                // and only then is the login screen started. Saved preferences are therefore
                // cleared before LoginActivity opens.
                MyApplication.getInstance().finishAllActivities();
                AppPrefs.clearAll(activity);
                activity.startActivity(new Intent(activity, LoginActivity.class));
            } else {
                String msg = response.body().getMsg();
                // Uses the null-only fallback, so an empty msg gives an empty toast.
                ToastUtils.show(activity, msg == null ? activity.getString(R.string.data_error) : msg);
            }
        } else {
            ToastUtils.show(activity, activity.getString(R.string.data_error));
        }
    }

    @Override
    public void onError(Response<BaseData> response) {
        // With no response or no body, the net_error text is shown.
        if (response == null || response.body() == null) {
            ToastUtils.show(activity, activity.getString(R.string.net_error));
        } else {
            String msg = response.body().getMsg();
            // An empty or null msg falls back to net_error.
            ToastUtils.show(activity, TextUtils.isEmpty(msg) ? activity.getString(R.string.net_error) : msg);
        }
    }
}
