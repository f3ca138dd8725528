/*
 * Shows a list of address names, one dialog_address_item row per entry of the supplied list.
 * getView reuses recycled rows through the AddressHolder stored in each row's tag, so findViewById
 * runs only when a row is first inflated.
 */
package com.bj.subway.ui.adapter.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bj.subway.R;
import com.bj.subway.bean.beanmeal.TwoAddressData;

import java.util.List;

/**
 * Describe: 地址
 */
public class AddressAdapter extends BaseAdapter {

    private Context context;
    /**
     * The list is held by reference, so the host changes it and calls notifyDataSetChanged to show
     * new entries.
     */
    private List<TwoAddressData.DataBean> items;

    public AddressAdapter(Context context, List<TwoAddressData.DataBean> items) {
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

        AddressHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.dialog_address_item, parent, false);
            holder = new AddressHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (AddressHolder) convertView.getTag();
        }
        // Only the address name is bound, and each call overwrites the text the recycled row
        // showed for its earlier position.
        holder.addressView.setText(items.get(index).getAddrName());

        return convertView;
    }

    public static class AddressHolder {

        public View itemView;
        public TextView addressView;

        public AddressHolder(View view) {
            itemView = view;
            // Looked up once per inflated row and kept for every later bind of that row.
            addressView = (TextView) view.findViewById(R.id.address_item);
        }

    }
}
