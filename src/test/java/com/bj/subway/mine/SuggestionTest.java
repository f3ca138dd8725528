/*
 * Drives the suggestion list of the mine tab, a suggestion's detail with its reply, and the form
 * for a new suggestion. The list is a ListView whose row views are taken straight from its
 * adapter, and taps go through performItemClick before the test follows the started activity. The
 * submit test fills in the type, the text and one photo, sends them, and reopens the list from the
 * same main activity. It then expects the new entry at the top, without a reply, and its photo on
 * the detail.
 */
package com.bj.subway.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.bj.subway.R;
import com.bj.subway.ui.activity.MainActivity;
import com.bj.subway.ui.activity.clock.MultiImageSelectorActivity;
import com.bj.subway.ui.activity.user.FeedbackActivity;
import com.bj.subway.ui.activity.user.SuggestActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/** The suggestions ("我的心声") of the mine tab: the list, a reply, a new suggestion with a photo. */
public class SuggestionTest extends MineScreens {
    /**
     * Waits after opening so that the list loaded from the server is in the adapter before tests
     * count it.
     */
    private static FeedbackActivity openFeedback(MainActivity main) throws InterruptedException {
        FeedbackActivity list = (FeedbackActivity) openFromMineTab(main, R.id.linear_feedback);
        settle(300);
        return list;
    }

    /**
     * Asks the adapter for a new view with nothing to reuse, so the row is built even though the
     * ListView was never laid out.
     */
    private static View item(AdapterView<?> list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * Passes the position as the id as well, then opens whatever activity the item click started.
     */
    private static Activity tapItem(AdapterView<?> list, int position) throws InterruptedException {
        list.performItemClick(item(list, position), position, position);
        return open(awaitStartedActivity());
    }

    @Test
    public void aSuggestionAndItsReplyAreShown() throws InterruptedException {
        FeedbackActivity feedback = openFeedback(loginAsStaff());
        assertEquals("我的心声", text(feedback, R.id.title));
        ListView list = (ListView) feedback.findViewById(R.id.lv_feedback);
        assertEquals(1, list.getAdapter().getCount());
        View row = item(list, 0);
        assertEquals("希望增加夜班班车", text(row, R.id.tv_content));
        assertEquals("工作环境", text(row, R.id.tv_type));
        assertEquals("已回复", text(row, R.id.tv_state));

        Activity detail = tapItem(list, 0);
        settle(500);
        assertEquals("希望增加夜班班车", text(detail, R.id.my_content));
        assertEquals("已反馈至后勤部门，下月起增开班车。", text(detail, R.id.reply));
        // This suggestion has no photos, so the image grid is hidden, and the title action is
        // hidden on the detail too.
        assertEquals(View.GONE, detail.findViewById(R.id.cgv_img).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_title_right).getVisibility());
    }

    /**
     * Follows the list's title action to the form and waits, so the type list is filled before it
     * is read.
     */
    private static SuggestActivity newSuggestion(FeedbackActivity feedback) throws InterruptedException {
        SuggestActivity suggest = (SuggestActivity) tapAndFollow(feedback.findViewById(R.id.tv_title_right));
        settle(500);
        return suggest;
    }

    @Test
    public void aNewSuggestionWithTypeTextAndPhotoIsSubmittedAndListed() throws InterruptedException, IOException {
        MainActivity main = loginAsStaff();
        SuggestActivity suggest = newSuggestion(openFeedback(main));
        assertEquals("提交", text(suggest, R.id.tv_title_right));
        Spinner types = (Spinner) suggest.findViewById(R.id.sp_suggest);
        // Three types are offered; choosing index 1 is what later shows as 软件使用 on the new row.
        assertEquals(3, types.getAdapter().getCount());
        types.setSelection(1);
        settle(100);
        ((EditText) suggest.findViewById(R.id.et_suggest)).setText("打卡页面加载慢");
        // The counter shows the 7 characters of the text out of the 200 allowed.
        assertEquals("7/200", text(suggest, R.id.tv_count));

        // Storage permission is granted first. The first grid item opens the picker dialog, whose
        // second option starts the multi image selector for a result.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AdapterView<?> photos = (AdapterView<?>) suggest.findViewById(R.id.selected_image_gridview);
        photos.performItemClick(item(photos, 0), 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_option_second).performClick();
        Intent gallery = shadowOf(suggest).getNextStartedActivityForResult().intent;
        assertEquals(MultiImageSelectorActivity.class.getName(), gallery.getComponent().getClassName());
        File photo = photo(suggest, "shot.png");
        // The selector answers with the chosen paths under select_result and the grid slot under
        // position, here slot 0.
        shadowOf(suggest).receiveResult(gallery, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(photo.getPath())))
                .putExtra("position", 0));
        settle(1500);

        // Submitting sends the text and the photo, then must toast success and finish the form.
        suggest.findViewById(R.id.tv_title_right).performClick();
        settle(1500);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        assertTrue(suggest.isFinishing());

        ListView list = (ListView) openFeedback(main).findViewById(R.id.lv_feedback);
        // The list grows from one entry to two, and the new suggestion comes first with the chosen
        // type and no reply yet.
        assertEquals(2, list.getAdapter().getCount());
        View row = item(list, 0);
        assertEquals("打卡页面加载慢", text(row, R.id.tv_content));
        assertEquals("软件使用", text(row, R.id.tv_type));
        assertEquals("未回复", text(row, R.id.tv_state));
        Activity detail = tapItem(list, 0);
        settle(500);
        assertEquals("打卡页面加载慢", text(detail, R.id.my_content));
        AdapterView<?> shown = detail.findViewById(R.id.cgv_img);
        assertEquals(View.VISIBLE, shown.getVisibility());
        // The detail shows the one attached photo in its grid.
        assertEquals(1, shown.getAdapter().getCount());
    }

    @Test
    public void aSuggestionNeedsTextOfAtMost200Characters() throws InterruptedException {
        SuggestActivity suggest = newSuggestion(openFeedback(loginAsStaff()));
        // An empty text is refused with a toast, and the form stays open.
        suggest.findViewById(R.id.tv_title_right).performClick();
        assertEquals("请输入您的意见或建议", ShadowToast.getTextOfLatestToast());
        assertFalse(suggest.isFinishing());

        // 250 characters are typed, but the field keeps only 200 and the counter reads 200/200.
        char[] longText = new char[250];
        Arrays.fill(longText, '长');
        EditText field = (EditText) suggest.findViewById(R.id.et_suggest);
        field.setText(new String(longText));
        assertEquals(200, field.getText().length());
        assertEquals("200/200", text(suggest, R.id.tv_count));
    }
}
