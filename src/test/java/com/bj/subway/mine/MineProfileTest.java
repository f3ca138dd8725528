/*
 * Drives the profile screen opened from the head image of the mine tab after a staff sign-in. It
 * checks the fields the screen shows, the head photo from the album or the camera, the email, and
 * the pay stub screens behind a password gate. The photo tests share cropAndUpload: the profile
 * starts the album or camera for a result and the test feeds back a picture. The profile then
 * starts the crop screen, and the crop screen's result goes back to the profile, which uploads it.
 * Tests that check that a change was kept finish the profile and open a new one from the same main
 * activity, then read what the new instance was handed.
 */
package com.bj.subway.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bj.subway.R;
import com.bj.subway.bean.UserData;
import com.bj.subway.ui.activity.MainActivity;
import com.bj.subway.ui.activity.user.EnterPayStubPasswordActivity;
import com.bj.subway.ui.activity.user.MyPayStubActivity;
import com.bj.subway.ui.activity.user.PayStubDetailActivity;
import com.bj.subway.ui.activity.user.SetEmailActivity;
import com.bj.subway.ui.activity.user.UserInfoActivity;
import com.bj.subway.utils.PhotoDirs;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import jxl.Sheet;
import jxl.Workbook;

/** The profile screen of the mine tab: the profile, the head photo, the email and the pay stubs. */
public class MineProfileTest extends MineScreens {

    /**
     * Taps the head image on the mine tab of the given main activity and casts the screen that
     * opens; a ClassCastException means some other screen was reached.
     */
    private static UserInfoActivity openProfile(MainActivity main) throws InterruptedException {
        return (UserInfoActivity) openFromMineTab(main, R.id.img_head);
    }

    @Test
    public void theProfileShowsTheSignedInStaffMember() throws InterruptedException {
        UserInfoActivity profile = openProfile(loginAsStaff());
        assertEquals("个人信息", text(profile, R.id.title));
        assertEquals("13800000001", text(profile, R.id.tv_phone));
        assertEquals("张三", text(profile, R.id.tv_name));
        assertEquals("男", text(profile, R.id.tv_sex));
        assertEquals("110101199001011234", text(profile, R.id.tv_card));
        assertEquals("zhangsan@example.com", text(profile, R.id.tv_email));
        assertEquals("正式", text(profile, R.id.tv_identify));
        assertEquals("运营公司/运营一分公司", text(profile, R.id.tv_apartment));
        assertEquals("站务员", text(profile, R.id.tv_job));
        assertEquals("A1001", text(profile, R.id.tv_job_id));
        assertEquals("5", text(profile, R.id.tv_yearLeaveDay));
        // Every other field is filled for this account, while the practice row is expected to be
        // hidden.
        assertEquals(View.GONE, profile.findViewById(R.id.rl_practice).getVisibility());
    }

    @Test
    public void aHeadPhotoFromTheAlbumIsCroppedUploadedAndKept() throws Exception {
        MainActivity main = loginAsStaff();
        UserInfoActivity profile = openProfile(main);
        // The head url is read from the Serializable "data" extra the profile was started with, so
        // it reflects what the mine tab passed when it opened the screen.
        String before = ((UserData.DataBean) profile.getIntent().getSerializableExtra("data")).getUrl();

        profile.findViewById(R.id.linear_head).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The second option of the picker dialog starts the album pick, as the ACTION_PICK check
        // below confirms; the camera test uses the first option.
        picker.findViewById(R.id.tv_option_second).performClick();
        Intent album = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, album.getAction());

        File photo = photo(profile, "album.png");
        // The album answers with a file uri in the result data; the profile then starts the crop
        // screen, which cropAndUpload follows.
        shadowOf(profile).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        cropAndUpload(profile);

        // Finishing and reopening from the same main activity checks that the uploaded url was
        // kept beyond this profile instance, and was not only shown on it.
        profile.finish();
        String after = ((UserData.DataBean) openProfile(main).getIntent().getSerializableExtra("data")).getUrl();
        assertNotEquals(before, after);
        // The new url must point under the files path of the test server, so it came from the
        // upload and is not the old value.
        assertTrue(after.startsWith(server.url() + "/files/"));
    }

    @Test
    public void aHeadPhotoFromTheCameraIsCroppedAndUploaded() throws Exception {
        // The test grants camera permission and reports external storage as mounted before it taps
        // the camera option; the capture intent asserted below is expected under these conditions.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        UserInfoActivity profile = openProfile(loginAsStaff());
        profile.findViewById(R.id.linear_head).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_option_first).performClick();
        Intent camera = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera app leaves the picture in the file behind the content uri it is handed.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        // The picture is placed in the head subdirectory under the last segment of the content
        // uri, which is where the profile is expected to find it. Files.copy fails if a file with
        // that name already exists.
        Files.copy(photo(profile, "camera.png").toPath(), new File(PhotoDirs.getSubDir("head"), output.getLastPathSegment()).toPath());
        // The camera result carries no data intent, because the picture is already in the output
        // file.
        shadowOf(profile).receiveResult(camera, Activity.RESULT_OK, null);
        cropAndUpload(profile);
    }

    /** The crop screen the profile started crops the picture; the profile uploads the result. */
    private static void cropAndUpload(UserInfoActivity profile) throws InterruptedException {
        // Must run right after the album or camera result, since it takes the next activity the
        // profile started for a result and expects it to be the crop screen.
        Intent crop = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        // The crop screen is built from the profile's own intent and set up at once. It must
        // finish during setup, and its result code, expected to be 3, and its result intent are
        // handed back unchanged.
        Activity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        assertTrue(cropper.isFinishing());
        assertEquals(3, shadowOf(cropper).getResultCode());
        shadowOf(profile).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // Waits for the upload round trip before reading the latest toast, which must be the
        // upload success message.
        settle(2000);
        assertEquals("头像上传成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmailIsRequiredAndTheNewOneIsShownAndKept() throws InterruptedException {
        MainActivity main = loginAsStaff();
        UserInfoActivity profile = openProfile(main);
        profile.findViewById(R.id.rl_email).performClick();
        Intent started = shadowOf(profile).getNextStartedActivityForResult().intent;
        Activity email = Robolectric.buildActivity(SetEmailActivity.class, started).setup().get();

        // Saving with the field empty must raise the prompt toast and leave the screen open.
        email.findViewById(R.id.tv_title_right).performClick();
        assertEquals("请输入邮箱", ShadowToast.getTextOfLatestToast());
        assertFalse(email.isFinishing());

        ((EditText) email.findViewById(R.id.et_email)).setText("zhang.san@example.org");
        email.findViewById(R.id.tv_title_right).performClick();
        // With a valid address the save goes to the server, so the test waits before checking that
        // the screen finished. It then passes the result back to the profile, whose email row must
        // show the new address at once.
        settle(1500);
        assertTrue(email.isFinishing());
        shadowOf(profile).receiveResult(started, shadowOf(email).getResultCode(), shadowOf(email).getResultIntent());
        assertEquals("zhang.san@example.org", text(profile, R.id.tv_email));

        // Reopening confirms that the new address also reached the data the mine tab hands to the
        // next profile.
        profile.finish();
        assertEquals("zhang.san@example.org", text(openProfile(main), R.id.tv_email));
    }

    /**
     * Opens a fresh profile and follows the tap on the pay stub row to the password screen, where
     * both pay stub tests start.
     */
    private static EnterPayStubPasswordActivity payStubGate(MainActivity main) throws InterruptedException {
        UserInfoActivity profile = openProfile(main);
        return (EnterPayStubPasswordActivity) tapAndFollow(profile.findViewById(R.id.rl_pay_stub));
    }

    @Test
    public void payStubsOpenBehindThePasswordAndExportToASpreadsheet() throws Exception {
        EnterPayStubPasswordActivity gate = payStubGate(loginAsStaff());
        ((EditText) gate.findViewById(R.id.et_password)).setText("123456");
        gate.findViewById(R.id.bt_enter).performClick();
        Intent next = awaitStartedActivity();
        assertEquals(MyPayStubActivity.class.getName(), next.getComponent().getClassName());
        // The correct password must start the stub list and finish the gate, so going back from
        // the list does not return to the password screen.
        assertTrue(gate.isFinishing());
        Activity stubs = open(next);
        settle(1000);
        assertEquals("个人工资信息", text(stubs, R.id.title));
        RecyclerView list = stubs.findViewById(R.id.rv);
        // The server returns two months, listed with the earlier month first; each row view is
        // itself a TextView.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("2024年4月工资明细", ((TextView) row(list, 0)).getText().toString());
        assertEquals("2024年5月工资明细", ((TextView) row(list, 1)).getText().toString());

        // The detail for the second row must carry that month's own figures: the last of its six
        // lines is 实发 at 7500, the same value the export writes for that month below.
        Activity detail = tapAndFollow(row(list, 1));
        assertEquals(PayStubDetailActivity.class, detail.getClass());
        assertEquals("2024年5月", text(detail, R.id.title));
        RecyclerView lines = detail.findViewById(R.id.rv);
        assertEquals(6, lines.getAdapter().getItemCount());
        View last = row(lines, 5);
        assertEquals("实发", ((TextView) last.findViewById(R.id.tv_pay_name)).getText().toString());
        assertEquals("7500", ((TextView) last.findViewById(R.id.tv_pay_value)).getText().toString());

        // The title action of the list exports the stubs, toasts, and then asks the system to view
        // the file as an Excel sheet.
        stubs.findViewById(R.id.tv_title_right).performClick();
        settle(500);
        assertEquals("导出成功", ShadowToast.getTextOfLatestToast());
        Intent view = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/vnd.ms-excel", view.getType());
        // The export is read back from the app's external files directory under its fixed file
        // name.
        File xls = new File(stubs.getExternalFilesDir(null), "工资信息.xls");
        Workbook book = Workbook.getWorkbook(xls);
        try {
            Sheet sheet = book.getSheet(0);
            // There are three rows, a header and one row per month in list order. Column 5 holds
            // 实发 as its header, then 7200 for the first month and 7500 for the second.
            assertEquals(3, sheet.getRows());
            assertEquals("姓名", sheet.getCell(0, 0).getContents());
            assertEquals("实发", sheet.getCell(5, 0).getContents());
            assertEquals("7200", sheet.getCell(5, 1).getContents());
            assertEquals("7500", sheet.getCell(5, 2).getContents());
        } finally {
            book.close();
        }
    }

    @Test
    public void thePayStubGateRefusesAnEmptyOrWrongPassword() throws InterruptedException {
        EnterPayStubPasswordActivity gate = payStubGate(loginAsStaff());
        // A tap while the field is still empty must only toast; the short wait lets the toast
        // appear.
        gate.findViewById(R.id.bt_enter).performClick();
        settle(100);
        assertEquals("密码不能为空！", ShadowToast.getTextOfLatestToast());

        ((EditText) gate.findViewById(R.id.et_password)).setText("654321");
        gate.findViewById(R.id.bt_enter).performClick();
        settle(1500);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // After a wrong password the gate stays open and no activity is started, so the list is
        // never reached.
        assertFalse(gate.isFinishing());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }
}
