/*
 * Launch screen that first asks the server for the newest app version, then sends the user onward
 * after a minimum display time. onStart posts the check. SplashUpdateCallback then either calls
 * showUpdateDialog or starts SplashDelayTask on a new thread, and the dialog's cancel button
 * starts the same task. SplashDelayTask waits out the rest of the delay. It then opens the guide,
 * login, application-status, application form or main screen based on stored preferences, and
 * finishes the splash.
 */
package com.bj.subway.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.view.Gravity;
import android.view.KeyEvent;

import com.bj.subway.R;
import com.bj.subway.http.HttpRequests;
import com.bj.subway.ui.activity.join.ApplyJoinActivity;
import com.bj.subway.ui.activity.join.ApplyStatusActivity;
import com.bj.subway.ui.activity.login.LoginActivity;
import com.bj.subway.ui.base.BaseActivity;
import com.bj.subway.ui.dialog.DialogHelper;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.utils.JsonUtils;

public class SplashActivity extends BaseActivity {
    /**
     * Minimum time in milliseconds between scheduling SplashDelayTask and leaving the splash.
     */
    private static final int SPLASH_DELAY_MS = 1500;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    /**
     * Nothing is set up here; all work begins in onStart.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every onStart, so coming back to the screen before it has finished posts
        // another check.
        checkAppVersion();
    }

    private void checkAppVersion() {
        ArrayMap<String, Object> maps = new ArrayMap<String, Object>();
        // Only the platform name is sent; SplashUpdateCallback reads the version number and
        // download url from the reply.
        maps.put("os", "Android");
        HttpRequests.postJsonWithToken("http://203.0.113.10:8080/subway/appVersion/getVersionLast", JsonUtils.toJson(maps), this,
                AppPrefs.getToken(this), new SplashUpdateCallback(this, SplashActivity.this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so the user cannot leave while the check or the delay is pending; other
        // keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //不执行父类点击事件
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A non-static inner class so it can reach the activity's preferences, startActivity and
     * finish. It runs on its own thread, so its sleep blocks only that thread.
     */
    class SplashDelayTask implements Runnable {
        /**
         * Wall-clock time, from System.currentTimeMillis, that the minimum delay is measured from.
         */
        private long startTime;

        public SplashDelayTask(long startTime) {
            this.startTime = startTime;
        }

        public void run() {
            long nowTime = System.currentTimeMillis();
            long timeDiff = nowTime - startTime;

            // 保证启动页至少显示 SPLASH_DELAY_MS 毫秒
            if (timeDiff < SPLASH_DELAY_MS) {
                try {
                    // For example, startTime 1000 and now 1200 give timeDiff 200, so the thread
                    // sleeps 1300 ms and moves on at 2500. An interrupt ends the sleep early and
                    // is ignored.
                    Thread.sleep(SPLASH_DELAY_MS - timeDiff);
                } catch (Exception e) {
                }
            }
            // When the guide has not been shown, it takes priority over login state.
            if (!AppPrefs.isGuideShown(SplashActivity.this)) {
                GuideActivity.start(SplashActivity.this);
                finish();
            } else {
                if (AppPrefs.isLoggedIn(SplashActivity.this)) {
                    //0=一次也没申请过 1=等待审核 2=已经申请过并审核通过 3=申请被驳回
                    int flag = AppPrefs.getCheckStatus(SplashActivity.this);
                    Intent intent = new Intent();
                    // Cases 1 and 3 both open ApplyStatusActivity, and the status extra tells them
                    // apart.
                    switch (flag) {
                        case 1:
                            intent.setClass(SplashActivity.this, ApplyStatusActivity.class);
                            intent.putExtra("status", 1);
                            break;
                        case 0:
                            intent.setClass(SplashActivity.this, ApplyJoinActivity.class);
                            break;
                        case 2:
                            intent.setClass(SplashActivity.this, MainActivity.class);
                            break;
                        case 3:
                            intent.setClass(SplashActivity.this, ApplyStatusActivity.class);
                            intent.putExtra("status", 3);
                            break;
                    }
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
                // Both the logged-in and login branches end by finishing the splash, so back never
                // returns to it.
                finish();
            }
        }
    }

    /**
     * isNeedUpdate true builds a dialog with only an update button, so the user can only follow
     * the download link. false adds a cancel button whose listener continues into the app.
     */
    public void showUpdateDialog(boolean isNeedUpdate, final String url) {
        DialogHelper.MessageDialogBuilder dialog = new DialogHelper.MessageDialogBuilder(SplashActivity.this);
        if (isNeedUpdate) {
            dialog.setGravity(Gravity.CENTER)
                    .setMessage("请下载最新版本")
                    .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            // url comes from the version reply and is opened with the VIEW action;
                            // the dialog stays open afterwards.
                            Uri content_url = Uri.parse(url);
                            intent.setData(content_url);
                            startActivity(intent);
                        }

                    }).create().show();
        } else {
            dialog.setGravity(Gravity.CENTER)
                    .setMessage("请下载最新版本")
                    .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(url);
                            intent.setData(content_url);
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton("取消", new SplashCancelDialogListener(this))
                    .create()
                    .show();
        }
    }
}
