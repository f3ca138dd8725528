/*
 * Tests meal ordering opened from the mine tab. The menu changes with the meal spinner and the
 * date dialog, and the cart badge counts portions. Payment goes through a screen started for a
 * result, and the order history pages. Menu rows are read by asking the adapter for fresh views,
 * every tap is followed by settle so posted work runs before checks, and orders placed from
 * elsewhere are sent with serverCall.
 */
package com.bj.subway.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ExpandableListAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import com.bj.subway.R;
import com.bj.subway.ui.activity.MainActivity;
import com.bj.subway.ui.activity.user.MealActivity;
import com.bj.subway.ui.activity.user.MealDetailsActivity;
import com.bj.subway.ui.activity.user.MealHistoryActivity;
import com.bj.subway.ui.activity.user.MealPayActivity;
import com.bj.subway.ui.dialog.AddressDialog;
import com.bj.subway.utils.AppPrefs;
import com.google.gson.JsonObject;
import com.jauker.widget.BadgeView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/** Ordering meals from the mine tab: menus by meal and date, the cart, paying, and the order history. */
public class MealTest extends MineScreens {

    private static MealActivity openMeals(MainActivity main) throws InterruptedException {
        MealActivity meals = (MealActivity) openFromMineTab(main, R.id.linear_meal);
        // Gives the menu load time to finish before the first read.
        settle(300);
        return meals;
    }

    private static String day(int fromToday) {
        Calendar c = Calendar.getInstance();
        // Calendar.add rolls over month and year ends, so an offset still yields a valid date.
        c.add(Calendar.DATE, fromToday);
        // Formatted as yyyy-MM-dd, the same text the date field and history titles show.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(c.getTime());
    }

    private static ListView menu(MealActivity meals) {
        return (ListView) meals.findViewById(R.id.lv_meal);
    }

    private static List<String> dishes(MealActivity meals) {
        ListView list = menu(meals);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // getView with a null convert view builds a new row bound to the current data, so rows
            // are read even when the list is not laid out.
            View row = list.getAdapter().getView(i, null, list);
            names.add(text(row, R.id.tv_style) + " " + text(row, R.id.tv_price));
        }
        return names;
    }

    /**
     * Spinner positions as the tests use them: 0 breakfast (the default), 1 lunch, 2 dinner.
     */
    private static void chooseMeal(MealActivity meals, int position) throws InterruptedException {
        ((Spinner) meals.findViewById(R.id.order_meal)).setSelection(position);
        settle(800);
    }

    private static void add(MealActivity meals, int position) throws InterruptedException {
        ListView list = menu(meals);
        // The add button is clicked on a newly built row, so its effect is seen only through the
        // badge and rows built afterwards.
        list.getAdapter().getView(position, null, list).findViewById(R.id.iv_add).performClick();
        settle(50);
    }

    private static String badge(MealActivity meals) {
        // The BadgeView is searched among the siblings of the cart view, inside the same parent.
        ViewGroup holder = (ViewGroup) meals.findViewById(R.id.meal_details).getParent();
        for (int i = 0; i < holder.getChildCount(); i++) {
            if (holder.getChildAt(i) instanceof BadgeView) {
                BadgeView badge = (BadgeView) holder.getChildAt(i);
                // A hidden badge reads as an empty string, which is the state of an empty cart.
                return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
            }
        }
        throw new AssertionError("no badge on the cart");
    }

    @Test
    public void theMenuFollowsMealAndDateAndTheCartCountsEachPortion() throws InterruptedException {
        MealActivity meals = openMeals(loginAsStaff());
        assertEquals("订餐", text(meals, R.id.title));
        // The meal date starts four days from today.
        assertEquals(day(4), text(meals, R.id.date_meal));
        assertEquals("早餐", ((Spinner) meals.findViewById(R.id.order_meal)).getSelectedItem());
        assertEquals(List.of("豆浆油条 ￥5.00", "鸡蛋灌饼 ￥6.50"), dishes(meals));

        chooseMeal(meals, 1);
        assertEquals(List.of("宫保鸡丁饭 ￥18.00", "番茄牛腩面 ￥20.00"), dishes(meals));

        meals.findViewById(R.id.date_meal).performClick();
        settle(50);
        Dialog picker = ShadowDialog.getLatestDialog();
        Calendar later = Calendar.getInstance();
        // DatePicker months count from 0 like Calendar.MONTH, so the value passes straight
        // through.
        later.add(Calendar.DATE, 6);
        ((DatePicker) picker.findViewById(R.id.date_picker_shift)).updateDate(later.get(Calendar.YEAR),
                later.get(Calendar.MONTH), later.get(Calendar.DAY_OF_MONTH));
        picker.findViewById(R.id.tv_shift_sure).performClick();
        settle(800);
        assertEquals(day(6), text(meals, R.id.date_meal));
        // The lunch menu stays the same on the later date.
        assertEquals(List.of("宫保鸡丁饭 ￥18.00", "番茄牛腩面 ￥20.00"), dishes(meals));

        add(meals, 0);
        assertEquals("1", badge(meals));
        assertEquals("1", text(menu(meals).getAdapter().getView(0, null, menu(meals)), R.id.num));
        add(meals, 1);
        assertEquals("2", badge(meals));
        chooseMeal(meals, 2);
        assertEquals(List.of("饺子 ￥15.00"), dishes(meals));
        add(meals, 0);
        // Three portions now sit across two meals on one date.
        assertEquals("3", badge(meals));

        Activity details = tapAndFollow(meals.findViewById(R.id.meal_details));
        assertEquals(MealDetailsActivity.class, details.getClass());
        ExpandableListAdapter cart = ((android.widget.ExpandableListView) details.findViewById(R.id.meal_details_elv))
                .getExpandableListAdapter();
        // The cart groups portions by date and meal. The two lunch dishes form one group with two
        // children, and the dinner dish another with one.
        assertEquals(2, cart.getGroupCount());
        Set<String> groups = new HashSet<>();
        for (int g = 0; g < cart.getGroupCount(); g++) {
            View group = cart.getGroupView(g, true, null, null);
            groups.add(text(group, R.id.item_group_date) + ":" + cart.getChildrenCount(g));
        }
        // A set is compared so that the order of groups does not matter.
        assertEquals(Set.of(day(6) + " 午餐:2", day(6) + " 晚餐:1"), groups);
    }

    @Test
    public void aPaidOrderEmptiesTheCartAndShowsInTheHistory() throws InterruptedException {
        MealActivity meals = openMeals(login("13800000004", "123456"));
        chooseMeal(meals, 1);
        add(meals, 1);
        add(meals, 1);
        meals.findViewById(R.id.meal_add_order).performClick();
        settle(50);
        // Under Robolectric, startActivityForResult only records the intent. The test builds the
        // pay screen from it and later hands back its result.
        Intent started = shadowOf(meals).getNextStartedActivityForResult().intent;
        MealPayActivity pay = Robolectric.buildActivity(MealPayActivity.class, started).setup().get();
        settle(800);
        assertEquals("订单支付", text(pay, R.id.title));
        assertEquals("", text(pay, R.id.address_pay));

        pay.findViewById(R.id.rl_address).performClick();
        settle(800);
        Dialog places = null;
        // The last AddressDialog among the shown dialogs is kept, and other dialogs are skipped.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            places = d instanceof AddressDialog ? d : places;
        }
        ListView nearby = (ListView) places.findViewById(R.id.lv_three_address);
        assertEquals(2, nearby.getAdapter().getCount());
        // Picking the first of the two nearby places and confirming fills the pay screen's
        // address.
        nearby.performItemClick(nearby.getAdapter().getView(0, null, nearby), 0, 0);
        places.findViewById(R.id.yes_dialog).performClick();
        assertEquals("运营一分公司-西直门站", text(pay, R.id.address_pay));

        pay.findViewById(R.id.btn_pay).performClick();
        settle(1500);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());
        // Delivering the pay screen's result to the meal screen is what empties the cart checked
        // below.
        shadowOf(meals).receiveResult(started, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        settle(800);
        assertEquals("", badge(meals));
        assertEquals("0", text(menu(meals).getAdapter().getView(1, null, menu(meals)), R.id.num));

        Activity history = tapAndFollow(meals.findViewById(R.id.tv_title_right));
        assertEquals(MealHistoryActivity.class, history.getClass());
        settle(500);
        ListView orders = (ListView) history.findViewById(R.id.lv_details);
        assertEquals(1, orders.getAdapter().getCount());
        View order = orders.getAdapter().getView(0, null, orders);
        // The paid order is for the default date, day(4), at lunch. The title joins date and meal
        // with two spaces.
        assertEquals(day(4) + "  午餐", text(order, R.id.tv_history_title));
        ListView lines = (ListView) order.findViewById(R.id.lv_history_list);
        assertEquals(1, lines.getAdapter().getCount());
        View line = lines.getAdapter().getView(0, null, lines);
        assertEquals("番茄牛腩面", text(line, R.id.item_child_name));
        assertEquals("*2", text(line, R.id.item_child_num));
        // Two portions at ￥20.00 give ￥40.00.
        assertEquals("￥40.00", text(line, R.id.item_child_price));
    }

    /** Places an order for the signed-in user straight at the meal service, as another phone would. */
    private static void order(String date, String mealType, String menuId) throws IOException {
        // Each call orders one portion of menuId for one date and meal. mealTime 2 appears as 午餐
        // in the history.
        JsonObject reply = serverCall("/mealorder/order/addOrder", "{\"locationId\":\"a1-a11\",\"locationName\":"
                + "\"运营一分公司-西直门站\",\"menuOrderes\":[{\"date\":\"" + date + "\",\"mealTime\":\"" + mealType
                + "\",\"mealDetails\":[{\"menuId\":\"" + menuId + "\",\"num\":1}]}]}", AppPrefs.getToken(app()));
        assertEquals(200, reply.get("code").getAsInt());
    }

    private static void swipeUp(View view) {
        // All events share down time t. The pointer moves from y 400 to 100 over 150 ms, an upward
        // drag of 300 px.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 250, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    @Test
    public void theHistoryPagesOnAndJoinsAMealOrderedAgainOnALaterPage() throws Exception {
        MealActivity meals = openMeals(loginAsStaff());
        // Eleven orders in all: m4 on day 13 first, then m3 on each of days 4 to 13.
        order(day(13), "2", "m4");
        for (int i = 4; i <= 13; i++) {
            order(day(i), "2", "m3");
        }
        Activity history = tapAndFollow(meals.findViewById(R.id.tv_title_right));
        settle(500);
        ListView orders = (ListView) history.findViewById(R.id.lv_details);
        // The first page holds 10 entries, one per day from 4 to 13. The day-13 entry shows only
        // its m3 line.
        assertEquals(10, orders.getAdapter().getCount());
        View newest = orders.getAdapter().getView(0, null, orders);
        assertEquals(day(13) + "  午餐", text(newest, R.id.tv_history_title));
        assertEquals(1, ((ListView) newest.findViewById(R.id.lv_history_list)).getAdapter().getCount());

        // The upward swipe on the refresh layout loads the next page.
        swipeUp(history.findViewById(R.id.srl_history));
        settle(1000);
        // The remaining order joins the day-13 lunch entry instead of adding a new one. The count
        // stays 10, and that entry gains a second line, 番茄牛腩面.
        assertEquals(10, orders.getAdapter().getCount());
        newest = orders.getAdapter().getView(0, null, orders);
        ListView lines = (ListView) newest.findViewById(R.id.lv_history_list);
        assertEquals(2, lines.getAdapter().getCount());
        assertEquals("番茄牛腩面", text(lines.getAdapter().getView(1, null, lines), R.id.item_child_name));
    }

    @Test
    public void theCartTakesTwoPortionsAMealAndNeedsAPlaceToPay() throws InterruptedException {
        MealActivity meals = openMeals(login("13800000002", "123456"));
        meals.findViewById(R.id.meal_details).performClick();
        settle(50);
        // An empty cart neither opens the details nor starts payment, and each attempt answers
        // with a toast.
        assertEquals("当前无信息", ShadowToast.getTextOfLatestToast());
        meals.findViewById(R.id.meal_add_order).performClick();
        settle(50);
        assertEquals("请先点餐", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app()).getNextStartedActivity());

        add(meals, 0);
        add(meals, 1);
        // The third add is refused: one portion each of dishes 0 and 1 already make two for this
        // meal.
        add(meals, 1);
        assertEquals("最多预定两份", ShadowToast.getTextOfLatestToast());
        assertEquals("2", badge(meals));
        assertEquals("1", text(menu(meals).getAdapter().getView(1, null, menu(meals)), R.id.num));
        ListView list = menu(meals);
        // Removing the dish-0 portion frees a place, so dish 1 can reach two portions next.
        list.getAdapter().getView(0, null, list).findViewById(R.id.iv_min).performClick();
        settle(50);
        assertEquals("1", badge(meals));
        add(meals, 1);
        assertEquals("2", badge(meals));

        meals.findViewById(R.id.meal_add_order).performClick();
        settle(50);
        Intent started = shadowOf(meals).getNextStartedActivityForResult().intent;
        MealPayActivity pay = Robolectric.buildActivity(MealPayActivity.class, started).setup().get();
        settle(800);
        pay.findViewById(R.id.btn_pay).performClick();
        settle(50);
        // Paying without a delivery place is refused, and the pay screen stays open.
        assertEquals("请选择送餐地址", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
    }
}
