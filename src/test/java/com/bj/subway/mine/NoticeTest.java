/*
 * Checks the notice list, opened directly as the message tab opens it, and the download of a
 * notice's attached file. The first tap downloads the file into external storage and opens it. A
 * second tap must find the file already there and open it again, with no download toast.
 */
package com.bj.subway.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bj.subway.R;
import com.bj.subway.ui.activity.user.FoodListTypeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The company notices ("公告"), opened as the message tab opens them, and their attached files. */
public class NoticeTest extends MineScreens {

    @Test
    public void aNoticeFileIsDownloadedOnceAndOpened() throws Exception {
        loginAsStaff();
        // Storage permissions are granted and earlier started activities dropped, so the next
        // started activity read after the tap is the viewer.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        shadowOf(app()).clearNextStartedActivities();
        Activity notices = open(new Intent(app(), FoodListTypeActivity.class));
        assertEquals("公告", text(notices, R.id.title));
        RecyclerView list = (RecyclerView) notices.findViewById(R.id.rv);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("安全生产通知", text(first, R.id.tv_food_list_type_title));
        // The content column of a notice row shows the name of its attached file, and the download
        // is saved under that same name.
        assertEquals("notice-safety.txt", text(first, R.id.tv_content));
        assertEquals("2024-05-06 09:00", text(first, R.id.tv_time));

        first.performClick();
        settle(1500);
        assertEquals("下载完成", ShadowToast.getTextOfLatestToast());
        // The downloaded file must hold exactly the text the server serves, read back as UTF-8.
        File file = new File(Environment.getExternalStorageDirectory(), "notice-safety.txt");
        assertEquals("安全生产通知：各站区于本月底前完成消防设施检查。",
                new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        Intent view = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("text/plain", view.getType());

        // Resetting the toasts lets the null check prove that the second tap raised no download
        // toast, while it still starts the viewer.
        ShadowToast.reset();
        row(list, 0).performClick();
        settle(500);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(Intent.ACTION_VIEW, shadowOf(app()).getNextStartedActivity().getAction());
    }
}
