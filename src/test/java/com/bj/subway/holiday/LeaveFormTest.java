/*
 * Fills in and submits four leave forms the way a user would, checking their dates, day counts and
 * outcome. Each test opens its form through form, fills it with the fill helpers that
 * LeaveRulesTest reuses, attaches the pictures the form asks for, submits, waits for the success
 * toast and then requires the form to be finishing. Day counts include both ends: a leave from
 * today to two days later counts 3. folder finds the photo grid for one kind of paper in the
 * sick-leave form, where pictures are grouped under titled rows rather than captioned slots.
 */
package com.bj.subway.holiday;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bj.subway.R;
import com.bj.subway.ui.activity.user.holiday.BingjiaActivity;
import com.bj.subway.ui.activity.user.holiday.FuneraLeaveActivity;
import com.bj.subway.ui.activity.user.holiday.HunjiaActivity;
import com.bj.subway.ui.activity.user.holiday.PeichanActivity;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.Base64;

/** The sick, marriage, funeral and paternity leave forms, each opened as its own screen. */
public class LeaveFormTest extends HolidayScreens {
    /**
     * The login every test here uses.
     */
    private static final String STAFF = "13800000001";

    /** The photo grid of one folder of the sick-leave form (诊断证明, 挂号单, ...). */
    static AdapterView<?> folder(BingjiaActivity form, String title) {
        // Each row is built fresh with getView(i, null, folders), so the grid returned belongs to
        // that built row rather than to a row drawn on screen; the first row whose tv_bing_text
        // equals the title is used.
        ListView folders = (ListView) form.findViewById(R.id.lv_img);
        for (int i = 0; i < folders.getAdapter().getCount(); i++) {
            View row = folders.getAdapter().getView(i, null, folders);
            if (title.equals(text(row, R.id.tv_bing_text))) {
                return (AdapterView<?>) row.findViewById(R.id.gv_bing_img);
            }
        }
        throw new AssertionError("no folder " + title);
    }

    static void fillSickLeave(BingjiaActivity form, LocalDate end) throws InterruptedException {
        // The extra settle after the end date leaves time for et_days to be set before the text
        // fields are filled and the tests read the count.
        pickDate(form, R.id.rl_end_time, end);
        settle(1000);
        type(form, R.id.et_why, "发烧");
        type(form, R.id.et_hospital, "北京医院");
    }

    @Test
    public void sickLeaveCountsItsDaysOnTheServerAndIsSubmittedWithItsPapers() throws Exception {
        BingjiaActivity form = form(STAFF, BingjiaActivity.class);
        LocalDate today = LocalDate.now();
        assertEquals("病假申请", text(form, R.id.title));
        assertEquals("病假", text(form, R.id.type));
        // The start date defaults to today, shown in the yyyy-MM-dd form that LocalDate.toString
        // gives.
        assertEquals(today.toString(), text(form, R.id.time_start));
        // The sick-leave form hides its approver row, so no approver is chosen here.
        assertEquals(View.GONE, form.findViewById(R.id.rl_jia_lead).getVisibility());

        fillSickLeave(form, today.plusDays(2));
        assertEquals(today.plusDays(2).toString(), text(form, R.id.time_end));
        // Today to today plus 2, counting both ends, is 3 days.
        assertEquals("3", text(form, R.id.et_days));
        for (String papers : new String[] {"诊断证明", "挂号单", "处方", "费用收据"}) {
            // Position 0 is the first slot of each folder's grid; all four folders get a picture,
            // the full set LeaveRulesTest shows to be required.
            attachPhoto(form, folder(form, papers), 0);
        }
        submit(form);
        toast("提交成功");
        assertTrue(form.isFinishing());
    }

    static void fillMarriageLeave(HunjiaActivity form, String certificate) {
        type(form, R.id.et_address_hun, "北京市西城区");
        type(form, R.id.et_date_hun, "2024-05-01");
        type(form, R.id.et_type_hun, certificate);
        type(form, R.id.et_name_hun, "王芳");
        type(form, R.id.et_birthday_hun, "1992-03-03");
    }

    @Test
    public void marriageLeaveLastsFourteenDaysAndIsSubmittedWithTheCertificate() throws Exception {
        HunjiaActivity form = form(STAFF, HunjiaActivity.class);
        // Starts tomorrow; the form sets the end date itself.
        LocalDate start = LocalDate.now().plusDays(1);
        assertEquals("婚假申请", text(form, R.id.title));
        pickDate(form, R.id.rl_start_time, start);
        // The end is start plus 13, which makes 14 days counting both ends.
        assertEquals(start.plusDays(13).toString(), text(form, R.id.time_end));
        assertEquals("14", text(form, R.id.et_days));

        // A certificate number of 19 characters, 7 then a dash, 4, a dash and 6; LeaveRulesTest
        // shows that an 18-character one is refused.
        fillMarriageLeave(form, "J110102-2024-001234");
        AdapterView<?> photos = (AdapterView<?>) form.findViewById(R.id.selected_image_gridview);
        attachPhoto(form, photos, slot(photos, "本人结婚证"));
        submit(form);
        toast("提交成功");
        assertTrue(form.isFinishing());
    }

    @Test
    public void funeralLeaveCountsTheDaysAndIsSubmittedWithTheDeathCertificate() throws Exception {
        FuneraLeaveActivity form = form(STAFF, FuneraLeaveActivity.class);
        LocalDate today = LocalDate.now();
        assertEquals("丧假申请", text(form, R.id.title));
        // Before any date is picked the form already counts 1 day.
        assertEquals("1", text(form, R.id.et_days));
        pickDate(form, R.id.rl_end_time, today.plusDays(2));
        // Ending two days after today gives 3 days, the most LeaveRulesTest shows this form
        // allows.
        assertEquals("3", text(form, R.id.et_days));
        type(form, R.id.et_why, "祖父去世");
        AdapterView<?> photos = (AdapterView<?>) form.findViewById(R.id.selected_image_gridview);
        // A fixed file name keeps the picture's path known for the byte comparison after
        // submitting.
        File picture = attachPhoto(form, photos, slot(photos, "死亡证明"), "death-certificate.png");
        submit(form);
        toast("提交成功");
        assertTrue(form.isFinishing());
        // The compressed copy that was uploaded lies beside the picked picture, which is left as it was.
        assertArrayEquals(Base64.getDecoder().decode(PNG), Files.readAllBytes(picture.toPath()));
    }

    static void fillPaternityLeave(PeichanActivity form) {
        type(form, R.id.et_address_chan, "北京市海淀区");
        type(form, R.id.et_hospital_chan, "海淀妇幼保健院");
        type(form, R.id.et_childrenName_chan, "张小宝");
        type(form, R.id.et_childrenSex_chan, "男");
        // The child's birth date is yesterday, relative to the day of the run like the leave
        // dates.
        type(form, R.id.et_childrenDate_chan, LocalDate.now().minusDays(1).toString());
        type(form, R.id.et_name_chan, "王芳");
        type(form, R.id.et_date_chan, "1992-03-03");
    }

    @Test
    public void paternityLeaveLastsFifteenDaysAndIsSubmittedWithBothCertificates() throws Exception {
        PeichanActivity form = form(STAFF, PeichanActivity.class);
        LocalDate start = LocalDate.now().plusDays(2);
        assertEquals("陪产假申请", text(form, R.id.title));
        // Starts two days on; the end is start plus 14, which makes 15 days counting both ends.
        pickDate(form, R.id.rl_start_time, start);
        assertEquals(start.plusDays(14).toString(), text(form, R.id.time_end));
        assertEquals("15", text(form, R.id.et_days));

        fillPaternityLeave(form);
        AdapterView<?> photos = (AdapterView<?>) form.findViewById(R.id.selected_image_gridview);
        // Both captioned slots get a picture; LeaveRulesTest shows the first one alone is refused.
        attachPhoto(form, photos, slot(photos, "本人结婚证"));
        attachPhoto(form, photos, slot(photos, "子女出生证明"));
        submit(form);
        toast("提交成功");
        assertTrue(form.isFinishing());
    }
}
