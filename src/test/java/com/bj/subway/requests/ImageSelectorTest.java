/*
 * Tests of the app's image selector, driven by a fake picture store. takePictures writes three
 * files into a temporary camera folder and registers Pictures to answer the selector's image
 * queries with them. choose taps a grid cell, checks that the screen it starts is the preview,
 * taps the preview's action and hands the preview's result back to the selector. The grid must
 * first show all three pictures. The tests cover three paths: one chosen picture travelling
 * through the leave form to the leader's detail screen, the preview's delete result, and the count
 * limit of the multi-choice mode.
 */
package com.bj.subway.requests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;

import com.bj.subway.R;
import com.bj.subway.ui.activity.clock.ImageSelectPreviewActivity;
import com.bj.subway.ui.activity.clock.MultiImageSelectorActivity;
import com.bj.subway.ui.activity.user.AskForLeaveActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

/** The phone's pictures in the image selector, chosen one at a time through its preview. */
public class ImageSelectorTest extends RequestScreens {
    /**
     * TemporaryFolder gives each test a fresh directory and removes it afterwards, so pictures
     * never carry over from one test to the next.
     */
    @Rule
    public TemporaryFolder phone = new TemporaryFolder();
    /**
     * Filled by takePictures in the order c, b, a. The tests name expected result paths by index
     * into this array, so reordering it changes which file each grid position means.
     */
    private File[] pictures;

    /** The phone's picture store, holding the pictures of one camera folder, newest first. */
    public static class Pictures extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself. takePictures assigns
         * the array before creating the provider, and query reads it anew on every call. The empty
         * default makes a query without setup return no rows.
         */
        static File[] files = new File[0];

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // Ignores the requested columns, selection, arguments and sort order, and always
            // answers with these four columns in this order.
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media._ID});
            for (int i = 0; i < files.length; i++) {
                // DATE_ADDED drops by one per index, so files[0] carries the largest value and the
                // ids run from 1. With three files, c.jpg gets 1_700_000_000 and id 1, and a.jpg
                // gets 1_699_999_998 and id 3.
                cursor.addRow(new Object[] {files[i].getPath(), files[i].getName(), 1_700_000_000L - i, i + 1});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The write-side operations do nothing and report nothing changed; the tests only read
            // from the store.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void takePictures() throws IOException {
        // Creates the nested folders DCIM/Camera inside the temporary directory.
        File camera = phone.newFolder("DCIM", "Camera");
        pictures = new File[] {new File(camera, "c.jpg"), new File(camera, "b.jpg"), new File(camera, "a.jpg")};
        for (File f : pictures) {
            // Gives every picture the same four bytes, so each file exists and is not empty.
            Files.write(f.toPath(), new byte[] {(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xd9});
        }
        // Must come before the selector first queries the store; query reads whatever array this
        // holds at that moment.
        Pictures.files = pictures;
        // Registers the provider under the authority "media", the authority of MediaStore's
        // content URIs, so the selector's image queries reach Pictures instead of an empty store.
        Robolectric.buildContentProvider(Pictures.class).create("media");
        // Grants the storage permissions to the application under test, so the selector's
        // permission checks succeed without a system prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private static GridView grid(Activity selector) throws InterruptedException {
        GridView grid = (GridView) selector.findViewById(R.id.grid);
        // The count 3 matches the three files takePictures writes. Changing the number of pictures
        // there means changing it here, or every test waits until it times out.
        until("the pictures", () -> grid.getAdapter().getCount() == 3);
        return grid;
    }

    /** Taps a picture: the selector previews it, and 选择 in the preview chooses it. */
    private static void choose(Activity selector, int position) throws InterruptedException {
        GridView grid = grid(selector);
        // getView builds a fresh cell for the position. The position is passed again as the row
        // id, because the click path takes both.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        Activity preview = open(awaitStartedActivity());
        assertEquals(ImageSelectPreviewActivity.class, preview.getClass());
        // The preview's right action chooses the shown picture and finishes the preview. handBack
        // then asserts the preview finished before it delivers the result.
        tap(preview.findViewById(R.id.tv_bar_action_right));
        handBack(selector, preview);
    }

    @Test
    public void aPictureChosenForALeaveRequestReachesTheLeader() throws InterruptedException {
        Activity form = leaveForm();
        GridView photos = (GridView) form.findViewById(R.id.selected_image_gridview);
        // Tapping the first cell of the form's photo grid opens an options dialog; its second
        // option starts the selector.
        photos.performItemClick(photos.getAdapter().getView(0, null, photos), 0, 0);
        Dialog options = ShadowDialog.getLatestDialog();
        tap(options.findViewById(R.id.tv_option_second));
        Activity selector = open(awaitStartedActivity());
        assertEquals(MultiImageSelectorActivity.class, selector.getClass());

        // Position 1 is b.jpg. In the single-choice mode the form uses, one choice finishes the
        // selector with a one-element select_result list.
        choose(selector, 1);
        assertTrue(selector.isFinishing());
        assertEquals(new ArrayList<>(Arrays.asList(pictures[1].getPath())),
                shadowOf(selector).getResultIntent().getStringArrayListExtra("select_result"));
        handBack(form, selector);
        // The form's grid grows from one cell to two once the chosen path comes back.
        assertEquals(2, photos.getAdapter().getCount());

        // The leave itself, with the picture uploaded meanwhile.
        chooseType(form, "事假");
        type(form, R.id.et_reason, "病了");
        // Lets a second pass, so the app's tap guard accepts the submit right after the typing and
        // the type choice.
        pause();
        tap(form.findViewById(R.id.tv_title_right));
        toast("提交成功");

        // Logs in as the leader and opens 待我审批; the submitted leave is the single row on page
        // status 2.
        Activity lists = fromMineTab("13800000002", R.id.linear_wait_check);
        RecyclerView pending = rows(lists, 2, 1);
        Activity detail = openRow(pending, 0);
        assertEquals(AskForLeaveActivity.class, detail.getClass());
        GridView attached = (GridView) detail.findViewById(R.id.gv);
        // The detail screen loads its attachments after opening, so the test waits instead of
        // checking at once.
        until("the attached picture", () -> attached.getAdapter().getCount() == 1);
    }

    @Test
    public void deletingInThePreviewRemovesThePictureShown() throws InterruptedException {
        // The leave form previews its pictures so when the second of two is tapped.
        Activity preview = build(ImageSelectPreviewActivity.class, new Intent(app(), ImageSelectPreviewActivity.class)
                .putStringArrayListExtra("path", new ArrayList<>(Arrays.asList(pictures[0].getPath(), pictures[1].getPath(), "")))
                .putExtra("flag", 0).putExtra("position", 1));
        // Position 1 of the two real paths reads as 2 of 2. The trailing empty entry in the list
        // does not count towards the total.
        assertEquals("2/2", text(preview, R.id.title));
        tap(preview.findViewById(R.id.img_delete));
        // Deleting asks for confirmation; the positive button of that dialog carries out the
        // delete and finishes the preview.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive));
        assertTrue(preview.isFinishing());
        // The preview hands back the path of the picture it deleted, under the extra "path".
        assertEquals(pictures[1].getPath(), shadowOf(preview).getResultIntent().getStringExtra("path"));
    }

    @Test
    public void severalPicturesAreChosenUpToTheLimitAndReturnedTogether() throws InterruptedException {
        // The card-fix form opens the selector so when 7 of its 9 pictures are attached.
        Activity selector = build(MultiImageSelectorActivity.class, new Intent(app(), MultiImageSelectorActivity.class)
                .putExtra("show_camera", false).putExtra("max_select_count", 2).putExtra("select_count_mode", 1));
        assertEquals("完成", text(selector, R.id.commit));
        // With nothing chosen, the commit button shows just 完成 and is disabled.
        assertFalse(selector.findViewById(R.id.commit).isEnabled());
        choose(selector, 0);
        choose(selector, 2);
        assertEquals("完成(2/2)", text(selector, R.id.commit));
        // A third choice past the limit is refused with a toast and leaves the count at 2/2.
        choose(selector, 1);
        toast("最多选择2张图片");
        assertEquals("完成(2/2)", text(selector, R.id.commit));
        tap(selector.findViewById(R.id.commit));
        assertTrue(selector.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(selector).getResultCode());
        // The paths come back in the order they were chosen: position 0 then position 2, that is
        // c.jpg then a.jpg.
        assertEquals(Arrays.asList(pictures[0].getPath(), pictures[2].getPath()),
                shadowOf(selector).getResultIntent().getStringArrayListExtra("select_result"));
    }
}
