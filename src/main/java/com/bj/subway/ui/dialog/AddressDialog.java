/*
 * A bottom dialog for picking a two-level address. The first list shows the menu addresses passed
 * in; picking one requests its children over HTTP, and AddressCallback loads them into the second
 * list. Picking a child joins names and ids with '-', and ConfirmClickListener passes them to
 * OnAddressPickedListener. The cancel view calls OnConfirmListener through CancelClickListener.
 * Both listeners must be set before the buttons are tapped.
 */
package com.bj.subway.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.bj.subway.R;
import com.bj.subway.bean.beanmeal.AddressBean;
import com.bj.subway.bean.beanmeal.TwoAddressData;
import com.bj.subway.http.HttpRequests;
import com.bj.subway.ui.adapter.common.AddressAdapter;
import com.bj.subway.ui.adapter.common.MenuAddressAdapter;
import com.bj.subway.ui.base.BaseActivity;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddressDialog extends Dialog implements AdapterView.OnItemClickListener {

    private Context context;
    private Activity activity;
    private TextView cancelView, confirmView;
    private ListView twoAddressList, threeAddressList;
    private AddressBean.DataBean addressData;
    private MenuAddressAdapter twoAddressAdapter;
    /**
     * AddressCallback clears and refills this same list object, and threeAddressAdapter is backed
     * by it, so the list is changed in place and never replaced.
     */
    List<TwoAddressData.DataBean> threeAddresses = new ArrayList<>();
    AddressAdapter threeAddressAdapter;

    /**
     * Read by ConfirmClickListener. Both stay null until a child row is picked.
     */
    String selectedAddressText, selectedAddressIdText;

    /**
     * Name and id of the current menu address, used as the first half of the joined strings.
     */
    private String selectedAddrName, selectedAddrId;
    OnConfirmListener onConfirmListener;
    OnAddressPickedListener onAddressPickedListener;

    /**
     * Called by the cancel view through CancelClickListener.
     */
    public interface OnConfirmListener {
        void onConfirm();
    }

    /**
     * Receives the joined name and id strings when confirm is tapped.
     */
    public interface OnAddressPickedListener {
        void onAddressPicked(String addrName, String addrId);
    }


    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public void setOnAddressPickedListener(OnAddressPickedListener onAddressPickedListener) {
        this.onAddressPickedListener = onAddressPickedListener;
    }

    /**
     * addressData must hold at least one menu address, because initViews reads element 0.
     */
    public AddressDialog(@NonNull Context context, BaseActivity activity, AddressBean.DataBean addressData) {
        super(context, R.style.dialogstyle);

        this.context = context;
        this.activity = activity;
        this.addressData = addressData;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_address);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获取dialog布局预留合适的宽度
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Width fills the screen and height is half the display height, e.g. 1920 pixels gives
        // 960.
        lp.height = (dialogWindow.getWindowManager().getDefaultDisplay().getHeight()) / 2;
        onWindowAttributesChanged(lp);
        initViews();
        bindListeners();
    }

    private void bindListeners() {
        confirmView.setOnClickListener(new ConfirmClickListener(this));
        cancelView.setOnClickListener(new CancelClickListener(this));
    }

    private void initViews() {
        twoAddressList = (ListView) findViewById(R.id.lv_two_address);
        threeAddressList = (ListView) findViewById(R.id.lv_three_address);

        cancelView = (TextView) findViewById(R.id.no_dialog);
        confirmView = (TextView) findViewById(R.id.yes_dialog);

        twoAddressAdapter = new MenuAddressAdapter(context, addressData.getMenuAddrs());
        threeAddressAdapter = new AddressAdapter(context, threeAddresses);
        // The first menu address is preselected and its children are requested at once, before the
        // adapters are attached.
        selectedAddrId = addressData.getMenuAddrs().get(0).getAddrId();
        loadChildAddresses(addressData.getMenuAddrs().get(0).getAddrId());
        twoAddressList.setAdapter(twoAddressAdapter);
        threeAddressList.setAdapter(threeAddressAdapter);
        twoAddressList.setSelection(0);
        selectedAddrName = addressData.getMenuAddrs().get(0).getAddrName();
        twoAddressList.setOnItemClickListener(this);
        threeAddressList.setOnItemClickListener(this);
    }

    public interface OnAddressSelectedListener {
        void onAddressSelected(String address);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A menu click records the new name and id and empties the child list so old children
        // vanish. Only then does it request the new ones.
        if (parent.equals(twoAddressList)) {
            selectedAddrName = addressData.getMenuAddrs().get(position).getAddrName();
            selectedAddrId = addressData.getMenuAddrs().get(position).getAddrId();
            threeAddresses.clear();
            threeAddressAdapter.notifyDataSetChanged();
            loadChildAddresses(addressData.getMenuAddrs().get(position).getAddrId());
        }
        if (parent.equals(threeAddressList)) {
            // For example, menu 'A' with id '3' and child 'B' with id '17' give 'A-B' and '3-17'.
            selectedAddressText = selectedAddrName + "-" + threeAddresses.get(position).getAddrName();
            selectedAddressIdText = selectedAddrId + "-" + threeAddresses.get(position).getAddrId();
        }

    }

    /**
     * Sends the id as a one-field JSON body, together with the stored token and this dialog.
     * AddressCallback handles the reply.
     */
    private void loadChildAddresses(String addrId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("addrId", addrId);
        String bodyData = JsonUtils.toJson(params);
        HttpRequests.postJsonWithToken("http://203.0.113.10:8080/mealorder/menuAddr/getChildAddrs", bodyData, this, AppPrefs.getToken(getContext()), new AddressCallback(this, activity));
    }

}
