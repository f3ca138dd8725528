/*
 * Sends JPush broadcasts to the app's receiver and checks where each leads. openNotification
 * broadcasts NOTIFICATION_OPENED with JSON extras and returns the intent of the screen the
 * receiver starts. The first test also checks that a registration broadcast makes the app store
 * the push registration id in AppPrefs. The second test opens the CommWebActivity that a type-601
 * notification leads to.
 */
package com.bj.subway.start;

import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.bj.subway.AppTest;
import com.bj.subway.R;
import com.bj.subway.ui.activity.CommWebActivity;
import com.bj.subway.ui.activity.MainActivity;
import com.bj.subway.utils.AppPrefs;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;

/** The push receiver and the web page screen a push may open. */
public class PushTest extends AppTest {

    /** Delivers a tapped notification with its extras to the app and returns the screen it starts. */
    private static Intent openNotification(String extras) throws InterruptedException {
        app().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, extras));
        return awaitStartedActivity();
    }

    @Test
    public void theReceiverKeepsTheRegistrationAndRoutesOpenedNotificationsByType() throws InterruptedException {
        // The broadcast carries no id, so the receiver must fetch one from
        // JPushInterface.getRegistrationID. The stored value therefore equals that call's result.
        app().sendBroadcast(new Intent(JPushInterface.ACTION_REGISTRATION_ID));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals("", AppPrefs.getRegistrationId(app()));
        assertEquals(JPushInterface.getRegistrationID(app()), AppPrefs.getRegistrationId(app()));

        Intent review = openNotification("{\"msgType\":\"401\",\"businessId\":\"1006\"}");
        assertEquals(MainActivity.class.getName(), review.getComponent().getClassName());
        assertEquals(1, review.getIntExtra("position", 0));
        // The receiver starts the screen from a non-activity context, which Android allows only
        // with FLAG_ACTIVITY_NEW_TASK.
        assertTrue((review.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        String url = server.url() + "/files/seed/dish.png";
        // For type 601, businessId is the page URL. The receiver passes it as "url" with the fixed
        // title 今日菜单.
        Intent menu = openNotification("{\"msgType\":\"601\",\"businessId\":\"" + url + "\"}");
        assertEquals(CommWebActivity.class.getName(), menu.getComponent().getClassName());
        assertEquals("今日菜单", menu.getStringExtra("title"));
        assertEquals(url, menu.getStringExtra("url"));
    }

    @Test
    public void theWebPageScreenShowsItsTitleAndLoadsItsPage() throws InterruptedException {
        loginAsStaff();
        String url = server.url() + "/files/seed/dish.png";
        Activity page = open(openNotification("{\"msgType\":\"601\",\"businessId\":\"" + url + "\"}"));
        assertEquals("今日菜单", ((TextView) page.findViewById(R.id.title)).getText().toString());
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());

        Toolbar toolbar = (Toolbar) page.findViewById(R.id.toolbar);
        // The toolbar's navigation button has no id here, so it is found as the ImageButton child.
        // Clicking it must finish the page.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(page.isFinishing());
    }
}
