/*
 * Hosts the four bottom tabs of the main screen. Each tab is backed by a fragment that is created
 * on first selection and afterwards hidden or shown, never replaced. initData adds the message
 * fragment, sets up the tab views and selects the starting tab. selectTab and switchFragment share
 * currentFragment to know what to hide. onNewIntent lets a caller pick a tab, onKeyDown needs a
 * double back press to exit, and onStart shows a prompt when the reflective notification check
 * reports them off.
 */
package com.bj.subway.ui.activity;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.bj.subway.MyApplication;
import com.bj.subway.R;
import com.bj.subway.ui.base.BaseActivity;
import com.bj.subway.ui.base.BaseFragment;
import com.bj.subway.ui.fragment.maintab.ClockFragment;
import com.bj.subway.ui.fragment.maintab.LearnFragmentNew;
import com.bj.subway.ui.fragment.maintab.MessageFragmentNew;
import com.bj.subway.ui.fragment.maintab.MineFragment;
import com.bj.subway.utils.StatusBarUtils;
import com.bj.subway.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class MainActivity extends BaseActivity {

    @BindView(R.id.main_tab1)
    View mTab1;

    @BindView(R.id.main_tab2)
    View mTab2;

    @BindView(R.id.main_tab3)
    View mTab3;

    @BindView(R.id.main_tab4)
    View mTab4;

    /**
     * Tab views in display order. Index i pairs with tabIcons[i], entry i of
     * R.array.main_tab_titles and case i in selectTab.
     */
    private View[] tabs;

    private MessageFragmentNew messageFragment;
    private ClockFragment clockFragment;
    private LearnFragmentNew learnFragment;
    private MineFragment mineFragment;
    /**
     * The fragment now visible in main_content. switchFragment hides it before showing the next
     * one, so it must be non-null once initData has run.
     */
    protected BaseFragment currentFragment;

    private final int[] tabIcons = {R.drawable.tab_main_message_selector, R.drawable.tab_main_clock_selector,
            R.drawable.tab_main_learn_selector, R.drawable.tab_main_mine_selector};
    private int currentIndex = 0;

    @BindString(R.string.app_exit)
    String app_exit;
    /**
     * Time of the last counted back press in milliseconds. It is 0 until then, so the first press
     * always just shows the hint.
     */
    private long lastBackPressTime;

    public static final String ACTION_CLOCK_MSG = "action_clock_msg";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarUtils.setTranslucent(this);
        messageFragment = new MessageFragmentNew();
        getSupportFragmentManager().beginTransaction().add(R.id.main_content, messageFragment)
                .commitAllowingStateLoss();
        // With currentIndex set to 1, the selectTab call below hides this message fragment and
        // adds the clock fragment, so the clock tab is the one shown and marked selected.
        currentFragment = messageFragment;
        currentIndex = 1;

        initTabs();
        selectTab(currentIndex);

        imgPublish.setOnClickListener(new MainScanClickListener(this));
    }

    private void initTabs() {
        tabs = new View[] {mTab1, mTab2, mTab3, mTab4};

        String[] titles = getResources().getStringArray(R.array.main_tab_titles);
        tabs[0].setSelected(true);
        for (int i = 0; i < tabs.length; i++) {
            // titles[i] is read for each of the four tabs, so the string array needs at least four
            // entries or an ArrayIndexOutOfBoundsException is thrown.
            initTab(i, titles[i], tabIcons[i]);
        }
    }

    /**
     * 初始化TabButton
     *
     * @param position 位置
     * @param title 标题
     * @param iconRes 图标资源
     */
    private void initTab(int position, String title, int iconRes) {
        View tabView = tabs[position];
        ImageView iv = (ImageView) tabView.findViewById(R.id.tab_icon_iv);
        TextView tv = (TextView) tabView.findViewById(R.id.tab_title_tv);

        iv.setImageResource(iconRes);
        tv.setText(title);
        tabs[position].setOnClickListener(new MainIndexClickListener(this, position));
    }

    void selectTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == position);
        }
        // A position outside 0–3 leaves every tab unselected and the visible fragment unchanged,
        // but is still stored in currentIndex.
        switch (position) {
            case 0:
                if (messageFragment == null) {
                    messageFragment = new MessageFragmentNew();
                }
                switchFragment(getSupportFragmentManager().beginTransaction(), messageFragment);
                break;
            case 1:
                if (clockFragment == null) {
                    clockFragment = new ClockFragment();
                }
                switchFragment(getSupportFragmentManager().beginTransaction(), clockFragment);
                break;
            case 2:
                if (learnFragment == null) {
                    learnFragment = new LearnFragmentNew();
                }
                switchFragment(getSupportFragmentManager().beginTransaction(), learnFragment);
                break;
            case 3:
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                }
                switchFragment(getSupportFragmentManager().beginTransaction(), mineFragment);
                break;
            default:
                break;
        }
        currentIndex = position;
    }

    protected void switchFragment(final FragmentTransaction transaction, final Fragment nextFragment) {
        // Selecting the visible tab again does nothing. A fragment not yet added is added over the
        // hidden one; otherwise it is only shown, so each fragment keeps its views and state
        // across tab changes. commitAllowingStateLoss lets the switch go through even after state
        // is saved, but the change can then be lost on restore.
        if (currentFragment != nextFragment) {
            if (!nextFragment.isAdded()) {
                transaction.hide(currentFragment).add(R.id.main_content, nextFragment).commitAllowingStateLoss();
            } else {
                transaction.hide(currentFragment).show(nextFragment).commitAllowingStateLoss();
            }
            // This cast requires every tab fragment to extend BaseFragment.
            currentFragment = (BaseFragment) nextFragment;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a first press at 10000 ms against a stored 0 differs by more than 2000, so
            // a toast shows and 10000 is stored. A second press at 11500 ms differs by 1500, so
            // all tracked activities finish and the process exits. A gap of exactly 2000 also
            // exits.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {// 2秒内按两次才退出
                ToastUtils.show(this, app_exit);
                lastBackPressTime = System.currentTimeMillis();
                return true;
            } else {
                MyApplication.getInstance().finishAllActivities();
                MobclickAgent.onKillProcess(this);
                System.exit(0);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // The extra is read only when present, so the default 0 never applies. The index goes
        // through selectTab with its range rules.
        if (intent.hasExtra("position")) {
            int index = intent.getIntExtra("position", 0);
            selectTab(index);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every start, so the dialog, which cannot be cancelled, comes back each time
        // the screen returns while notifications are still off.
        if (!isNotificationEnabled(this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("权限被拒绝");
            builder.setCancelable(false);
            builder.setMessage("您未开启通知权限，将不能收到消息推送和通知！");
            builder.setPositiveButton("去设置", new MainSettingsDialogListener(this));
            builder.setNegativeButton("不了,谢谢", new MainDismissDialogListener(this));
            builder.show();
        }
    }

    private static final String CHECK_OP_NO_THROW_METHOD = "checkOpNoThrow";

    private static final String OP_POST_NOTIFICATION_FIELD = "OP_POST_NOTIFICATION";

    /**
     * 判断通知权限是否打开
     */
    @SuppressLint("NewApi")
    public static boolean isNotificationEnabled(Context context) {

        // checkOpNoThrow and OP_POST_NOTIFICATION are hidden from the public AppOpsManager API,
        // hence the reflection. The field is static, so the argument passed to get is ignored.
        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        Class appOpsClass;

        try {

            appOpsClass = Class.forName(AppOpsManager.class.getName());

            Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW_METHOD, Integer.TYPE, Integer.TYPE,
                    String.class);

            Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION_FIELD);

            int value = (Integer) opPostNotificationValue.get(Integer.class);

            // Only MODE_ALLOWED counts as enabled. Any other mode, and any reflection failure
            // caught below, gives false, which makes onStart show the dialog.
            return ((Integer) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return false;
    }

    @BindView(R.id.img_publish)
    ImageView imgPublish;
}
