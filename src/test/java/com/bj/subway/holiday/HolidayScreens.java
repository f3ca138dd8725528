package com.bj.subway.holiday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bj.subway.AppTest;
import com.bj.subway.R;
import com.bj.subway.ui.activity.clock.MultiImageSelectorActivity;
import com.bj.subway.ui.activity.user.holiday.BingjiaActivity;
import com.bj.subway.ui.activity.user.holiday.ChanjiaActivity;
import com.bj.subway.ui.activity.user.holiday.FuneraLeaveActivity;
import com.bj.subway.ui.activity.user.holiday.HunjiaActivity;
import com.bj.subway.ui.activity.user.holiday.LeadActivity;
import com.bj.subway.ui.activity.user.holiday.MaternityOneActivity;
import com.bj.subway.ui.activity.user.holiday.PeichanActivity;
import com.bj.subway.utils.ClickUtils;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.time.LocalDate;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

/**
 * Steps shared by the tests of the leave forms and the uniform screens: opening a form, its date
 * wheels, photo slots, approver and submit button.
 */
abstract class HolidayScreens extends AppTest {
    static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGOYN28eAAO4AdvqohIbAAAAAElFTkSuQmCC";

    /**
     * The fake clock starts again with each test while the app's guard against repeated taps keeps
     * the last tap of the test before: forget that tap, as a new run of the app would.
     */
    @Before
    public void forgetTheLastTap() {
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastId", 0);
    }

    /** The leave type that opens each form in the type picker. */
    private static final Map<Class<? extends Activity>, String> TYPES = new HashMap<>();

    static {
        TYPES.put(BingjiaActivity.class, "病假");
        TYPES.put(HunjiaActivity.class, "婚假");
        TYPES.put(ChanjiaActivity.class, "产假");
        TYPES.put(PeichanActivity.class, "陪产假");
        TYPES.put(FuneraLeaveActivity.class, "丧假");
        TYPES.put(MaternityOneActivity.class, "产1");
    }

    /** Logs in and opens a leave form as the user does: 我的 → 请假 → 请假类型 → its type → 确定. */
    static <T extends Activity> T form(String phone, Class<T> screen) throws InterruptedException {
        Activity leave = openFromMineTab(login(phone, "123456"), R.id.linear_leave);
        pickLeaveType(leave, TYPES.get(screen));
        T form = screen.cast(open(awaitStartedActivity()));
        forgetStarted(form);
        return form;
    }

    /** Forgets the screens started so far, so that the next one looked at is the one a tap starts. */
    static void forgetStarted(Activity activity) {
        shadowOf(app()).clearNextStartedActivities();
        while (shadowOf(activity).getNextStartedActivityForResult() != null) {
            continue;
        }
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Taps a view and lets the app handle the tap. */
    static void tap(View view) throws InterruptedException {
        view.performClick();
        settle(100);
    }

    /** Taps the form's date row and sets the wheels of the date dialog it opens. */
    static void pickDate(Activity form, int row, LocalDate date) throws InterruptedException {
        tap(form.findViewById(row));
        pickDate(date);
        settle(100);
    }

    /** The position of the photo slot with this caption in the form's grid of slots. */
    static int slot(AdapterView<?> grid, String caption) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (caption.equals(text(grid.getAdapter().getView(i, null, grid), R.id.tv_up_text))) {
                return i;
            }
        }
        throw new AssertionError("no photo slot " + caption);
    }

    /** Taps a photo slot, picks a picture from the album and waits for its upload. */
    static void attachPhoto(Activity form, AdapterView<?> grid, int position) throws InterruptedException, IOException {
        attachPhoto(form, grid, position, "photo" + System.nanoTime() + ".jpg");
    }

    /** As above, with the picture's file name; returns the picture's file. */
    static File attachPhoto(Activity form, AdapterView<?> grid, int position, String name) throws InterruptedException, IOException {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        settle(50);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_option_second));
        Intent album = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(MultiImageSelectorActivity.class.getName(), album.getComponent().getClassName());
        File photo = new File(form.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(Base64.getDecoder().decode(PNG));
        }
        MultiImageSelectorActivity picker = Robolectric.buildActivity(MultiImageSelectorActivity.class, album).setup().get();
        picker.onSingleImageSelected(photo.getPath());
        shadowOf(form).receiveResult(album, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle(1500);
        forgetStarted(form);
        return photo;
    }

    /** Picks the approver through the leaders screen the form opens and returns the name shown. */
    static String chooseFirstLeader(Activity form) throws InterruptedException {
        tap(form.findViewById(R.id.rl_jia_lead));
        Intent started = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(LeadActivity.class.getName(), started.getComponent().getClassName());
        Activity leaders = Robolectric.buildActivity(LeadActivity.class, started).setup().get();
        settle(800);
        tap(leaders.findViewById(R.id.tv_title_right));
        assertTrue("the leaders screen did not finish", leaders.isFinishing());
        shadowOf(form).receiveResult(started, shadowOf(leaders).getResultCode(), shadowOf(leaders).getResultIntent());
        settle(1500);
        forgetStarted(form);
        return text(form, R.id.et_lead);
    }

    /** Taps 提交 a second after any tap before it (the form ignores quicker repeats). */
    static void submit(Activity form) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        ShadowToast.reset();
        tap(form.findViewById(R.id.tv_title_right));
    }

    /** Waits until the app shows this toast. */
    static void toast(String expected) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!expected.equals(ShadowToast.getTextOfLatestToast()) && System.currentTimeMillis() < end) {
            settle(50);
        }
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }
}
