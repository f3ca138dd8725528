/*
 * Opens PayStubDetailActivity for a tapped pay stub row. Each row holds its column names and its
 * values as single strings joined by "#&#". They are split into parallel lists and passed as
 * listName and listValue, with a "time" extra built from the year and month. Long presses return
 * false and are not consumed.
 */
package com.bj.subway.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bj.subway.bean.beannew.PayStubData;
import com.bj.subway.ui.adapter.adapter2.ItemClickAdapter;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

class PayStubItemClickListener implements ItemClickAdapter.OnItemClickListener {
    final MyPayStubActivity activity;

    PayStubItemClickListener(MyPayStubActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        PayStubData.DataBean.ListBean data = activity.payStubList.get(position);
        // The -1 limit keeps trailing empty fields, so names and values stay aligned by position;
        // "a#&#b#&#" yields three entries, the last one empty.
        List<String> lstColumn = Arrays.asList(data.getExcel_cloumn().split("#&#", -1));
        List<String> lstValue = Arrays.asList(data.getExcel_value().split("#&#", -1));
        Intent intent = new Intent();
        intent.setClass(activity, PayStubDetailActivity.class);
        Bundle bundle = new Bundle();
        // The cast works because Arrays.asList returns a list that implements Serializable.
        bundle.putSerializable("listName", (Serializable) lstColumn);
        bundle.putSerializable("listValue", (Serializable) lstValue);
        intent.putExtras(bundle);
        intent.putExtra("time", activity.payStubList.get(position).getNian() + "年"
                + activity.payStubList.get(position).getYue() + "月");
        activity.startActivity(intent);

    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }
}
