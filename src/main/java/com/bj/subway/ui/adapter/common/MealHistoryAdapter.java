/*
 * Lists past meal orders, one item_history row per entry of expandDatas. Each row shows a title
 * made of the meal time and meal label, above a nested MyListView of the order's dishes. Each bind
 * builds a new MealDetailAdapter for the row index. That adapter reads dish fields back from the
 * public expandDatas field, so the list must stay in step with what is shown.
 */
package com.bj.subway.ui.adapter.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bj.subway.R;
import com.bj.subway.bean.beanmeal.MealHistoryData;
import com.bj.subway.widget.MyListView;

import java.util.List;

/**
 * Describe: 历史订餐记录
 */
public class MealHistoryAdapter extends BaseAdapter {

    private Context context;

    private SingleTypeAdapter adapter;
    private String mealTypeText;

    /**
     * Public and final so MealDetailAdapter can read each order's dishes by index.
     */
    public final List<MealHistoryData.DataBean.ExpandDatasBean> expandDatas;

    public MealHistoryAdapter(Context context, List<MealHistoryData.DataBean.ExpandDatasBean> expandDatas) {
        this.context = context;
        this.expandDatas = expandDatas;
    }

    @Override
    public int getCount() {
        return expandDatas.size();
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

        MealHistoryHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_history, parent, false);
            holder = new MealHistoryHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MealHistoryHolder) convertView.getTag();
        }
        // Meal type codes "1", "2" and "3" select the breakfast, lunch and dinner labels. equals
        // is called on the literal, so a null type matches none of them.
        if ("1".equals(expandDatas.get(index).getMealType())) {
            mealTypeText = "早餐";
        }
        if ("2".equals(expandDatas.get(index).getMealType())) {
            mealTypeText = "午餐";
        }
        if ("3".equals(expandDatas.get(index).getMealType())) {
            mealTypeText = "晚餐";
        }
        // Two spaces separate the time from the label, e.g. "12:00  午餐" for a lunch order at
        // 12:00.
        holder.titleView.setText(expandDatas.get(index).getMealTime() + "  " + mealTypeText);
        // A fresh detail adapter per bind replaces the one the recycled row held, and index tells
        // it which order to read.
        holder.listView.setAdapter(adapter = new MealDetailAdapter(this, context, expandDatas.get(index).getMenuOrderList(), R.layout.item_meal_details_child, index));
        return convertView;
    }

    static class MealHistoryHolder {

        public View itemView;
        public TextView titleView;
        public MyListView listView;

        MealHistoryHolder(View view) {
            itemView = view;
            titleView = (TextView) view.findViewById(R.id.tv_history_title);
            listView = (MyListView) view.findViewById(R.id.lv_history_list);
        }
    }
}
