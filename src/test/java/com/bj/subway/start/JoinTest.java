/*
 * Drives joining a company against the test server. A registered user without a company logs in,
 * fills the information form, and waits on the status screen while a leader approves or rejects
 * through direct server calls. The form's department field starts a separate tree screen for a
 * result. pickDepartment runs that screen by hand and feeds its result back with Robolectric's
 * receiveResult. Server bodies are built as JSON text, replies are read with Gson, and AppPrefs'
 * check status is compared after each change.
 */
package com.bj.subway.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bj.subway.AppTest;
import com.bj.subway.R;
import com.bj.subway.ui.activity.MainActivity;
import com.bj.subway.ui.activity.join.ApplyJoinActivity;
import com.bj.subway.ui.activity.join.ApplyStatusActivity;
import com.bj.subway.ui.activity.join.ImproveInfoActivity;
import com.bj.subway.ui.activity.join.SelectApartActivity;
import com.bj.subway.ui.activity.login.LoginActivity;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.utils.DateUtils2;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/** Joining the company: the apply screen, the form with its department tree, and the status screen. */
public class JoinTest extends AppTest {

    /** Logs a user in through the login screen and returns the screen the app routes to. */
    private static Activity loginTo(String phone, Class<? extends Activity> expected) throws InterruptedException {
        // The login screen routes by the account's state, so the caller names the screen it
        // expects to reach.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        Activity next = tapAndFollow(login.findViewById(R.id.tv_login));
        assertEquals(expected, next.getClass());
        return next;
    }

    private static ImproveInfoActivity openForm() throws InterruptedException {
        // Logs in as the registered user without a company and taps apply. It then waits until the
        // form shows that user's phone, which marks that the user data has loaded.
        Activity applyJoin = loginTo("13800000003", ApplyJoinActivity.class);
        ImproveInfoActivity form = (ImproveInfoActivity) tapAndFollow(applyJoin.findViewById(R.id.tv_apply));
        TextView phone = (TextView) form.findViewById(R.id.tv_phone);
        settleUntil("the form data", () -> "13800000003".equals(phone.getText().toString()));
        return form;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a field that opens a picker dialog, then taps the dialog's view with that id. */
    private static void pick(Activity activity, int field, int choice) {
        tap(activity, field);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(choice).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the toast shown by tapping submit, or null if none appeared. It does not wait, so it
     * relies on the toast being shown during the tap and the looper idle that follows.
     */
    private static String refusal(Activity activity) {
        ShadowToast.reset();
        tap(activity, R.id.tv_sure);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Searches the view tree depth-first for the first TextView whose text contains the given
     * string anywhere, not just at its start. It returns null when nothing matches, and the
     * caller's click then throws.
     */
    private static TextView findText(View view, String prefix) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(prefix)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), prefix);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Picks a department in the tree screen the form opens and hands its result back to the form. */
    private static void pickDepartment(ImproveInfoActivity form, String... path) throws InterruptedException {
        tap(form, R.id.tv_apartment);
        // The form starts the tree screen for a result, which Robolectric only records. The test
        // builds that screen itself from the recorded intent.
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(SelectApartActivity.class.getName(), request.intent.getComponent().getClassName());
        Activity tree = open(request.intent);
        View container = tree.findViewById(R.id.container);
        // Names are clicked in order from the top department down. The pause lets the tree expand
        // before the next name is searched.
        for (String name : path) {
            TextView row = findText(container, name);
            row.performClick();
            settle(100);
        }
        tree.findViewById(R.id.tv_title_right).performClick();
        assertTrue(tree.isFinishing());
        // The tree screen's result code and intent are handed to the form as if the system had
        // returned them. The recorded starts are then cleared, so later follows do not pick up
        // this one.
        shadowOf(form).receiveResult(request.intent, shadowOf(tree).getResultCode(), shadowOf(tree).getResultIntent());
        shadowOf(app()).clearNextStartedActivities();
    }

    /** The leader 13800000002 reviews the applicant's request from the message it got: "3" passes, "4" rejects. */
    private static void review(String applicant, String result, String note) throws IOException {
        // Finds the leader's message whose content names the applicant and takes its businessId as
        // the application id; if several match, the last one wins. If none matches, askForId stays
        // null and the text null is sent. The server must answer with code 0.
        String reviewer = serverLogin("13800000002");
        String askForId = null;
        for (JsonElement m : serverCall("/subway/appMessageList/appMessageList", "{}", reviewer).getAsJsonArray("data")) {
            if ((applicant + "申请加入企业").equals(m.getAsJsonObject().get("content").getAsString())) {
                askForId = m.getAsJsonObject().getAsJsonObject("extras").get("businessId").getAsString();
            }
        }
        JsonObject reply = serverCall("/subway/appAskFor/doCheck", "{\"askForId\":\"" + askForId + "\",\"resultType\":\""
                + result + "\",\"checkNote\":\"" + note + "\"}", reviewer);
        assertEquals(0, reply.get("code").getAsInt());
    }

    /** The status screen's view of a pending application, after its data came. */
    private static TextView pendingView(Activity status) throws InterruptedException {
        // The status screen inflates its state view only after its data arrives, so the wait polls
        // for tv_start to exist. Its label is the refresh action shown for a pending application.
        settleUntil("the status view", () -> status.findViewById(R.id.tv_start) != null);
        TextView button = (TextView) status.findViewById(R.id.tv_start);
        assertEquals("刷新状态", button.getText().toString());
        return button;
    }

    @Test
    public void aRegisteredUserFillsTheFormAndSeesTheApplicationPending() throws Exception {
        ImproveInfoActivity form = openForm();
        type(form, R.id.et_name, "王五");
        pick(form, R.id.tv_sex, R.id.tv_option_first);
        type(form, R.id.et_card_id, "110101199001011111");
        type(form, R.id.et_email, "wangwu@example.com");
        pick(form, R.id.tv_identify, R.id.tv_option_second);
        assertEquals("正式", ((TextView) form.findViewById(R.id.tv_identify)).getText().toString());
        assertTrue(form.findViewById(R.id.linear_formal).isShown());
        pickDepartment(form, "运营公司", "运营一分公司");
        assertEquals("运营一分公司", ((TextView) form.findViewById(R.id.tv_apartment)).getText().toString());
        pick(form, R.id.tv_job, R.id.tv_sure);
        assertEquals("站务员", ((TextView) form.findViewById(R.id.tv_job)).getText().toString());
        type(form, R.id.et_job_id, "A9");

        // Submitting opens the status screen and finishes the form; the stored check status is 1
        // while the application is pending.
        tap(form, R.id.tv_sure);
        Activity status = open(awaitStartedActivity());
        assertEquals(ApplyStatusActivity.class, status.getClass());
        assertTrue(form.isFinishing());
        TextView refresh = pendingView(status);
        assertEquals(1, AppPrefs.getCheckStatus(app()));

        // The profile fetched with the app's stored token shows how the server saved each field;
        // the first sex option is stored as "0".
        JsonObject profile = serverCall("/subway/appUser/getUserInfo", "{}", AppPrefs.getToken(app()))
                .getAsJsonObject("data");
        assertEquals("王五", profile.get("username").getAsString());
        assertEquals("0", profile.get("sex").getAsString());
        assertEquals("运营一分公司", profile.get("deptName").getAsString());
        assertEquals("站务员", profile.get("stationName").getAsString());
        assertEquals("A9", profile.get("no").getAsString());

        // Once the leader passes the application, refresh turns the same button into the
        // start-using action and sets the status to 2. A second tap on it goes to the main screen.
        review("王五", "3", "");
        refresh.performClick();
        settleUntil("the approval", () -> "开始使用".equals(refresh.getText().toString()));
        assertEquals(2, AppPrefs.getCheckStatus(app()));
        refresh.performClick();
        assertEquals(MainActivity.class.getName(), awaitStartedActivity().getComponent().getClassName());
        assertTrue(status.isFinishing());
    }

    @Test
    public void theFormRefusesMissingFieldsInOrder() throws InterruptedException {
        ImproveInfoActivity form = openForm();
        // The form checks its fields from top to bottom and reports only the first missing one, so
        // each fill moves the toast on to the next field.
        assertEquals("请输入真实姓名", refusal(form));
        type(form, R.id.et_name, "王五");
        assertEquals("请选择性别", refusal(form));
        pick(form, R.id.tv_sex, R.id.tv_option_second);
        assertEquals("请输入身份证", refusal(form));
        type(form, R.id.et_card_id, "110101199001011111");
        assertEquals("请选择实习或正式", refusal(form));
        pick(form, R.id.tv_identify, R.id.tv_option_second);
        assertEquals("请选择部门", refusal(form));
        ShadowToast.reset();
        // The job field also refuses to open its picker until a department has been chosen.
        tap(form, R.id.tv_job);
        assertEquals("请选择部门", ShadowToast.getTextOfLatestToast());
        pickDepartment(form, "运营公司", "运营一分公司");
        assertEquals("请选择岗位", refusal(form));
        pick(form, R.id.tv_job, R.id.tv_sure);
        assertEquals("请输入工号", refusal(form));
        // No screen starts, because every submit so far was refused.
        settle(300);
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void aRejectedApplicantSeesTheReasonAndMayApplyAgain() throws Exception {
        // The applicant is created directly on the server. The password goes through the app's own
        // encodePassword and is lower-cased, a registration code is requested, and the register
        // call returns the token that sends the join request.
        String password = DateUtils2.encodePassword("123456").toLowerCase();
        serverCall("/subway/loginManage/sendVerification", "{\"iphone\":\"13900000005\",\"smsType\":\"SMS_REGIST\"}", "");
        String applicant = serverCall("/subway/loginManage/regist", "{\"iphone\":\"13900000005\",\"verification\":\"123456\","
                + "\"password\":\"" + password + "\"}", "").getAsJsonObject("data").get("token").getAsString();
        serverCall("/subway/appUser/joinCompany", "{\"username\":\"钱七\",\"sex\":\"0\",\"cardNo\":\"110101199505055678\","
                + "\"deptId\":\"11\",\"practice\":\"1\",\"stationId\":\"111\",\"no\":\"A77\"}", applicant);

        // A user with a pending application is routed straight to the status screen at login.
        Activity status = loginTo("13900000005", ApplyStatusActivity.class);
        TextView refresh = pendingView(status);
        // Result 4 rejects the application with a note. After refresh, the status screen shows
        // that note as the reason and the stored status becomes 3.
        review("钱七", "4", "资料不全");
        refresh.performClick();
        settleUntil("the rejection", () -> status.findViewById(R.id.tv_reason) != null);
        assertEquals("资料不全", ((TextView) status.findViewById(R.id.tv_reason)).getText().toString());
        assertEquals(3, AppPrefs.getCheckStatus(app()));

        // Reapplying reopens the form and finishes the status screen.
        Activity form = tapAndFollow(status.findViewById(R.id.tv_reapply));
        assertEquals(ImproveInfoActivity.class, form.getClass());
        assertTrue(status.isFinishing());
    }
}
