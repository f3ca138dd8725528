/*
 * Exercises the uniform screens reached from the mine tab: saving body sizes, spending the point
 * quota, picking a size from the size chart, and requesting an exchange from the history.
 * openUniforms logs in and opens the tabbed screen. page switches to a tab and returns that page's
 * fragment view, and the row helpers read or tap a list row that the adapter binds afresh each
 * time. The chart and the exchange screens are started from the uniforms activity, and the test
 * feeds their results back by hand.
 */
package com.bj.subway.holiday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;

import com.bj.subway.R;
import com.bj.subway.ui.activity.user.clothes.ClothesActivity;
import com.bj.subway.ui.activity.user.clothes.ClothesChangeActivity;
import com.bj.subway.ui.activity.user.clothes.ClothesSizeActivity;
import com.bj.subway.ui.activity.user.clothes.ClothesSizeFromActivity;
import com.bj.subway.ui.fragment.clothes.ClothesHistoryFragment;
import com.bj.subway.ui.fragment.clothes.ClothesSelectFragment;
import com.bj.subway.ui.fragment.clothes.UserInfoFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The uniform screens (工服定制) of the mine tab: body sizes, the quota, the size chart, exchanges. */
public class UniformTest extends HolidayScreens {

    /**
     * Logs in as staff, opens the uniforms screen from the mine tab, and checks its title before
     * handing it back.
     */
    private static ClothesActivity openUniforms() throws InterruptedException {
        ClothesActivity uniforms = (ClothesActivity) openFromMineTab(loginAsStaff(), R.id.linear_clothes);
        assertEquals("工服定制", text(uniforms, R.id.title));
        return uniforms;
    }

    /** Shows a tab (0 限额配置, 1 历史记录, 2 个人中心) and returns the view of its page. */
    private static View page(ClothesActivity uniforms, int tab, Class<? extends Fragment> kind) throws InterruptedException {
        ((TabLayout) uniforms.findViewById(R.id.tab)).getTabAt(tab).select();
        // The 200 ms settle lets the selected tab's fragment attach and create its view. The first
        // fragment of the requested class is returned, and the test fails if there is none.
        settle(200);
        for (Fragment f : ((FragmentActivity) uniforms).getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + kind.getSimpleName());
    }

    /**
     * Binds each row afresh with a null convertView and returns the first row whose label matches.
     * The returned view is a newly bound copy, not the view the list shows.
     */
    private static View sizeRow(ListView sizes, String name) {
        for (int i = 0; i < sizes.getAdapter().getCount(); i++) {
            View row = sizes.getAdapter().getView(i, null, sizes);
            if (name.equals(text(row, R.id.tv_size_name))) {
                return row;
            }
        }
        throw new AssertionError("no size " + name);
    }

    @Test
    public void bodySizesAreLoadedChangedAndKeptByTheUniformService() throws InterruptedException {
        ClothesActivity uniforms = openUniforms();
        // Tab 2 is the personal centre, and its ll_size row opens the body-size screen. The 500 ms
        // settle gives that screen time to load the five sizes from the service.
        View centre = page(uniforms, 2, UserInfoFragment.class);
        Activity sizes = tapAndFollow(centre.findViewById(R.id.ll_size));
        assertEquals(ClothesSizeActivity.class, sizes.getClass());
        settle(500);
        assertEquals("尺寸管理", text(sizes, R.id.title));
        ListView rows = (ListView) sizes.findViewById(R.id.lv_size);
        assertEquals(5, rows.getAdapter().getCount());
        assertEquals("170.0", text(sizeRow(rows, "身高(cm)"), R.id.et_size_number));
        // A lone decimal point, as typing a size may begin, keeps the size until a number follows.
        ((android.widget.EditText) sizeRow(rows, "身高(cm)").findViewById(R.id.et_size_number)).setText(".");
        ((android.widget.EditText) sizeRow(rows, "身高(cm)").findViewById(R.id.et_size_number)).setText("175");

        // The title's right-hand action saves the sizes. A successful save shows 提交成功 and closes
        // the screen.
        tap(sizes.findViewById(R.id.tv_title_right));
        toast("提交成功");
        assertTrue(sizes.isFinishing());

        // Reopening the screen from the same centre page reloads the sizes. The saved height comes
        // back as 175.0 in decimal form, and the weight that was not edited stays at 65.0.
        Activity again = tapAndFollow(centre.findViewById(R.id.ll_size));
        settle(500);
        ListView saved = (ListView) again.findViewById(R.id.lv_size);
        assertEquals("175.0", text(sizeRow(saved, "身高(cm)"), R.id.et_size_number));
        assertEquals("65.0", text(sizeRow(saved, "体重(kg)"), R.id.et_size_number));
    }

    private static ListView quota(View page) {
        return (ListView) page.findViewById(R.id.lv_selsect);
    }

    /**
     * Taps a view inside a freshly bound row. The following asserts read the outcome from the page
     * and from rows bound again, not from this view.
     */
    private static void tapInRow(ListView list, int position, int id) throws InterruptedException {
        tap(list.getAdapter().getView(position, null, list).findViewById(id));
    }

    /**
     * Binds the row again, so the text reflects the adapter's data at the moment of the call.
     */
    private static String inRow(ListView list, int position, int id) {
        return text(list.getAdapter().getView(position, null, list), id);
    }

    @Test
    public void theQuotaSpendsAtMostOneHundredPointsAndTakesSizesFromTheChart() throws InterruptedException {
        ClothesActivity uniforms = openUniforms();
        View page = page(uniforms, 0, ClothesSelectFragment.class);
        ListView items = quota(page);
        assertEquals("100", text(page, R.id.tv_score));
        assertEquals("头部 帽子", inRow(items, 0, R.id.tv_clothes_name));
        assertEquals("15分", inRow(items, 0, R.id.tv_clothes_edu_num));

        // The hat costs 15 points, so the balance goes from 100 to 85.
        tapInRow(items, 0, R.id.iv_add);
        assertEquals("85", text(page, R.id.tv_score));
        assertEquals("1", inRow(items, 0, R.id.tv_num));
        // Three of item 1 bring 85 down to 10, so each costs 25 (3 × 25 = 75).
        for (int i = 0; i < 3; i++) {
            tapInRow(items, 1, R.id.iv_add);
        }
        assertEquals("10", text(page, R.id.tv_score));
        // Item 3 costs more than the 10 points left. The add is refused with 余额不足, and both the
        // balance and the count stay unchanged.
        tapInRow(items, 3, R.id.iv_add);
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals("10", text(page, R.id.tv_score));
        assertEquals("0", inRow(items, 3, R.id.tv_num));
        // Removing from item 4, whose count is zero, changes nothing. Removing one of item 1
        // returns its 25 points (10 + 25 = 35) and leaves a count of 2.
        tapInRow(items, 4, R.id.iv_less);
        assertEquals("10", text(page, R.id.tv_score));
        tapInRow(items, 1, R.id.iv_less);
        assertEquals("35", text(page, R.id.tv_score));
        assertEquals("2", inRow(items, 1, R.id.tv_num));

        // Clicking a one-size item starts nothing. Clicking item 2 starts the size chart for a
        // result, and the test builds that chart itself from the started intent.
        items.performItemClick(items.getAdapter().getView(1, null, items), 1, 1);
        settle(50);
        assertNull("a one-size item has no size chart", shadowOf(uniforms).getNextStartedActivityForResult());
        items.performItemClick(items.getAdapter().getView(2, null, items), 2, 2);
        settle(50);
        Intent started = shadowOf(uniforms).getNextStartedActivityForResult().intent;
        Activity chart = Robolectric.buildActivity(ClothesSizeFromActivity.class, started).setup().get();
        assertEquals("尺寸参考表", text(chart, R.id.title));
        // Scans every checkbox in every chart row and keeps the last one labelled L.
        CheckBox large = null;
        ViewGroup rows = (ViewGroup) chart.findViewById(R.id.ll_container);
        for (int r = 0; r < rows.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                CheckBox box = (CheckBox) row.getChildAt(c);
                large = "L".contentEquals(box.getText()) ? box : large;
            }
        }
        // Two taps select L and then clear it again, so commit is refused with 请先选择型号 and the
        // chart stays open.
        tap(large);
        tap(large);
        tap(chart.findViewById(R.id.btn_commit));
        assertEquals("请先选择型号", ShadowToast.getTextOfLatestToast());
        assertFalse(chart.isFinishing());
        // The third tap selects L, and commit then finishes the chart.
        tap(large);
        tap(chart.findViewById(R.id.btn_commit));
        assertTrue(chart.isFinishing());
        // Passes the chart's result code and intent back to the uniforms activity, as returning
        // from the chart would. Item 2 then shows L, while item 0 keeps S.
        shadowOf(uniforms).receiveResult(started, shadowOf(chart).getResultCode(), shadowOf(chart).getResultIntent());
        settle(100);
        assertEquals("L", inRow(items, 2, R.id.tv_clothes_sizes));
        assertEquals("S", inRow(items, 0, R.id.tv_clothes_sizes));
    }

    @Test
    public void anExchangeFromTheHistoryNeedsANewSizeFromTheList() throws InterruptedException {
        ClothesActivity uniforms = openUniforms();
        // Tab 1 is the history. Row 0 shows its quantity as *1.
        ListView history = (ListView) page(uniforms, 1, ClothesHistoryFragment.class).findViewById(R.id.lv_size);
        assertEquals("*1", inRow(history, 0, R.id.tv_clothes_number));
        assertEquals("取消申请", inRow(history, 1, R.id.btn_apply));
        // Row 1 is still pending, so its button cancels the request instead of opening an
        // exchange, and no activity is started.
        tapInRow(history, 1, R.id.btn_apply);
        assertEquals("取消申请", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app()).getNextStartedActivity());

        assertEquals("申请调换", inRow(history, 0, R.id.btn_apply));
        // Row 0's 申请调换 opens the exchange screen for that item, which shows its current size S.
        Activity exchange = tapAndFollow(history.getAdapter().getView(0, null, history).findViewById(R.id.btn_apply));
        assertEquals(ClothesChangeActivity.class, exchange.getClass());
        assertEquals("头部 帽子", text(exchange, R.id.tv_clothes_name));
        assertEquals("S", text(exchange, R.id.tv_now_size));
        // Submitting without a new size is refused with 请输入完整信息.
        tap(exchange.findViewById(R.id.tv_title_right));
        assertEquals("请输入完整信息", ShadowToast.getTextOfLatestToast());

        // rl_new opens a list dialog with four sizes, and the item at index 2 is L.
        tap(exchange.findViewById(R.id.rl_new));
        ListView choices = ShadowAlertDialog.getLatestAlertDialog().getListView();
        assertEquals(4, choices.getAdapter().getCount());
        choices.performItemClick(choices.getAdapter().getView(2, null, choices), 2, 2);
        settle(50);
        assertEquals("L", text(exchange, R.id.tv_new_size));
        // The counter shows the reason's length out of 200. 尺码偏小 has 4 characters, so it shows
        // 4/200.
        type(exchange, R.id.et_reason, "尺码偏小");
        assertEquals("4/200", text(exchange, R.id.tv_count));
    }
}
