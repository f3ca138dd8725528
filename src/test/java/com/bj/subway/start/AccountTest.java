/*
 * Runs the account screens under Robolectric: the first-run guide, the login checks, password
 * reset and change with the SMS code, registration, and the two ways a session ends. Screens are
 * driven by setting fields and clicking, then idling the main looper so that posted work runs.
 * Results are read from the toasts, dialogs and started intents that Robolectric records, and from
 * AppPrefs. Tests that change server state prove the change by logging in again with the new
 * password.
 */
package com.bj.subway.start;

import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bj.subway.AppTest;
import com.bj.subway.R;
import com.bj.subway.bean.BaseData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.ui.activity.GuideActivity;
import com.bj.subway.ui.activity.MainActivity;
import com.bj.subway.ui.activity.SplashActivity;
import com.bj.subway.ui.activity.join.ApplyJoinActivity;
import com.bj.subway.ui.activity.login.ForgetPassActivity;
import com.bj.subway.ui.activity.login.LoginActivity;
import com.bj.subway.ui.activity.login.RegisterActivity;
import com.bj.subway.ui.dialog.DialogHelper;
import com.bj.subway.utils.AppPrefs;
import com.lzy.okgo.model.Response;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The guide, the password screens, registration and the end of a session. */
public class AccountTest extends AppTest {

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps a view bound with a debounced listener, then lets the listener take taps again. */
    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Without this idle, a second tap on the same view in one test would be ignored by the
        // debounce.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String toastAfterTap(Activity activity, int id) throws InterruptedException {
        // Recorded toasts are cleared first, so a toast left from an earlier step cannot satisfy
        // the wait. The text returned is the latest toast shown after this tap.
        ShadowToast.reset();
        tap(activity, id);
        settleUntil("a toast", () -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Asks for the SMS code and checks the 60-second countdown on the button. */
    private static void askForCode(Activity activity) throws InterruptedException {
        TextView code = (TextView) activity.findViewById(R.id.tv_code);
        tap(activity, R.id.tv_code);
        // Right after the request the button reads 59s. Seeing that label proves the code was
        // asked for and the button was locked.
        settleUntil("the countdown", () -> "59s".equals(code.getText().toString()));
        assertFalse(code.isEnabled());
        // Advancing the looper clock by 61 seconds runs the 60-second countdown past its end. The
        // button then shows its original label and is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(activity.getString(R.string.bind_mobile_get_code), code.getText().toString());
        assertTrue(code.isEnabled());
    }

    @Test
    public void theGuideEndsWithStartWhichLeadsToLogin() throws InterruptedException {
        // The splash screen is only set up; the guide is reached by following the intent the
        // splash screen starts.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Activity guide = open(awaitStartedActivity());
        assertEquals(GuideActivity.class, guide.getClass());
        ViewPager pages = (ViewPager) guide.findViewById(R.id.vp_guide);
        View begin = guide.findViewById(R.id.tv_guide_begin);
        View indicator = guide.findViewById(R.id.civ_guide);
        // The start button is hidden on the first page and appears only on the third page, where
        // the indicator hides. Going back to the second page swaps the two again.
        assertFalse(begin.isShown());

        pages.setCurrentItem(1);
        pages.setCurrentItem(2);
        assertTrue(begin.isShown());
        assertFalse(indicator.isShown());
        pages.setCurrentItem(1);
        assertFalse(begin.isShown());
        assertTrue(indicator.isShown());
        pages.setCurrentItem(2);

        begin.performClick();
        assertEquals(LoginActivity.class.getName(), awaitStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
        // Leaving the guide records in prefs that it has been shown.
        assertTrue(AppPrefs.isGuideShown(app()));
    }

    @Test
    public void loginRefusesEmptyFields() throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The phone field is checked before the password, so the password toast appears only once
        // a phone has been typed.
        assertEquals("请输入工号或手机号", toastAfterTap(login, R.id.tv_login));
        type(login, R.id.et_phone, "13800000001");
        assertEquals("请输入密码", toastAfterTap(login, R.id.tv_login));
        // The pause gives any delayed start time to happen. No started screen shows that neither
        // refusal got past the form.
        settle(500);
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCode() throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Activity forget = tapAndFollow(login.findViewById(R.id.tv_forget_password));
        assertEquals(ForgetPassActivity.class, forget.getClass());
        type(forget, R.id.et_phone, "13800000004");
        askForCode(forget);
        type(forget, R.id.et_message, "123456");
        type(forget, R.id.et_password, "654321");
        tap(forget, R.id.tv_next);
        // A successful reset goes straight to the main screen and stores the phone, without going
        // through login.
        assertEquals(MainActivity.class.getName(), awaitStartedActivity().getComponent().getClassName());
        assertEquals("13800000004", AppPrefs.getStaffPhone(app()));

        // Logging in with the new password proves the server changed it.
        login("13800000004", "654321");
    }

    @Test
    public void aSignedInUserChangesThePasswordFromTheSettings() throws InterruptedException {
        MainActivity main = login("13800000002", "123456");
        // The settings entry is on the mine tab, so the tab is opened and given time to show
        // first.
        main.findViewById(R.id.main_tab4).performClick();
        settle(300);
        Activity settings = tapAndFollow(main.findViewById(R.id.linear_setting));
        Activity change = tapAndFollow(settings.findViewById(R.id.tv_change_password));
        type(change, R.id.et_phone, "13800000002");
        askForCode(change);
        type(change, R.id.et_message, "123456");
        type(change, R.id.et_password, "112233");
        tap(change, R.id.tv_next);
        // The screen closes on success, and the toast is read only once the screen is finishing.
        settleUntil("the screen to close", change::isFinishing);
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());

        login("13800000002", "112233");
    }

    @Test
    public void aNewUserRegistersAndIsAskedToJoin() throws InterruptedException {
        Activity register = open(new Intent(app(), RegisterActivity.class));
        type(register, R.id.et_phone, "13900000001");
        askForCode(register);
        type(register, R.id.et_message, "123456");
        type(register, R.id.et_password, "123456");
        tap(register, R.id.tv_next);
        // Registration ends on the join screen, with a non-empty token and the phone stored.
        assertEquals(ApplyJoinActivity.class.getName(), awaitStartedActivity().getComponent().getClassName());
        assertFalse(AppPrefs.getToken(app()).isEmpty());
        assertEquals("13900000001", AppPrefs.getStaffPhone(app()));
    }

    @Test
    public void registerAndResetRefuseWrongPhonesAndShortPasswords() throws InterruptedException {
        Activity register = open(new Intent(app(), RegisterActivity.class));
        // A seven-digit number fails the format check. A number that already has an account is
        // refused when the code is asked for.
        type(register, R.id.et_phone, "1380000");
        assertEquals("手机格式错误", toastAfterTap(register, R.id.tv_code));
        type(register, R.id.et_phone, "13800000001");
        assertEquals("该手机号已注册", toastAfterTap(register, R.id.tv_code));
        type(register, R.id.et_phone, "13900000002");
        // A missing code is reported before the password is checked. Five characters is one short
        // of the six required.
        assertEquals("请填写验证码", toastAfterTap(register, R.id.tv_next));
        type(register, R.id.et_message, "123456");
        type(register, R.id.et_password, "12345");
        assertEquals("密码需至少6位", toastAfterTap(register, R.id.tv_next));

        // The forget screen, opened with the type extra set to 0, refuses a number that has no
        // account and applies the same six-character password rule.
        Activity forget = open(new Intent(app(), ForgetPassActivity.class).putExtra("type", 0));
        type(forget, R.id.et_phone, "13900000003");
        assertEquals("该手机号未注册", toastAfterTap(forget, R.id.tv_code));
        type(forget, R.id.et_message, "123456");
        type(forget, R.id.et_password, "12345");
        assertEquals("密码需至少6位", toastAfterTap(forget, R.id.tv_next));
        settle(300);
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void aSessionEndedElsewhereAsksToLogInAgain() throws Exception {
        MainActivity main = loginAsStaff();
        settle(500);
        // Logging the same user in again directly on the server ends the app's session. The next
        // request, triggered from the first tab, then brings up the DialogHelper dialog.
        serverLogin("13800000001");
        main.findViewById(R.id.main_tab1).performClick();
        settleUntil("the session dialog", () -> ShadowDialog.getLatestDialog() instanceof DialogHelper);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.outline),
                ((TextView) dialog.findViewById(R.id.tv_dialog_message)).getText().toString());
        assertEquals("重新登录", ((TextView) dialog.findViewById(R.id.tv_dialog_positive)).getText().toString());

        // Confirming the dialog goes to login, clears the stored token and finishes the main
        // screen.
        dialog.findViewById(R.id.tv_dialog_positive).performClick();
        Intent next = awaitStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(AppPrefs.getToken(app()).isEmpty());
        assertTrue(main.isFinishing());
    }

    @Test
    public void otherSessionCodesLogOutAtOnceAndTheRestLeaveTheSession() throws InterruptedException {
        MainActivity main = loginAsStaff();
        settle(500);
        // Recorded starts are cleared, so any intent seen later can only come from the callback.
        shadowOf(app()).clearNextStartedActivities();
        // onError is overridden empty; only onSuccess is driven here, with replies built by hand.
        ProgressCallback<BaseData> callback = new ProgressCallback<BaseData>(main) {
            @Override
            public void onError(Response<BaseData> response) {
            }
        };
        BaseData reply = new BaseData();
        // Codes 0, 100 and 300 are fed in turn through the same callback. None of them starts a
        // screen or clears the token.
        for (int code : new int[] {0, 100, 300}) {
            reply.setCode(code);
            callback.onSuccess(Response.success(reply, null));
        }
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertFalse(AppPrefs.getToken(app()).isEmpty());

        // Code 16 logs out at once: the login screen starts, the token is cleared and the main
        // screen finishes.
        reply.setCode(16);
        callback.onSuccess(Response.success(reply, null));
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(AppPrefs.getToken(app()).isEmpty());
        assertTrue(main.isFinishing());
    }
}
