/*
 * Lists delivery point names from a menu address list, one dialog_address_item row each. A
 * MenuAddressHolder is cached in each row's tag, so recycled rows skip findViewById. It uses the
 * same layout and view id as AddressAdapter but binds a different bean type.
 */
package com.bj.subway.ui.adapter.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bj.subway.R;
import com.bj.subway.bean.beanmeal.AddressBean;

import java.util.List;

/**
 * Describe: 送餐点地址
 */

public class MenuAddressAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference; the host changes it and calls notifyDataSetChanged to refresh the list.
     */
    private List<AddressBean.DataBean.MenuAddrsBean> items;

    public MenuAddressAdapter(Context context, List<AddressBean.DataBean.MenuAddrsBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int index) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {

        MenuAddressHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.dialog_address_item, parent, false);
            holder = new MenuAddressHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MenuAddressHolder) convertView.getTag();
        }
        // Each bind replaces the name that the recycled row showed for an earlier position.
        holder.addressView.setText(items.get(index).getAddrName());

        return convertView;
    }

    public static class MenuAddressHolder {

        public View itemView;
        public TextView addressView;

        public MenuAddressHolder(View view) {
            itemView = view;
            addressView = (TextView) view.findViewById(R.id.address_item);
        }

    }
}
