/*
 * Tests of a leader's review of a join application that the test creates straight over HTTP. post
 * sends JSON to the test server's /subway API, adding a token header when one is given, and fails
 * on any reply code other than 0. applyToJoin chains the verification, registration and join
 * requests; the join request is authorized by the token registration returns.
 * leaderOpensTheApplication logs in as the leader and opens the single pending row. One test
 * passes the application and logs in as the newcomer; the other refuses it with a reason, checks
 * that a later pass is rejected, and checks the refusal on the refused page.
 */
package com.bj.subway.requests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bj.subway.R;
import com.bj.subway.ui.activity.user.CheckApplyActivity;
import com.bj.subway.ui.activity.user.UnpassReasonActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The leader's review of a new colleague's application to join the company. */
public class JoinReviewTest extends RequestScreens {
    /**
     * Sent unchanged as the password field of the registration request.
     */
    private static final String PASSWORD = "e14fcd72fc01736928c70c08a0328de5";

    /**
     * An HTTP error status makes getInputStream throw an IOException. A reply with any code other
     * than 0 fails the assertion, with the whole reply as the message.
     */
    private static JsonObject post(String path, String json, String token) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/subway/" + path).openConnection();
        // Setting doOutput makes HttpURLConnection send the request as a POST.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) {
            c.setRequestProperty("token", token);
        }
        // The body must be written and its stream closed before the response is read.
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            JsonObject reply = new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            // Placing the reply first makes a failed assertion print the server's whole answer,
            // including its message.
            assertEquals(reply.toString(), 0, reply.get("code").getAsInt());
            return reply;
        }
    }

    /**
     * A newcomer registers with the phone number and applies to join as a formal 站务员 of 运营一分公司,
     * as the registration and join forms of the app send it (those forms are tested with them).
     */
    private static void applyToJoin(String phone, String name) throws IOException {
        // The three requests run in a fixed order: verification for SMS_REGIST, then registration
        // with code 123456, then the join request authorized by the token found at data.token in
        // the registration reply.
        post("loginManage/sendVerification", "{\"iphone\":\"" + phone + "\",\"smsType\":\"SMS_REGIST\"}", null);
        String token = post("loginManage/regist", "{\"iphone\":\"" + phone + "\",\"verification\":\"123456\",\"password\":\""
                + PASSWORD + "\"}", null).getAsJsonObject("data").get("token").getAsString();
        // These values show on the leader's detail screen, as the first test checks: sex "0" as 男,
        // practice "1" as 转正, deptId 11 as 运营一分公司, and "no" as the job number.
        post("appUser/joinCompany", "{\"iphone\":\"" + phone + "\",\"username\":\"" + name + "\",\"sex\":\"0\","
                + "\"email\":\"\",\"cardNo\":\"110101199505055678\",\"url\":\"\",\"deptId\":\"11\",\"xingZhengJiBie\":\"0\","
                + "\"practice\":\"1\",\"practiceType\":\"\",\"stationId\":\"111\",\"no\":\"A2001\"}", token);
    }

    private static Activity leaderOpensTheApplication(String name) throws InterruptedException {
        Activity lists = fromMineTab("13800000002", R.id.linear_wait_check);
        RecyclerView pending = rows(lists, 2, 1);
        // The pending page must hold exactly one row, titled with the applicant's name followed by
        // 的加入企业申请.
        assertEquals(name + "的加入企业申请", rowText(pending, 0, R.id.tv_title));
        Activity detail = openRow(pending, 0);
        assertEquals(CheckApplyActivity.class, detail.getClass());
        // The detail screen fills its fields after opening; waiting on the name ensures the later
        // assertions read loaded data.
        until("the application", () -> name.equals(text(detail, R.id.tv_name)));
        return detail;
    }

    @Test
    public void theLeaderPassesAnApplicationAndTheNewColleagueLogsIn() throws IOException, InterruptedException {
        applyToJoin("13900000011", "王五");

        Activity detail = leaderOpensTheApplication("王五");
        assertEquals("13900000011", text(detail, R.id.tv_account));
        assertEquals("男", text(detail, R.id.tv_sex));
        assertEquals("转正", text(detail, R.id.tv_formal_type));
        assertEquals("A2001", text(detail, R.id.tv_job_id));
        assertEquals("运营一分公司", text(detail, R.id.tv_apartment));
        assertEquals("站务员", text(detail, R.id.tv_job));
        // The card number, job number, department and station match what the office entered.
        for (int tick : new int[] {R.id.img_dui, R.id.img_dui_one, R.id.img_dui_two, R.id.img_dui_three}) {
            assertTrue(detail.findViewById(tick).isShown());
        }
        assertTrue(detail.findViewById(R.id.tv_pass).isShown());
        tap(detail.findViewById(R.id.tv_pass));
        toast("审核成功");
        assertTrue(detail.isFinishing());

        // Drops the screens started so far, so that login follows the screens its own taps start.
        forgetStarted();
        // A successful login as the newcomer shows that passing the application took effect on the
        // server.
        login("13900000011", "123456");
    }

    @Test
    public void aRefusalNeedsAReasonAndALaterReviewIsRefused() throws IOException, InterruptedException {
        applyToJoin("13900000012", "钱七");

        Activity detail = leaderOpensTheApplication("钱七");
        Activity reason = tapAndFollow(detail.findViewById(R.id.tv_unpasss));
        assertEquals(UnpassReasonActivity.class, reason.getClass());
        // Submitting an empty reason is refused with a toast, and the screen stays open.
        tap(reason.findViewById(R.id.tv_title_right));
        toast("请填写拒绝理由");
        type(reason, R.id.et_suggest, "工号不对");
        tap(reason.findViewById(R.id.tv_title_right));
        toast("拒绝成功");
        assertTrue(reason.isFinishing());

        // The application screen still offers 通过, but the request was reviewed meanwhile.
        tap(detail.findViewById(R.id.tv_pass));
        messageDialog("此申请已被审核，您不能重复操作");
        assertFalse(detail.isFinishing());

        Activity again = fromMineTab("13800000002", R.id.linear_wait_check);
        // Tab 2 (审核未通过) shows the page whose fragment carries status 4.
        showTab(again, 2);
        RecyclerView refused = rows(again, 4, 1);
        Activity seen = openRow(refused, 0);
        until("the refused application", () -> "审核未通过".equals(text(seen, R.id.tv_status)));
        assertEquals("工号不对", text(seen, R.id.tv_reason));
        // A refused application no longer offers 通过.
        assertEquals(View.GONE, seen.findViewById(R.id.tv_pass).getVisibility());
    }
}
