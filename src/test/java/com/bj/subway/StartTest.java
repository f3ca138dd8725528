/*
 * Drives start-up and login through real activities. SplashActivity routes by what AppPrefs holds,
 * and LoginActivity sends the typed credentials and either moves on or shows the server's message.
 * Each route is read from the intent the screen started, so every check takes one started activity
 * in turn.
 */
package com.bj.subway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bj.subway.ui.activity.GuideActivity;
import com.bj.subway.ui.activity.MainActivity;
import com.bj.subway.ui.activity.SplashActivity;
import com.bj.subway.ui.activity.join.ApplyJoinActivity;
import com.bj.subway.ui.activity.join.ApplyStatusActivity;
import com.bj.subway.ui.activity.login.LoginActivity;
import com.bj.subway.utils.AppPrefs;
import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import okhttp3.OkHttpClient;

/** The app's start and login, from SplashActivity, against the server replacement. */
public class StartTest extends AppTest {

    /**
     * Each call builds a fresh splash screen and takes the next started intent, so successive
     * calls in one test each see only their own route.
     */
    private static String routeFromSplash() throws InterruptedException {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = awaitStartedActivity();
        assertNotNull("the splash screen went nowhere", next);
        return next.getComponent().getClassName();
    }

    @Test
    public void theSplashScreenRoutesByTheStoredState() throws InterruptedException {
        Context context = app();
        assertEquals(GuideActivity.class.getName(), routeFromSplash());

        // The steps build on each other: the guide flag stays set for every later route, and the
        // token then lets the check status decide, with 0 going to the join request, 1 and 3 to
        // its status and 2 to the main screen.
        AppPrefs.setGuideShown(context, true);
        assertEquals(LoginActivity.class.getName(), routeFromSplash());

        AppPrefs.setToken(context, "token");
        AppPrefs.setCheckStatus(context, 0);
        assertEquals(ApplyJoinActivity.class.getName(), routeFromSplash());
        AppPrefs.setCheckStatus(context, 1);
        assertEquals(ApplyStatusActivity.class.getName(), routeFromSplash());
        AppPrefs.setCheckStatus(context, 3);
        assertEquals(ApplyStatusActivity.class.getName(), routeFromSplash());
        AppPrefs.setCheckStatus(context, 2);
        assertEquals(MainActivity.class.getName(), routeFromSplash());
    }

    @Test
    public void withoutANetworkTheSplashScreenStillGoesOn() throws InterruptedException {
        // Every request of this client fails with an IOException inside the interceptor, so the
        // splash screen gets no answer and must route from the stored state alone, here to the
        // guide as on a first start.
        OkGo.getInstance().setOkHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            throw new IOException("no network");
        }).build());
        assertEquals(GuideActivity.class.getName(), routeFromSplash());
    }

    /**
     * Returns right after the click without waiting, so callers settle before checking the
     * outcome.
     */
    private static LoginActivity typeAndLogin(String phone, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        activity.findViewById(R.id.tv_login).performClick();
        return activity;
    }

    @Test
    public void aRegisteredUserLogsInToTheMainScreenWithItsFourTabs() throws InterruptedException {
        Activity main = loginAsStaff();
        assertFalse(AppPrefs.getToken(app()).isEmpty());
        String[] titles = main.getResources().getStringArray(R.array.main_tab_titles);
        int[] tabs = {R.id.main_tab1, R.id.main_tab2, R.id.main_tab3, R.id.main_tab4};
        assertEquals(4, titles.length);
        // The tab views and the title array line up by index: tab i must show titles[i].
        for (int i = 0; i < tabs.length; i++) {
            View tab = main.findViewById(tabs[i]);
            assertTrue(tab.isShown());
            assertEquals(titles[i], ((TextView) tab.findViewById(R.id.tab_title_tv)).getText().toString());
        }
    }

    @Test
    public void theStaffNumberLogsInAsThePhoneDoes() throws InterruptedException {
        // A staff number of a letter and digits is taken in the phone field, and the stored user
        // id comes out as 1004.
        login("A1004", "123456");
        assertEquals("1004", AppPrefs.getUserId(app()));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStays() throws InterruptedException {
        LoginActivity activity = typeAndLogin("13800000001", "654321");
        settle(2000);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // Nothing started and the screen still open show that a failed login keeps the user on it.
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
