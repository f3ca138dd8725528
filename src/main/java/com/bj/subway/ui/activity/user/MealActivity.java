/*
 * Lets the user order meals for a chosen date and meal type, building a cart keyed by date and
 * meal label. A spinner change or pull-to-refresh calls reloadMenu, which posts the filter with
 * page 1; load-more sends the page held in page. onAdd and onMinus change an item's num in
 * menuItems, keep selectedCount within two, adjust orderCount for the badge and then call
 * updateOrderCart to rebuild orderMap from menuItems. orderMap is passed to the details and pay
 * screens, and a pay result of 104 clears everything and reloads.
 */
package com.bj.subway.ui.activity.user;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.subway.R;
import com.bj.subway.bean.beanmeal.MealListBean;
import com.bj.subway.http.HttpRequests;
import com.bj.subway.ui.adapter.common.MealStyleAdapter;
import com.bj.subway.ui.base.BaseSwipeBackActivity;
import com.bj.subway.ui.dialog.ShiftDatePickerDialog;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.utils.ClickUtils;
import com.bj.subway.utils.JsonUtils;
import com.bj.subway.utils.StatusBarUtils;
import com.bj.subway.utils.ToastUtils;
import com.bj.subway.widget.ShoppingCartAnimationView;
import com.jauker.widget.BadgeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class MealActivity extends BaseSwipeBackActivity implements AdapterView.OnItemSelectedListener, MealStyleAdapter.MealStyleListener {


    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;

    @BindView(R.id.sub_title)
    TextView mSubTitle;
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.date_meal)
    TextView mDateMeal;
    @BindView(R.id.order_meal)
    Spinner mOrderMeal;
    @BindView(R.id.meal_details)
    TextView mMealDetails;
    @BindView(R.id.meal_add_order)
    TextView mMealAddOrder;
    @BindView(R.id.lv_meal)
    ListView mLvMeal;
    @BindView(R.id.ll_meal)
    LinearLayout mLlMeal;

    /**
     * Key for the current date and meal: the date text, a space, then the spinner label.
     */
    private String mealKey;

    private BadgeView badgeView;
    MealStyleAdapter mealAdapter;


    /**
     * Total portions added across all meals; it drives the badge and is reset only by a 104 pay
     * result.
     */
    private int orderCount;

    PopupWindow popupWindow;


    private ArrayAdapter orderAdapter;//订餐下拉框

    /**
     * Portions picked for the current date and meal; onAdd keeps it at most 2, and
     * restoreSelection rebuilds it from the saved order.
     */
    private int selectedCount = 0;
    /**
     * Menu rows shown by mealAdapter; each row's num is the quantity the user picked.
     */
    List<MealListBean.DataBean.DatasBean> menuItems = new ArrayList<>();
    /**
     * Page number sent by loadMoreMenus; it starts at 1.
     */
    int page = 1;

    /**
     * Rebuilt on every updateOrderCart call from the menu items whose num is above zero.
     */
    private List<MealListBean.DataBean.DatasBean> newSelection = new ArrayList<>();
    /**
     * Cart entries kept across updateOrderCart calls; entries for items on the current menu are
     * replaced on each call.
     */
    List<MealListBean.DataBean.DatasBean> cartItems = new ArrayList<>();
    /**
     * Maps each date-and-meal key to its chosen items and is sent as a Serializable extra to
     * MealDetailsActivity and MealPayActivity.
     */
    HashMap<String, List<MealListBean.DataBean.DatasBean>> orderMap = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meal;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitToolbar(this, mToolbar);
        initToolbar();
        initViews();
        setupRefresh();
    }

    @BindView(R.id.srl_meal)
    SmartRefreshLayout smartRefreshLayout;

    private void setupRefresh() {
        smartRefreshLayout.setEnableRefresh(true);

        smartRefreshLayout.setEnableLoadmore(true);

        smartRefreshLayout.setOnLoadmoreListener(new MealLoadMoreListener(this));


        smartRefreshLayout.setOnRefreshListener(new MealRefreshListener(this));
    }

    final void reloadMenu() {
        ArrayMap<String, String> paramsMap = new ArrayMap<>();
        String mealType = mOrderMeal.getSelectedItem().toString();
        String time = mDateMeal.getText().toString();
        // The spinner label sets the mealType code: 早餐 gives 1, 午餐 gives 2, 晚餐 gives 3. Any other
        // label sends no mealType.
        if ("早餐".equals(mealType)) {
            paramsMap.put("mealType", "1");
        }
        if ("午餐".equals(mealType)) {
            paramsMap.put("mealType", "2");
        }
        if ("晚餐".equals(mealType)) {
            paramsMap.put("mealType", "3");
        }

        paramsMap.put("date", time);
        // A reload always asks for the first page of 10; the date and label are handed to
        // MealListCallback along with the request.
        paramsMap.put("page", "1");
        paramsMap.put("size", "10");
        HttpRequests.postJsonWithToken("http://203.0.113.10:8080/mealorder/order/getMenuList", JsonUtils.toJson(paramsMap), MealActivity.this, AppPrefs.getToken(MealActivity.this), new MealListCallback(this, MealActivity.this, time, mealType));
    }

    private void initViews() {
        badgeView = new BadgeView(this);
        badgeView.setTargetView(mMealDetails);
        badgeView.setBadgeGravity(53);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();

        // The default order date is four days from today, formatted yyyy-MM-dd; that date text
        // also forms the orderMap keys.
        int days = 4;

        calendar.add(Calendar.DATE, days);

        String date = sdf.format(calendar.getTime());

        mDateMeal.setText(date);

        orderAdapter = ArrayAdapter.createFromResource(this, R.array.meal_order, android.R.layout.simple_spinner_item);
        orderAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mOrderMeal.setAdapter(orderAdapter);
        mOrderMeal.setSelection(0);
        mOrderMeal.setOnItemSelectedListener(this);

        // The adapter reads menuItems directly and reports plus and minus taps back through onAdd
        // and onMinus.
        mealAdapter = new MealStyleAdapter(this, this, menuItems);
        mLvMeal.setAdapter(mealAdapter);
        mLvMeal.setOnItemClickListener(new MealItemClickListener(MealActivity.this));

    }


    private void initToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mTitle.setText("订餐");
        mToolbar.setNavigationIcon(R.drawable.icon_back_white);
        mToolbar.setNavigationOnClickListener(new MealCloseClickListener(this));
        mTvTitleRight.setVisibility(View.VISIBLE);
        mTvTitleRight.setText("历史订单");
    }


    @OnClick({R.id.meal_details, R.id.meal_add_order, R.id.tv_title_right, R.id.date_meal})
    public void onClick(View view) {
        // Repeated taps that ClickUtils.isFastClick flags for the same view id are ignored.
        if (ClickUtils.isFastClick(view.getId())) {
            return;
        }

        switch (view.getId()) {
            case R.id.tv_title_right:
                Intent intent = new Intent(this, MealHistoryActivity.class);
                startActivity(intent);
                break;
            case R.id.date_meal:
                ShiftDatePickerDialog datePickerDialog = new ShiftDatePickerDialog(this, 4, 9);
                datePickerDialog.setOnDatePickListener(new MealDatePickListener(this));
                datePickerDialog.show();
                break;
            case R.id.meal_details:
                // An empty orderMap means nothing has been ordered, so the details screen is not
                // opened.
                if (orderMap.size() == 0) {
                    ToastUtils.show(MealActivity.this, "当前无信息");
                } else {
                    Intent intent1 = new Intent(this, MealDetailsActivity.class);
                    intent1.putExtra("map", orderMap);
                    startActivity(intent1);
                }

                break;
            case R.id.meal_add_order:
                if (orderMap.size() == 0) {
                    ToastUtils.show(MealActivity.this, "请先点餐");
                } else {
                    Intent intent2 = new Intent(this, MealPayActivity.class);
                    intent2.putExtra("map", orderMap);
                    // Request code 103 is matched in onActivityResult, where result 104 clears the
                    // cart.
                    startActivityForResult(intent2, 103);
                }
                break;
        }
    }

    private void updateOrderCart() {
        if (mDateMeal.getText() != null && mOrderMeal.getSelectedItem().toString() != null) {
            mealKey = mDateMeal.getText() + " " + mOrderMeal.getSelectedItem().toString();
        } else {
            ToastUtils.show(MealActivity.this, "请选择日期与餐次");
            return;
        }
        // For each menu item with num above zero, a new bean holds its line total: price "12.5"
        // with num 2 gives 25.0, formatted "25.00".
        newSelection = new ArrayList<>();
        for (int b = 0; b < menuItems.size(); b++) {
            if (menuItems.get(b).getNum() > 0) {
                float perPrice = Float.parseFloat(menuItems.get(b).getPrice());
                float totalPrice = Integer.valueOf(menuItems.get(b).getNum()) * perPrice;
                DecimalFormat df = new DecimalFormat("0.00");
                String totalPriceStr = df.format(totalPrice);
                newSelection.add(new MealListBean.DataBean.DatasBean(menuItems.get(b), menuItems.get(b).getNum(), totalPriceStr));
            }

            // Every cart entry with the same name and menuId as this menu item is removed, picked
            // or not. Walking backwards keeps the unvisited indices valid after a removal.
            for (int i = cartItems.size() - 1; i >= 0; i--) {
                if (menuItems.get(b).getName().equals(cartItems.get(i).getName()) && menuItems.get(b).getMenuId().equals(cartItems.get(i).getMenuId())) {
                    cartItems.remove(cartItems.get(i));
                }

            }
        }

        // Current selections are then added back, so each picked item appears once with its latest
        // quantity.
        cartItems.addAll(newSelection);


        // orderMap stores the cartItems list object itself under mealKey. When nothing on this
        // menu is picked, the key is removed instead.
        if (newSelection.size() != 0) {
            orderMap.put(mealKey, cartItems);
        } else {
            ArrayList<String> keys = new ArrayList<>();
            keys.addAll(orderMap.keySet());
            if (keys.size() > 0 && keys.contains(mealKey)) {
                orderMap.remove(mealKey);
            }
        }
        badgeView.setBadgeCount(orderCount);
    }


    final void loadMoreMenus() {
        ArrayMap<String, String> paramsMap = new ArrayMap<>();
        String date = mDateMeal.getText().toString();
        String mealType = mOrderMeal.getSelectedItem().toString();
        if ("早餐".equals(mealType)) {
            paramsMap.put("mealType", "1");
        }
        if ("午餐".equals(mealType)) {
            paramsMap.put("mealType", "2");
        }
        if ("晚餐".equals(mealType)) {
            paramsMap.put("mealType", "3");
        }
        paramsMap.put("date", date);
        // Unlike reloadMenu, the page comes from the page field and the response goes to
        // MealListCallback2.
        paramsMap.put("page", "" + page);
        paramsMap.put("size", "10");
        HttpRequests.postJsonWithToken("http://203.0.113.10:8080/mealorder/order/getMenuList", JsonUtils.toJson(paramsMap), MealActivity.this, AppPrefs.getToken(MealActivity.this), new MealListCallback2(this, MealActivity.this));
    }

    final void restoreSelection() {
        // Every row's num is reset to 0 and then set from the matching saved cart entry, matched
        // by name and menuId. Each saved entry's num is summed into selectedCount.
        selectedCount = 0;
        if (menuItems.size() > 0) {
            for (int p = 0; p < menuItems.size(); p++) {
                menuItems.get(p).setNum(0);
            }

            if (orderMap.size() > 0) {
                String selectKey = mDateMeal.getText() + " " + mOrderMeal.getSelectedItem().toString();
                List<MealListBean.DataBean.DatasBean> selectOrderFoods = orderMap.get(selectKey);
                if (selectOrderFoods != null) {
                    for (MealListBean.DataBean.DatasBean selectOrderFood : selectOrderFoods) {
                        for (int j = 0; j < menuItems.size(); j++) {
                            if (selectOrderFood.getName().equals(menuItems.get(j).getName()) && selectOrderFood.getMenuId().equals(menuItems.get(j).getMenuId())) {
                                menuItems.get(j).setNum(selectOrderFood.getNum());
                            }
                        }
                        selectedCount += selectOrderFood.getNum();
                    }
                }
            }
        } else {
            // With an empty menu, only the adapter is refreshed.
            mealAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAdd(View view, View vPosition, int position) {
        final ImageView imgDelete = view.findViewById(R.id.iv_min);
        final TextView tvCount = view.findViewById(R.id.num);

        // The increment is rolled back past the limit: with selectedCount at 2 it becomes 3,
        // returns to 2, and the two-portion toast is shown.
        selectedCount++;
        if (selectedCount > 2) {
            selectedCount--;
            ToastUtils.show(MealActivity.this, "最多预定两份");
        } else {
            orderCount++;
            imgDelete.setVisibility(View.VISIBLE);
            tvCount.setVisibility(View.VISIBLE);
            /***
             * 动画部分
             */
            // 1. 创建出执行动画的主件
            ShoppingCartAnimationView animationView = new ShoppingCartAnimationView(this);
            // 2. 将动画添加到ViewGroup中
            int[] location = new int[2];
            // 获取要进行动画的View的位置
            vPosition.getLocationInWindow(location);
            // The flying view starts at the tapped view's window position and ends at the
            // horizontal centre of the top edge of mMealDetails.
            animationView.setStartPosition(new Point(location[0], location[1]));
            // Adding it to the decor view lets it fly across the other layouts on screen.
            ViewGroup parent = (ViewGroup) getWindow().getDecorView();
            // 将执行动画的View 添加到DecorView
            parent.addView(animationView);
            // 3. 计算要移动的坐标
            // 当前试图在DecorView中的位置
            int[] cartLocation = new int[2];
            mMealDetails.getLocationInWindow(cartLocation);
            animationView.setEndPosition(new Point(cartLocation[0] + mMealDetails.getWidth() / 2, cartLocation[1]));
            animationView.playFlyAnimation();

            // num must be raised before updateOrderCart, which rebuilds the cart from menuItems.
            MealListBean.DataBean.DatasBean data = menuItems.get(position);
            data.setNum(data.getNum() + 1);
            mealAdapter.notifyDataSetChanged();
            badgeView.setBadgeCount(orderCount);
            updateOrderCart();
        }
    }

    @Override
    public void onMinus(View view, View vPosition, int position) {
        // selectedCount is decremented up front and restored when the item's num is already 0, so
        // it only drops for an item that was picked.
        selectedCount--;
        ImageView imgDelete = view.findViewById(R.id.iv_min);
        TextView tvCount = view.findViewById(R.id.num);
        MealListBean.DataBean.DatasBean data = menuItems.get(position);
        if (data.getNum() == 0) {
            selectedCount++;
        } else {
            orderCount--;
            // Removing the last portion hides the minus icon and the count.
            if ((data.getNum() - 1) == 0) {
                imgDelete.setVisibility(View.GONE);
                tvCount.setVisibility(View.GONE);
                data.setNum(0);
            } else {
                data.setNum(data.getNum() - 1);
            }
            mealAdapter.notifyDataSetChanged();
            badgeView.setBadgeCount(orderCount);
            updateOrderCart();
        }
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The selected item is not used; any spinner change just reloads the menu.
        orderAdapter.getItem(position);
        reloadMenu();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 104 from MealPayActivity clears every order, resets both counters and the badge,
        // and fetches the menu again.
        if (requestCode == 103 && resultCode == 104) {
            orderMap.clear();
            orderCount = 0;
            selectedCount = 0;
            badgeView.setBadgeCount(orderCount);

            reloadMenu();
        }
    }

    @Override
    protected void onDestroy() {
        orderMap = null;
        newSelection = null;
        menuItems = null;
        super.onDestroy();
    }

}
