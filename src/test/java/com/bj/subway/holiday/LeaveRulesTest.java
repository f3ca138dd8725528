/*
 * Submits each of four leave forms while it still breaks a rule, checks the toast naming that
 * rule, then corrects one thing at a time so the next rule shows. The order of messages follows
 * the order of the forms' checks: with no picture attached, the funeral form reports its day limit
 * and date order before the missing certificate. Every test ends with the form still open.
 */
package com.bj.subway.holiday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.AdapterView;

import com.bj.subway.R;
import com.bj.subway.ui.activity.user.holiday.BingjiaActivity;
import com.bj.subway.ui.activity.user.holiday.FuneraLeaveActivity;
import com.bj.subway.ui.activity.user.holiday.HunjiaActivity;
import com.bj.subway.ui.activity.user.holiday.PeichanActivity;

import org.junit.Test;

import java.time.LocalDate;

/** What the sick, marriage, funeral and paternity leave forms refuse, with the message shown. */
public class LeaveRulesTest extends HolidayScreens {
    private static final String STAFF = "13800000001";

    @Test
    public void sickLeaveNeedsAReasonOrderedDatesAndFourKindsOfPapers() throws Exception {
        BingjiaActivity form = form(STAFF, BingjiaActivity.class);
        LocalDate today = LocalDate.now();
        LeaveFormTest.fillSickLeave(form, today.plusDays(1));
        // Today to tomorrow counts 2 days.
        assertEquals("2", text(form, R.id.et_days));

        // With every text field filled but no pictures, the form refuses on the pictures.
        submit(form);
        toast("请查看图片是否提交完整");
        for (String papers : new String[] {"诊断证明", "挂号单", "处方"}) {
            attachPhoto(form, LeaveFormTest.folder(form, papers), 0);
        }
        // Three of the four folders filled still gets the same message, so the fourth, 费用收据, is
        // required as well.
        submit(form);
        toast("请查看图片是否提交完整");

        // With three folders filled, clearing the reason switches to the message about unfinished
        // information.
        type(form, R.id.et_why, "");
        submit(form);
        toast("信息未填写完成");

        type(form, R.id.et_why, "发烧");
        // An end date before the start leaves the day count empty, and submitting reports
        // unfinished information.
        pickDate(form, R.id.rl_end_time, today.minusDays(1));
        assertEquals("", text(form, R.id.et_days));
        submit(form);
        toast("信息未填写完成");
        assertFalse(form.isFinishing());
    }

    @Test
    public void marriageLeaveNeedsEveryFieldANineteenCharacterCertificateAndItsPhoto() throws Exception {
        HunjiaActivity form = form(STAFF, HunjiaActivity.class);
        // An empty form is refused before any single field is checked.
        submit(form);
        toast("请填写完整信息");

        // An 18-character number, one digit short, is refused with a message of its own.
        LeaveFormTest.fillMarriageLeave(form, "J110102-2024-00123");
        submit(form);
        toast("请填写正确结婚证字号");

        // With 19 characters every field passes and only the missing photo remains.
        type(form, R.id.et_type_hun, "J110102-2024-001234");
        submit(form);
        toast("请提交图片");
        assertFalse(form.isFinishing());
    }

    @Test
    public void funeralLeaveTakesAtMostThreeDaysOfOrderedDatesAndNeedsTheCertificate() throws Exception {
        FuneraLeaveActivity form = form(STAFF, FuneraLeaveActivity.class);
        LocalDate today = LocalDate.now();
        type(form, R.id.et_why, "祖父去世");
        // With only a reason and the default one day, the missing certificate is what is reported.
        submit(form);
        toast("图片信息未提交");

        // Today to today plus 3 counts 4 days, over the three-day limit, and this message comes
        // before the picture one since still no picture is attached.
        pickDate(form, R.id.rl_end_time, today.plusDays(3));
        assertEquals("4", text(form, R.id.et_days));
        submit(form);
        toast("丧假天数不可以超过3天");

        // A start after the end, today plus 4 against today plus 3, empties the count, reported as
        // unfinished information.
        pickDate(form, R.id.rl_start_time, today.plusDays(4));
        assertEquals("", text(form, R.id.et_days));
        submit(form);
        toast("信息未填写完成");
        assertFalse(form.isFinishing());
    }

    @Test
    public void paternityLeaveNeedsEveryFieldAndBothCertificates() throws Exception {
        PeichanActivity form = form(STAFF, PeichanActivity.class);
        submit(form);
        toast("请填写完整信息");

        LeaveFormTest.fillPaternityLeave(form);
        AdapterView<?> photos = (AdapterView<?>) form.findViewById(R.id.selected_image_gridview);
        // Only the marriage certificate is attached, so without the child's birth certificate the
        // form still asks for pictures.
        attachPhoto(form, photos, slot(photos, "本人结婚证"));
        submit(form);
        toast("请提交图片");
        assertFalse(form.isFinishing());
    }
}
