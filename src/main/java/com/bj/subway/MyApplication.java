/*
 * Application subclass that sets up process-wide state. In every process it registers
 * LifecycleTracker and sets the static context and handler. Only when the process name equals the
 * package name does it configure load-state layouts, logging, push, crash reporting, analytics,
 * the HTTP client and the refresh header and footer. That same branch also sets instance and the
 * activities list that ActivityTracker fills and finishAllActivities empties.
 */
package com.bj.subway;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.bj.subway.widget.loadandretry.LoadService;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.SPCookieStore;
import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class MyApplication extends Application {
    public static Context context;
    public static Handler handler;
    private static final String LOGGER_TAG = "LOGGER";
    /**
     * Assigned only inside the main-process branch of onCreate, so getInstance returns null before
     * that runs and in any other process.
     */
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    private static LifecycleTracker lifecycleTracker;

    @Override protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here, before onCreate, so classes in secondary dex files can be loaded by
        // everything onCreate touches.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered before the process-name check, so the background countdown also runs in
        // secondary processes.
        lifecycleTracker = new LifecycleTracker();
        this.registerActivityLifecycleCallbacks(lifecycleTracker);

        context = getApplicationContext();
        // A Handler built with no Looper argument binds to the current thread's looper, and
        // onCreate runs on the main thread.
        handler = new Handler();

        // A null result, meaning no running process matched this pid, skips all of the
        // initialization below.
        String processName = findProcessName(android.os.Process.myPid());

        // make sure application will be initialized by main process
        if (!TextUtils.isEmpty(processName) && processName.equals(getPackageName())) {
            //初始化
            LoadService.netErrorLayout = R.layout.base_layout_net_error;
            LoadService.loadingLayout = R.layout.base_layout_loading;
            LoadService.emptyLayout = R.layout.base_layout_empty;

            FormatStrategy config = PrettyFormatStrategy.newBuilder()
                    .showThreadInfo(BuildConfig.DEBUG)
                    .methodCount(0)
                    .methodOffset(7)
                    .tag(LOGGER_TAG)
                    .build();
            // LogFilter rejects every level and tag, so the Logger.d calls in this method produce
            // no output through this adapter.
            Logger.addLogAdapter(new LogFilter(this, config));

            Logger.d((Object) "执行初始化");

            instance = this;

            JPushInterface.setDebugMode(false);    // 设置开启日志,发布时请关闭日志
            JPushInterface.init(this);
            //只显示5条通知
            JPushInterface.setLatestNotificationNumber(getApplicationContext(), 5);

            Context crashContext = getApplicationContext();
            String packageName = crashContext.getPackageName();
            // Looks up the same pid a second way, from /proc instead of the running-process list;
            // it returns null if the file cannot be read.
            String processName2 = readProcessName(android.os.Process.myPid());
            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(crashContext);
            // Upload is on when the name is unknown or equals the package name; a name made of the
            // package name plus a colon suffix gets false.
            strategy.setUploadProcess(processName2 == null || processName2.equals(packageName));
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);

            getSharedPreferences("user",
                    Context.MODE_PRIVATE);
            //友盟统计
            MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);

            initLibraries();

            activities = Collections.synchronizedList(new ArrayList<>());

            // Registered only after activities is assigned, because ActivityTracker adds to and
            // removes from that list on every create and destroy.
            registerActivityLifecycleCallbacks(new ActivityTracker(this));

            Logger.d((Object) "初始化结束");
        }
    }

    /**
     * 读取进程名字
     *
     * @param pid pid
     * @return 进程名字
     */
    private static String readProcessName(int pid) {
        BufferedReader in = null;
        try {
            in = new BufferedReader(new FileReader("/proc/" + pid + "/" + "cmdline"));
            // cmdline holds NUL-separated arguments, usually with no newline, so readLine returns
            // the whole content; trim drops the trailing NULs because it strips every leading and
            // trailing char at or below U+0020.
            String processName = in.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            // Any failure, such as no file for that pid, is printed and falls through to return
            // null.
            throwable.printStackTrace();
        } finally {
            // Closing in finally releases the reader on both the return path and the failure path.
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    private void initLibraries() {
        // Debug logging follows BuildConfig.DEBUG, which is false in this build.
        ButterKnife.setDebug(BuildConfig.DEBUG);

        initOkGo();
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreater(new HeaderCreator(this));
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreater(new FooterCreator(this));
    }

    /**
     * Builds the OkHttp client that OkGo uses for its requests, with 20 s read, write and connect
     * timeouts, cookies persisted through SPCookieStore, and an extra interceptor when the system
     * property is set.
     */
    private void initOkGo() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(20_000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(20_000, TimeUnit.MILLISECONDS);
        builder.connectTimeout(20_000, TimeUnit.MILLISECONDS);

        //持久化cookie
        builder.cookieJar(new CookieJarImpl(new SPCookieStore(this)));
        // -Dsubway.server=http://127.0.0.1:8080 sends every request to that server instead.
        if (System.getProperty("subway.server") != null) builder.addInterceptor(new ServerRedirect(System.getProperty("subway.server")));

        // NO_CACHE, a cache time of -1 and zero retries mean each request goes to the network once
        // and a failure is not retried.
        OkGo.getInstance()
                .init(this)
                .setOkHttpClient(builder.build())
                .setCacheMode(CacheMode.NO_CACHE)
                .setCacheTime(-1L)
                .setRetryCount(0);
    }

    /**
     * Returns the name of the first running process whose pid matches, or null when none does.
     */
    private String findProcessName(int pid) {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcesses) {
            try {
                if (processInfo.pid == pid) {
                    return processInfo.processName;
                }
            } catch (Exception e) {
                // ignore
            }
        }
        return null;
    }

    /**
     * Null until the main-process branch of onCreate assigns it, so finishAllActivities throws if
     * called before then or in another process.
     */
    List<Activity> activities;

    /**
     * Calls finish on each tracked activity, then clears the list at once instead of waiting for
     * each onActivityDestroyed to remove its entry.
     */
    public void finishAllActivities() {
        for (Activity activity : activities) {
            activity.finish();
        }
        activities.clear();
    }
}
