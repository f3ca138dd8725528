/*
 * Exercises the main screen with Robolectric: loginToMain fills LoginActivity and builds
 * MainActivity from the intent it starts, after which tests switch pages by tapping tabs and find
 * the visible page with shownFragment. The message-tab tests load the list through openMessages,
 * open its settings through openSettings and check the server's own state through readFlag. A
 * notification-opened broadcast drives the path where a new intent selects a tab. Looper idling
 * and settleUntil polling keep the fake clock and the server's replies in step with the
 * assertions.
 */
package com.bj.subway.start;

import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.view.View;
import android.widget.TextView;

import com.bj.subway.AppTest;
import com.bj.subway.R;
import com.bj.subway.ui.activity.MainActivity;
import com.bj.subway.ui.activity.message.MessageSetActivityNew;
import com.bj.subway.ui.activity.message.SaveMsgSaveTimeActivity;
import com.bj.subway.ui.activity.login.LoginActivity;
import com.bj.subway.ui.activity.user.FoodListTypeActivity;
import com.bj.subway.ui.fragment.maintab.ClockFragment;
import com.bj.subway.ui.fragment.maintab.LearnFragmentNew;
import com.bj.subway.ui.fragment.maintab.MessageFragmentNew;
import com.bj.subway.ui.fragment.maintab.MineFragment;
import com.bj.subway.utils.AppPrefs;
import com.google.gson.JsonElement;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;

/** The main screen's tab bar and the message tab with its settings. */
public class MainTest extends AppTest {

    /** Logs in through the login screen and keeps the controller of the main screen it opens. */
    private static ActivityController<MainActivity> loginToMain(String phone) throws InterruptedException {
        // The login screen is built with no intent, and the fields get the phone and the fixed
        // password 123456.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        // The tap must lead to a started MainActivity intent, which is then used to build the main
        // screen.
        login.findViewById(R.id.tv_login).performClick();
        Intent next = awaitStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Returning the controller rather than the activity lets a test deliver a new intent
        // later, as the tab test does with newIntent.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        return main;
    }

    private static Fragment shownFragment(MainActivity main) {
        Fragment shown = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Only fragments in R.id.main_content that are not hidden count; the assertion fails
            // if two are visible, so the result is the single page on show, or null.
            if (fragment.getId() == R.id.main_content && !fragment.isHidden()) {
                assertEquals("one tab shows at a time", null, shown);
                shown = fragment;
            }
        }
        return shown;
    }

    private static void tapTab(MainActivity main, int tab) {
        main.findViewById(tab).performClick();
        // Idling runs the work the tap queued on the main looper, so shownFragment sees the new
        // page.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the message tab and waits for its list (the tab loads twice on its first showing). */
    private static RecyclerView openMessages(MainActivity main, int count) throws InterruptedException {
        tapTab(main, R.id.main_tab1);
        RecyclerView list = (RecyclerView) main.findViewById(R.id.rv);
        // Visibility, adapter size and attached row count must all equal the expected count, so
        // rows can be read by position as soon as this returns.
        settleUntil(count + " messages", () -> list.isShown() && list.getAdapter().getItemCount() == count
                && list.getChildCount() == count);
        return list;
    }

    /** Taps 设置 on the message tab; the tab drops a second tap on it within a second of the last. */
    private static Activity openSettings(MainActivity main) throws InterruptedException {
        // Without this idle a settings tap soon after the tab tap would be dropped, and
        // tapAndFollow would find no started screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return tapAndFollow(main.findViewById(R.id.tv_set));
    }

    /** The read flag the server holds for the signed-in user's message of that type. */
    private static String readFlag(String msgType) {
        // Asks the server for the user's message list with the token the app saved, and returns
        // the isRead string of the first entry whose msgType matches, or null when none does.
        try {
            for (JsonElement m : serverCall("/subway/appMessageList/appMessageList", "{}", AppPrefs.getToken(app()))
                    .getAsJsonArray("data")) {
                if (msgType.equals(m.getAsJsonObject().get("msgType").getAsString())) {
                    return m.getAsJsonObject().get("isRead").getAsString();
                }
            }
            return null;
        } catch (IOException e) {
            // Rethrown unchecked so readFlag can be called inside a settleUntil lambda.
            throw new UncheckedIOException(e);
        }
    }

    private static String title(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a position with no laid-out row, so this
        // is called only after openMessages has waited for the rows.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_title))
                .getText().toString();
    }

    private static View noticeRow(RecyclerView list) {
        // Searches attached rows rather than adapter positions because a tap changes the list;
        // returns null until a row titled 安全生产通知 is attached.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_title);
            if (title.getText().toString().startsWith("安全生产通知")) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void theTabsSwitchTheirPagesAndAPositionInANewIntentSelectsOne() throws InterruptedException {
        ActivityController<MainActivity> controller = loginToMain("13800000001");
        MainActivity main = controller.get();
        // After login the clock page is shown and its tab, main_tab2, is selected.
        assertEquals(ClockFragment.class, shownFragment(main).getClass());
        assertTrue(main.findViewById(R.id.main_tab2).isSelected());

        tapTab(main, R.id.main_tab3);
        assertEquals(LearnFragmentNew.class, shownFragment(main).getClass());
        tapTab(main, R.id.main_tab4);
        assertEquals(MineFragment.class, shownFragment(main).getClass());
        tapTab(main, R.id.main_tab1);
        assertEquals(MessageFragmentNew.class, shownFragment(main).getClass());
        assertTrue(main.findViewById(R.id.main_tab1).isSelected());
        assertFalse(main.findViewById(R.id.main_tab2).isSelected());

        // A notification-opened broadcast with msgType 401 makes the app start MainActivity;
        // delivering that intent with newIntent brings the clock page back from the message page.
        app().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"msgType\":\"401\"}"));
        Intent opened = awaitStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        controller.newIntent(opened);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ClockFragment.class, shownFragment(main).getClass());
        assertTrue(main.findViewById(R.id.main_tab2).isSelected());
    }

    @Test
    public void tappingAMessageMarksItReadAndOpensTheScreenOfItsType() throws Exception {
        // Another user applies to join the company directly on the server, which puts a join
        // request at the top of this user's three messages.
        String applicant = serverLogin("13800000003");
        serverCall("/subway/appUser/joinCompany", "{\"username\":\"王五\",\"sex\":\"0\",\"deptId\":\"11\","
                + "\"practice\":\"1\",\"stationId\":\"111\",\"no\":\"A9\"}", applicant);
        MainActivity main = loginToMain("13800000002").get();
        RecyclerView list = openMessages(main, 3);
        assertEquals("王五申请加入企业", title(list, 0));
        assertEquals("安全生产通知：请查看附件", title(list, 1));
        assertEquals("排班通知：新的排班已发布", title(list, 2));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The tapped message leaves the list at once (a later reload shows it again, read).
        assertEquals(2, list.getAdapter().getItemCount());
        Intent opened = awaitStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        // The join request opens MainActivity carrying position 1.
        assertEquals(1, opened.getIntExtra("position", 0));
        // msgType 401 is the type of the tapped join request; the server's flag is polled until it
        // reads 1.
        settleUntil("the message to be read on the server", () -> "1".equals(readFlag("401")));
        settleUntil("the notice's row", () -> noticeRow(list) != null);
        // The notice row is looked up again because the tap removed a row and the list reloaded.
        noticeRow(list).performClick();
        Intent notices = awaitStartedActivity();
        assertEquals(FoodListTypeActivity.class.getName(), notices.getComponent().getClassName());
    }

    @Test
    public void clearingRemovesAllMessages() throws InterruptedException {
        MainActivity main = loginToMain("13800000001").get();
        RecyclerView list = openMessages(main, 2);
        // Clearing is confirmed by the 成功 toast; the list then hides rather than showing zero
        // rows.
        main.findViewById(R.id.tv_clean).performClick();
        settleUntil("the answer to the clearing", () -> "成功".equals(ShadowToast.getTextOfLatestToast()));
        settleUntil("the empty list", () -> !list.isShown());

        // Leaving the tab and coming back must not bring the cleared messages back.
        tapTab(main, R.id.main_tab2);
        tapTab(main, R.id.main_tab1);
        settle(500);
        assertFalse(list.isShown());
    }

    @Test
    public void theSettingsSwitchATypeOffAndChooseTheKeepingTime() throws Exception {
        MainActivity main = loginToMain("13800000004").get();
        openMessages(main, 2);
        Activity settings = openSettings(main);
        assertEquals(MessageSetActivityNew.class, settings.getClass());
        ListView types = (ListView) settings.findViewById(R.id.lv);
        // Six message types are listed; the first, 公告, starts switched on.
        settleUntil("the message types", () -> types.getChildCount() == 6);
        assertEquals("公告", ((TextView) types.getChildAt(0).findViewById(R.id.tv_message_type)).getText().toString());
        Switch notices = (Switch) types.getChildAt(0).findViewById(R.id.swith);
        assertTrue(notices.isChecked());
        // Tapping the row, not the switch itself, toggles the switch once the server accepts.
        types.performItemClick(types.getChildAt(0), 0, 0);
        settleUntil("the switch to turn off", () -> !notices.isChecked());
        // A switch that the server refuses, once the session has ended elsewhere, stays as it was;
        // then the app goes on with the new session.
        String token = serverLogin("13800000004");
        Switch alerts = (Switch) types.getChildAt(1).findViewById(R.id.swith);
        types.performItemClick(types.getChildAt(1), 1, 1);
        settle(1000);
        assertTrue(alerts.isChecked());
        // The app is given the new token so the remaining steps run in a live session.
        AppPrefs.setToken(app(), token);

        TextView keep = (TextView) settings.findViewById(R.id.tv_save_time);
        assertEquals("永久", keep.getText().toString());
        settings.findViewById(R.id.rl_set_save_time).performClick();
        // The chooser is started for result and its answer is passed back by hand with
        // receiveResult.
        ShadowActivity.IntentForResult request = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(101, request.requestCode);
        Activity choose = open(request.intent);
        assertEquals(SaveMsgSaveTimeActivity.class, choose.getClass());
        // The keeping time is 永久, so the forever box starts checked; picking one month finishes
        // the chooser with result code 203 and the settings then show 1个月.
        assertTrue(((CheckBox) choose.findViewById(R.id.cb_forever)).isChecked());
        choose.findViewById(R.id.cb_onemonth).performClick();
        settleUntil("the choice to be saved", choose::isFinishing);
        assertEquals(203, shadowOf(choose).getResultCode());
        shadowOf(settings).receiveResult(request.intent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        assertEquals("1个月", keep.getText().toString());

        // A new settings screen reloads the switch states: notices stay off and alerts stay on
        // despite the refused tap.
        Activity again = open(new Intent(app(), MessageSetActivityNew.class).putExtra("saveTime", "4"));
        ListView reloaded = (ListView) again.findViewById(R.id.lv);
        settleUntil("the message types", () -> reloaded.getChildCount() == 6);
        assertFalse(((Switch) reloaded.getChildAt(0).findViewById(R.id.swith)).isChecked());
        assertTrue(((Switch) reloaded.getChildAt(1).findViewById(R.id.swith)).isChecked());

        // The schedule message, published in 2024, is older than the month now kept.
        tapTab(main, R.id.main_tab2);
        // openMessages taps the tab again, so the list is fetched anew and must now hold only the
        // notice.
        assertEquals("安全生产通知：请查看附件", title(openMessages(main, 1), 0));
    }
}
