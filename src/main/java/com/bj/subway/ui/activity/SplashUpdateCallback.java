/*
 * Compares the server's latest version with the installed version name and decides whether the
 * splash shows an update dialog or moves on. Both strings are split on dots and read as major,
 * minor and patch integers. A newer server major or minor gives a dialog without cancel, and a
 * newer patch gives one with cancel. An equal or newer installed version, a non-zero code or a
 * request error start SplashDelayTask instead.
 */
package com.bj.subway.ui.activity;

import android.app.Activity;

import com.bj.subway.R;
import com.bj.subway.bean.AppUpdateData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.AppUtils;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;

class SplashUpdateCallback extends ProgressCallback<AppUpdateData> {
    final SplashActivity activity;

    SplashUpdateCallback(SplashActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<AppUpdateData> response) {
        super.onSuccess(response);
        if (response != null && response.body() != null) {
            AppUpdateData data = response.body();
            if (data.getCode() == 0) {
                String updatedateStr = data.getData().getVersionNo();
                // The dot is escaped because split takes a regular expression, and each version
                // needs at least three numeric parts for the comparisons below.
                String[] updatedateS = updatedateStr.split("\\.");
                String nowdateStr = AppUtils.getVersionName(activity);
                String[] nowdateS = nowdateStr.split("\\.");
                final String url = data.getData().getUrl();
                long startTime = 0;
                // For example, installed 3.0.0 against latest 2.9.9 moves on at once, before the
                // minor parts are read.
                if (Integer.parseInt(nowdateS[0]) > Integer.parseInt(updatedateS[0])) {//当前版本第一位大于最新版本第一位，直接进入，不检测更新
                    startTime = System.currentTimeMillis();
                    new Thread(activity.new SplashDelayTask(startTime)).start();
                } else {
                    if (Integer.parseInt(updatedateS[0]) > Integer.parseInt(nowdateS[0])) {
                        activity.showUpdateDialog(true, url);
                    } else {
                        // Majors are equal at this point; for example, latest 1.3.0 against
                        // installed 1.2.5 gives the dialog without cancel.
                        if (Integer.parseInt(updatedateS[1]) > Integer.parseInt(nowdateS[1])) {
                            activity.showUpdateDialog(true, url);
                        } else {
                            if (Integer.parseInt(updatedateS[1]) < Integer.parseInt(nowdateS[1])) {//当前版本第二位大于最新版本第二位，直接进入，不检测更新
                                startTime = System.currentTimeMillis();
                                new Thread(activity.new SplashDelayTask(startTime)).start();
                            } else {
                                // Major and minor are equal here: latest 1.2.5 against installed
                                // 1.2.3 gives the cancelable dialog, while 1.2.3 against 1.2.3
                                // moves on.
                                if (Integer.parseInt(updatedateS[2]) > Integer.parseInt(nowdateS[2])) {
                                    activity.showUpdateDialog(false, url);
                                } else if (Integer.parseInt(updatedateS[2]) < Integer.parseInt(nowdateS[2])) {
                                    startTime = System.currentTimeMillis();
                                    new Thread(activity.new SplashDelayTask(startTime)).start();
                                } else {
                                    startTime = System.currentTimeMillis();
                                    new Thread(activity.new SplashDelayTask(startTime)).start();
                                }
                            }
                        }
                    }
                }
            } else {
                // A non-zero code skips the comparison and continues into the app after the delay.
                new Thread(activity.new SplashDelayTask(System.currentTimeMillis())).start();
            }
        } else {
            // Without a body only the data-error toast appears, and no SplashDelayTask starts.
            ToastUtils.show(activity, activity.getString(R.string.data_error));
        }
    }

    @Override
    public void onError(Response<AppUpdateData> response) {
        // A failed request still continues into the app after the delay, so errors do not hold the
        // splash.
        ToastUtils.show(activity, activity.getString(R.string.data_error));
        new Thread(activity.new SplashDelayTask(System.currentTimeMillis())).start();
    }

}
