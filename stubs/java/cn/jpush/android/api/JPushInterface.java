/*
 * Stand-in for the JPush push client (not served by any registry). There is no push service here:
 * init gives the install a registration id (kept in the app's preferences), the alias is recorded
 * and confirmed with code 0 on the main thread, and the intent actions and extras are the names the
 * app's receiver filters on.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    private static final String PREFS = "jpush_stand_in";
    private static boolean debugMode;
    private static int latestNotificationNumber;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        getRegistrationID(context);
    }

    public static void setLatestNotificationNumber(Context context, int number) {
        latestNotificationNumber = number;
    }

    public static String getRegistrationID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString("registration_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("registration_id", id).apply();
        }
        return id;
    }

    /**
     * In this stub the alias is stored locally and success, code 0, is always posted to the main
     * thread. The JPush client instead sends the alias to its service and reports that service's
     * answer.
     */
    public static void setAlias(Context context, final String alias, final TagAliasCallback callback) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("alias", alias).apply();
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(0, alias, null);
                }
            });
        }
    }
}
