/*
 * Collects a delivery address and submits a meal order built from the dishes passed in by intent.
 * initData sets up the toolbar and payment radio listeners, then requests the address tree. The
 * address field is read by the click handler. Tapping the field or its row opens an AddressDialog
 * over that tree. The pay button checks that an address text exists, then submitOrder turns the
 * "map" extra into SubmitBean entries and posts them with locationId and the address text.
 */
package com.bj.subway.ui.activity.user;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.subway.R;
import com.bj.subway.bean.beanmeal.AddressBean;
import com.bj.subway.bean.beanmeal.MealListBean;
import com.bj.subway.bean.beanmeal.SubmitBean;
import com.bj.subway.http.HttpRequests;
import com.bj.subway.ui.base.BaseSwipeBackActivity;
import com.bj.subway.ui.dialog.AddressDialog;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.utils.JsonUtils;
import com.bj.subway.utils.StatusBarUtils;
import com.bj.subway.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MealPayActivity extends BaseSwipeBackActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.address_pay)
    EditText addressPay;
    @BindView(R.id.price_pay)
    TextView price;
    @BindView(R.id.rb_weixin)
    RadioButton rbWeixin;
    @BindView(R.id.rb_zhifubao)
    RadioButton rbZhifubao;
    @BindView(R.id.btn_pay)
    Button btnPay;

    /**
     * Rebuilt from scratch on every submitOrder call, so repeated taps never append to an earlier
     * order.
     */
    private ArrayList<SubmitBean> submitList;

    /**
     * Sent as "locationId" with the order; it is only read in the code here.
     */
    String locationId;
    /**
     * Null until something assigns it; the click handler checks for null before opening the
     * dialog.
     */
    AddressBean.DataBean address;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meal_pay;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitToolbar(this, toolbar);
        initToolbar();
        initPayChannels();
        loadAddresses();
    }

    private void loadAddresses() {
        // An empty map, so the request body is an empty JSON object and only the token identifies
        // the user.
        Map<String, String> params = new ArrayMap<>();
        HttpRequests.postJsonWithToken("http://203.0.113.10:8080/mealorder/menuAddr/getLevelAddrs", JsonUtils.toJson(params), this, AppPrefs.getToken(this), new MealPayAddressCallback(this, this));
    }

    private void initPayChannels() {
        rbWeixin.setOnCheckedChangeListener(new MealPayWeixinListener(this));
        rbZhifubao.setOnCheckedChangeListener(new MealPayAlipayListener(this));
    }


    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        title.setText("订单支付");
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        toolbar.setNavigationOnClickListener(new MealPayCloseListener(this));
    }

    @OnClick({R.id.address_pay, R.id.btn_pay, R.id.rl_address})
    public void onViewClicked(View view) {
        // The address field and its row share one branch, so tapping either opens the same picker.
        switch (view.getId()) {
            case R.id.address_pay:
            case R.id.rl_address:
                if (address == null) {
                    ToastUtils.show(this, getString(R.string.data_error));
                    break;
                }
                // A non-null address with no entries gets its own message instead of an empty
                // dialog.
                if (address.getMenuAddrs().size() == 0) {
                    ToastUtils.show(this, "位置信息为空");
                    break;
                }
                // The pick and confirm listeners are given the dialog so they can act on it once
                // the user chooses.
                AddressDialog dialog = new AddressDialog(this, this, address);
                dialog.setOnAddressPickedListener(new MealPayAddressPickListener(this, dialog));
                dialog.setOnConfirmListener(new MealPayDialogDismissListener(this, dialog));
                dialog.show();
                break;
            case R.id.btn_pay:
                // The only check before submitting is that the address text is non-empty;
                // locationId is not checked.
                if ("".equals(addressPay.getText().toString())) {
                    ToastUtils.show(this, "请选择送餐地址");
                    break;
                }
                submitOrder();
                break;
        }
    }

    private void submitOrder() {
        submitList = new ArrayList<>();
        // Reads the same "map" extra as the details screen; a missing extra makes keySet() throw.
        HashMap<String, List<MealListBean.DataBean.DatasBean>> mealDataMap = (HashMap<String, List<MealListBean.DataBean.DatasBean>>)
                getIntent().getSerializableExtra("map");
        // Order follows HashMap iteration, which is unspecified, so entries may be submitted in
        // any order.
        ArrayList<String> keys = new ArrayList<String>();
        keys.addAll(mealDataMap.keySet());
        String mealTime = null;

        for (int i = 0; i < keys.size(); i++) {
            // Each key must contain a space: e.g. "A 午餐" splits to strs[0]="A", strs[1]="午餐",
            // giving mealTime "2". A key without a space makes strs[1] throw.
            String[] strs = keys.get(i).split(" ");

            //1：早餐 ，2：午餐，3：晚餐
            mealTime = "早餐".equals(strs[1]) ? "1" : mealTime;
            // These chained ternaries leave mealTime unchanged when the name matches none of the
            // three. It then keeps the previous key's value, or null for the first key.
            mealTime = "午餐".equals(strs[1]) ? "2" : mealTime;
            mealTime = "晚餐".equals(strs[1]) ? "3" : mealTime;

            List<MealListBean.DataBean.DatasBean> list = mealDataMap.get(keys.get(i));
            ArrayList<SubmitBean.MealDetails> detailsList = new ArrayList<>();
            // A null content becomes "" so each detail always carries a string there.
            for (int j = 0; j < list.size(); j++) {
                detailsList.add(new SubmitBean.MealDetails(list.get(j).getMenuId(),
                        list.get(j).getName(), list.get(j).getPrice(),
                        list.get(j).getImageUrl(),
                        list.get(j).getContent() == null ? "" : list.get(j).getContent(),
                        list.get(j).getNum()));
            }
            submitList.add(new SubmitBean(strs[0], mealTime, detailsList));

        }

        // Object values let the SubmitBean list go into the JSON as nested objects, next to the
        // two strings.
        Map<String, Object> params = new HashMap<>();
        params.put("locationId", locationId);
        params.put("locationName", addressPay.getText().toString());
        params.put("menuOrderes", submitList);

        HttpRequests.postJsonWithToken("http://203.0.113.10:8080/mealorder/order/addOrder", JsonUtils.toJson(params), this, AppPrefs.getToken(this), new MealPaySubmitCallback(this, this));
    }
}
