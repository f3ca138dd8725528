/*
 * Opens a detail screen for a tapped approval row. It picks the activity from the row's apply type
 * and passes the ask-for id as an extra, plus the applicant id, an "apply" flag or the tab state
 * as each screen needs; types with no branch do nothing.
 */
package com.bj.subway.ui.fragment.other;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bj.subway.bean.WaitCheckData;
import com.bj.subway.ui.adapter.adapter2.ItemClickAdapter;
import com.bj.subway.ui.activity.user.AskForLeaveActivity;
import com.bj.subway.ui.activity.user.ChangeShiftCheckActivity;
import com.bj.subway.ui.activity.user.CheckApplyActivity;
import com.bj.subway.ui.activity.user.WaitApplyCardActivity;

class MyCheckItemClickListener implements ItemClickAdapter.OnItemClickListener {

    final MyCheckFragment fragment;

    MyCheckItemClickListener(MyCheckFragment myCheckFragment) {
        this.fragment = myCheckFragment;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // The position indexes fragment.dataList, the same list the adapter shows. The list must
        // change only together with notifyDataSetChanged, or the position can point to a different
        // or missing row.
        WaitCheckData.DataBean.ListBean obj = fragment.dataList.get(position);
        Intent intent = new Intent();
        // equals is called on getApplyType(), so a row whose type is null throws
        // NullPointerException before any branch runs.
        if (obj.getApplyType().equals("加入企业")) {
            intent.setClass(fragment.getActivity(), CheckApplyActivity.class);
            intent.putExtra("askforId", obj.getAskForId());
            intent.putExtra("id", obj.getApplyUserId());
            intent.putExtra("apply", 1);
            fragment.startActivity(intent);
        } else if (obj.getApplyType().equals("调班")) {
            intent.setClass(fragment.getActivity(), ChangeShiftCheckActivity.class);
            // Here the id goes out as a String built by concatenating with "". The "加入企业" branch
            // passes getAskForId() with its own type, so each receiving screen must read the
            // matching extra type.
            intent.putExtra("id", obj.getAskForId()+"");
            intent.putExtra("type", "2");
            fragment.startActivity(intent);
        } else if (obj.getApplyType().equals("调岗") || obj.getApplyType().equals("考勤")) {
            // these types open no detail page
        } else if (obj.getApplyType().equals("打卡")) {
            intent.setClass(fragment.getActivity(), WaitApplyCardActivity.class);
            intent.putExtra("id", obj.getAskForId()+"");
            intent.putExtra("apply", 1);
            fragment.startActivity(intent);
        } else if (obj.getApplyType().equals("请假")) {
            intent.setClass(fragment.getActivity(), AskForLeaveActivity.class);
            intent.putExtra("id", obj.getAskForId()+"");
            intent.putExtra("apply", 1);
            // The fragment's status, its tab, goes along as "state" only for leave requests.
            intent.putExtra("state", fragment.status);
            fragment.startActivity(intent);
        }

    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves long clicks unconsumed.
        return false;
    }
}
