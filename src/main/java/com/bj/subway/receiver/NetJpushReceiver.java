/*
 * Receives JPush broadcasts and acts on each by its action. It stores the registration ID,
 * re-broadcasts a clock message when certain notifications arrive, opens the matching screen when
 * the user taps a notification, and logs the rest. Notification payloads are the EXTRA_EXTRA JSON
 * parsed into PushData. Its msgType string picks the branch, and businessId or opinionId is passed
 * on to the opened screen. Every screen is started with NEW_TASK and CLEAR_TOP, since a receiver's
 * context is not an activity. Custom messages are accepted but ignored, and unknown msgType values
 * open nothing.
 */
package com.bj.subway.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.orhanobut.logger.Logger;
import com.bj.subway.bean.PushData;
import com.bj.subway.ui.activity.CommWebActivity;
import com.bj.subway.ui.activity.MainActivity;
import com.bj.subway.ui.activity.SplashActivity;
import com.bj.subway.ui.activity.user.AskForLeaveActivity;
import com.bj.subway.ui.activity.user.ChangeShiftCheckActivity;
import com.bj.subway.ui.activity.user.FoodListTypeActivity;
import com.bj.subway.ui.activity.user.MySchedualActivity1;
import com.bj.subway.ui.activity.user.SuggestActivity;
import com.bj.subway.ui.activity.user.WaitApplyCardActivity;
import com.bj.subway.MyApplication;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.utils.JsonUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class NetJpushReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Holds JPush's payload; both notification branches read EXTRA_EXTRA from it.
        Bundle bundle = intent.getExtras();

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            // The ID is taken from the SDK rather than from the intent extras, then saved in
            // AppPrefs.
            String regId = JPushInterface.getRegistrationID(context);

            AppPrefs.setRegistrationId(context,regId);
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            // EXTRA_EXTRA carries the custom JSON attached to the notification. It is logged and
            // parsed before msgType is looked at.
            String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
            Logger.json(extra);
            PushData pushData = JsonUtils.fromJson(extra, PushData.class);
            // A null parse result or a missing msgType ends handling here. This also keeps the
            // String switch below from receiving null.
            if (pushData != null && pushData.getMsgType() != null) {
                // Only 502 and 503 act on arrival, and both send the same action_clock_msg
                // broadcast through MyApplication.context. Every other type does nothing until the
                // notification is tapped.
                switch (pushData.getMsgType()) {
                    case "502":
                        Intent intent1 = new Intent("action_clock_msg");
                        MyApplication.context.sendBroadcast(intent1);
                        break;
                    case "503":
                        Intent intent2 = new Intent("action_clock_msg");
                        MyApplication.context.sendBroadcast(intent2);
                        break;
                }
            }

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
            // Parsed the same way as on arrival, so a tapped notification without a usable msgType
            // opens nothing.
            PushData pushData = JsonUtils.fromJson(extra, PushData.class);
            if (pushData != null && pushData.getMsgType() != null) {
                Logger.json(extra);
                // One intent is filled by whichever branch matches. If no branch matches, it is
                // never started.
                Intent intent1 = new Intent();
                if ("302".equals(pushData.getMsgType())) {//排班通知
                    intent1.setClass(context, MySchedualActivity1.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent1);
                } else if ("303".equals(pushData.getMsgType())) {
                    // 303 opens MainActivity with no extras, unlike 401 and 402 below, which add
                    // position 1.
                    intent1.setClass(context, MainActivity.class);

                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                   context.startActivity(intent1);

                } else if (pushData.getMsgType().equals("501")) {
                    // 501 passes businessId as id without apply, while 502 and 503 open the same
                    // screen with apply set to 1.
                    intent1.setClass(context, WaitApplyCardActivity.class);
                    intent1.putExtra("id", pushData.getBusinessId());
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent1);

                } else if (pushData.getMsgType().equals("502") || pushData.getMsgType().equals("503")) {

                    intent1.setClass(context, WaitApplyCardActivity.class);
                    intent1.putExtra("id", pushData.getBusinessId());
                    intent1.putExtra("apply", 1);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent1);

                } else if (pushData.getMsgType().equals("402")|| pushData.getMsgType().equals("401")) {

                    intent1.setClass(context, MainActivity.class);
                    intent1.putExtra("position", 1);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent1);

                } else if (pushData.getMsgType().equals("101")) {

                    // 101 opens FoodListTypeActivity with no id or other extras.
                    intent1.setClass(context, FoodListTypeActivity.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent1);

                } else if (pushData.getMsgType().equals("510") || pushData.getMsgType().equals("511") || pushData.getMsgType().equals("512")) {
                    // 无需跳转
                } else if ("601".equals(pushData.getMsgType())) {

                    // For 601, businessId is passed as the page URL rather than as an id, together
                    // with a fixed title.
                    intent1.setClass(context, CommWebActivity.class);
                    intent1.putExtra("title", "今日菜单");
                    intent1.putExtra("url", pushData.getBusinessId());
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent1);
                } else if (pushData.getMsgType().equals("702") || pushData.getMsgType().equals("703") || pushData.getMsgType().equals("705") || pushData.getMsgType().equals("706")) {//请假审批提醒

                    // 702, 703, 705 and 706 add apply set to 1. 701 and 704 below open the same
                    // screen without it.
                    intent1.setClass(context, AskForLeaveActivity.class);
                    intent1.putExtra("id", pushData.getBusinessId());
                    intent1.putExtra("apply", 1);

                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent1);
                } else if (pushData.getMsgType().equals("701") || pushData.getMsgType().equals("704")) {//请假审批结果通知

                    intent1.setClass(context, AskForLeaveActivity.class);
                    intent1.putExtra("id", pushData.getBusinessId());
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent1);
                } else if (pushData.getMsgType().equals("666")) {
                    // 无需跳转
                } else if (pushData.getMsgType().equals("801")) {
                    // 801 opens SplashActivity with no extras. CLEAR_TOP removes anything above an
                    // existing SplashActivity in the task.
                    intent1.setClass(context, SplashActivity.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent1);
                } else if (pushData.getMsgType().equals("901")) {//意见建议回复

                    // 901 is the only type that uses opinionId, and it passes tag as the string 2.
                    intent1.setClass(context, SuggestActivity.class);
                    intent1.putExtra("tag", "2");
                    intent1.putExtra("id", pushData.getOpinionId());
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent1);
                } else if ("802".equals(pushData.getMsgType())) {//换班审核请求

                    // 802 and 803 open ChangeShiftCheckActivity with the same id extra. They
                    // differ only in the string type extra, 1 for 802 and 2 for 803.
                    intent1.setClass(context, ChangeShiftCheckActivity.class);
                    intent1.putExtra("id",pushData.getBusinessId());
                    intent1.putExtra("type","1");
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent1);

                } else if ("803".equals(pushData.getMsgType())) {//换班审核结果

                    intent1.setClass(context, ChangeShiftCheckActivity.class);
                    intent1.putExtra("id",pushData.getBusinessId());
                    intent1.putExtra("type","2");
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent1);
                }
            }

        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            // Reads false when the extra is absent.
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            // Any other action is only logged.
            Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    // 将所有的 intent extra 数据拼成字符串
    private static String bundleToString(Bundle bundle) {
        // Builds one line per extra. The notification ID is read as an int and the connection flag
        // as a boolean. Each top-level key of the EXTRA_EXTRA JSON gets its own line, and
        // everything else is read as a string.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                // An empty extra string is logged and skipped, so it contributes no line.
                if (bundle.getString(JPushInterface.EXTRA_EXTRA).isEmpty()) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    // Each top-level JSON key becomes one line. For example, the extra {"a":1}
                    // appends value: [a - 1] under the EXTRA_EXTRA key.
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Invalid JSON stops the listing for this key but keeps the lines already
                    // appended.
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                // Bundle.getString returns null for a value that is not a String, so such keys
                // print null.
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }
}
