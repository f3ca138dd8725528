/*
 * Drives the maternity leave forms end to end, checking the defaults, how the days, dates and
 * required photos change, and where a submitted request goes. fillMaternityLeave supplies the text
 * fields that both full submissions need. waitingForTheLeader then logs in as the approver and
 * reads the pending titles, so it has to run after a submission. Each test opens its own form
 * through the shared form helper, so the tests share no state beyond the seeded accounts.
 */
package com.bj.subway.holiday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;

import com.bj.subway.R;
import com.bj.subway.ui.activity.user.holiday.ChanjiaActivity;
import com.bj.subway.ui.activity.user.holiday.MaternityOneActivity;
import com.bj.subway.utils.AppPrefs;

import org.junit.Test;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** The maternity leave forms (产假 and 产1), and the approver a leader-level applicant chooses. */
public class MaternityLeaveTest extends HolidayScreens {
    /** 赵六: a leader-level staff member, whose leave needs an approver she chooses. */
    private static final String LEADER_LEVEL = "13800000004";

    /**
     * Fills every text field that submit checks before it looks at the photos. The child's birth
     * date is set to the day before the run, so it is always in the past whatever day the test
     * runs.
     */
    private static void fillMaternityLeave(ChanjiaActivity form) {
        type(form, R.id.et_address_chan, "北京市西城区");
        type(form, R.id.et_hospital_chan, "西城妇幼保健院");
        type(form, R.id.et_name_chan, "刘强");
        type(form, R.id.et_date_chan, "1990-06-06");
        type(form, R.id.et_childrenName_chan, "刘小宝");
        type(form, R.id.et_childrenSex_chan, "女");
        type(form, R.id.et_childrenDate_chan, LocalDate.now().minusDays(1).toString());
    }

    /** The titles of the requests waiting for the leader (李四) in 待我审批 of his mine tab. */
    private static List<String> waitingForTheLeader() throws InterruptedException {
        // Logs in again as the approver account, so it has to run after the applicant's request
        // has been submitted. The 700 ms settle gives the list screen time to load its pages.
        Activity lists = openFromMineTab(login("13800000002", "123456"), R.id.linear_wait_check);
        settle(700);
        RecyclerView pending = null;
        // The list screen hosts one fragment per status, and the one whose "status" argument is 2
        // holds the pending list. If more than one matches, the loop keeps the last one that has a
        // view.
        for (Fragment f : ((FragmentActivity) lists).getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("status") == 2 && f.getView() != null) {
                pending = (RecyclerView) f.getView().findViewById(R.id.rv);
            }
        }
        // RecyclerView binds rows only once it has been measured and laid out, and
        // findViewHolderForAdapterPosition finds holders only for rows that were laid out. Rows
        // below the 1920 px height therefore have no holder.
        pending.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pending.layout(0, 0, 1080, 1920);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < pending.getAdapter().getItemCount(); i++) {
            titles.add(text(pending.findViewHolderForAdapterPosition(i).itemView, R.id.tv_title));
        }
        return titles;
    }

    @Test
    public void maternityLeaveOfALeaderLevelApplicantGoesToTheApproverSheChose() throws Exception {
        ChanjiaActivity form = form(LEADER_LEVEL, ChanjiaActivity.class);
        LocalDate today = LocalDate.now();
        assertEquals("产假申请", text(form, R.id.title));
        // The start date is today and the default is 128 days. Both the first and the last day
        // count, so the end date is today plus 127.
        assertEquals(today.toString(), text(form, R.id.tv_timeStart_chan));
        assertEquals(today.plusDays(127).toString(), text(form, R.id.tv_timeEnd_chan));
        assertEquals("128", text(form, R.id.et_days_chan));
        assertTrue(form.findViewById(R.id.rl_jia_lead).getVisibility() == View.VISIBLE);

        // One newborn keeps the default of 128 days. The first submit is refused until an approver
        // is chosen, and chooseFirstLeader returns the name it picked.
        type(form, R.id.et_num_chan, "1");
        fillMaternityLeave(form);
        submit(form);
        toast("请选择审核领导");
        assertEquals("李四", chooseFirstLeader(form));
        AdapterView<?> photos = (AdapterView<?>) form.findViewById(R.id.selected_image_gridview);
        // Photos are attached to the grid slots found by their captions, one for each paper the
        // form requires.
        attachPhoto(form, photos, slot(photos, "本人结婚证"));
        attachPhoto(form, photos, slot(photos, "子女出生证明"));
        submit(form);
        toast("提交成功");
        assertTrue(form.isFinishing());

        // The request appears in the approver's pending list under the applicant's name followed
        // by 产假申请.
        assertTrue(waitingForTheLeader().contains("赵六的产假申请"));
    }

    /**
     * Builds each grid cell afresh through getView with a null convertView and reads its caption.
     * The captions are sorted in natural order so the result does not depend on the order of the
     * grid, then joined with commas.
     */
    private static String captions(AdapterView<?> grid) {
        List<String> captions = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            captions.add(text(grid.getAdapter().getView(i, null, grid), R.id.tv_up_text));
        }
        captions.sort(null);
        return String.join(",", captions);
    }

    @Test
    public void maternityDaysAndPapersFollowDystociaNewbornsAndMiscarriage() throws Exception {
        ChanjiaActivity form = form("13800000001", ChanjiaActivity.class);
        LocalDate today = LocalDate.now();
        AdapterView<?> photos = (AdapterView<?>) form.findViewById(R.id.selected_image_gridview);
        // Without dystocia, the default form asks for two papers. A newborn count of 0 is refused
        // with 请输入正确数值.
        assertEquals("子女出生证明,本人结婚证", captions(photos));
        type(form, R.id.et_num_chan, "0");
        submit(form);
        toast("请输入正确数值");

        // Dystocia adds 15 days, so 128 becomes 143 and the end date becomes today plus 142. It
        // also adds the dystocia certificate slot.
        tap(form.findViewById(R.id.rb_nan_chan));
        assertEquals("143", text(form, R.id.et_days_chan));
        assertEquals(today.plusDays(142).toString(), text(form, R.id.tv_timeEnd_chan));
        assertEquals("子女出生证明,本人结婚证,难产诊断证明", captions(photos));
        // A second newborn adds another 15 days (143 + 15 = 158) and a slot for the second birth
        // certificate.
        type(form, R.id.et_num_chan, "2");
        assertEquals("158", text(form, R.id.et_days_chan));
        assertEquals("出生证明(2),子女出生证明,本人结婚证,难产诊断证明", captions(photos));
        // Submit checks the text fields first and the photos second. With the fields filled but no
        // photos attached, the refusal changes from 信息未填写完成 to 图片信息未提交完全.
        submit(form);
        toast("信息未填写完成");
        fillMaternityLeave(form);
        submit(form);
        toast("图片信息未提交完全");

        // rb_lessApril_chan clears the dystocia box and hides the child block. It sets 15 days and
        // swaps the papers to the marriage certificate and the miscarriage certificate.
        tap(form.findViewById(R.id.rb_lessApril_chan));
        assertFalse(((android.widget.CheckBox) form.findViewById(R.id.rb_nan_chan)).isChecked());
        assertEquals(View.GONE, form.findViewById(R.id.ll_childer).getVisibility());
        assertEquals("15", text(form, R.id.et_days_chan));
        assertEquals("本人结婚证,流产诊断证明", captions(photos));
        // rb_bigApril_chan clears rb_lessApril_chan and sets 42 days, so the end date is today
        // plus 41. Nothing was accepted, so the form is still open.
        tap(form.findViewById(R.id.rb_bigApril_chan));
        assertFalse(((android.widget.CheckBox) form.findViewById(R.id.rb_lessApril_chan)).isChecked());
        assertEquals("42", text(form, R.id.et_days_chan));
        assertEquals(today.plusDays(41).toString(), text(form, R.id.tv_timeEnd_chan));
        assertFalse(form.isFinishing());
    }

    @Test
    public void theFirstStageOfMaternityLeaveTakesNinetyDaysAfterTheCheckedDate() throws Exception {
        Activity form = form(LEADER_LEVEL, MaternityOneActivity.class);
        // The check the app made before the form, whose end date the form starts after.
        String checked = serverCall("/subway/appLeaveInfo/askForMaternity1Preper", "{}", AppPrefs.getToken(app()))
                .getAsJsonObject("data").get("endDate").getAsString();
        // The first stage starts on the day after the checked end date and lasts 90 days. Counting
        // the start day, it ends 89 days after the start.
        LocalDate start = LocalDate.parse(checked).plusDays(1);
        assertEquals("产1", text(form, R.id.type));
        assertEquals(start.toString(), text(form, R.id.time_start));
        assertEquals(start.plusDays(89).toString(), text(form, R.id.time_end));
        assertEquals("90", text(form, R.id.et_days));
        submit(form);
        toast("提交成功");
        assertTrue(form.isFinishing());
    }
}
