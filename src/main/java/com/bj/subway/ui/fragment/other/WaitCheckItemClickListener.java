/*
 * Opens the detail screen for a tapped pending-approval row, choosing the activity by apply type:
 * CheckApplyActivity, ChangeShiftCheckActivity, WaitApplyCardActivity or AskForLeaveActivity. Two
 * types have no screen, and neither does an unknown type, so tapping those rows does nothing. Long
 * presses are not consumed.
 */
package com.bj.subway.ui.fragment.other;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bj.subway.bean.WaitCheckData1;
import com.bj.subway.ui.adapter.adapter2.ItemClickAdapter;
import com.bj.subway.ui.activity.user.AskForLeaveActivity;
import com.bj.subway.ui.activity.user.ChangeShiftCheckActivity;
import com.bj.subway.ui.activity.user.CheckApplyActivity;
import com.bj.subway.ui.activity.user.WaitApplyCardActivity;

class WaitCheckItemClickListener implements ItemClickAdapter.OnItemClickListener {
    final WaitCheckFragment fragment;

    WaitCheckItemClickListener(WaitCheckFragment fragmenttmp) {
        this.fragment = fragmenttmp;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        // Taps with a negative position, or taps made while dataList is empty, do nothing.
        if (position >= 0 && this.fragment.dataList.size() > 0) {
            // The row comes from the fragment's dataList by position, so that list has to be the
            // one the adapter is showing.
            WaitCheckData1.DataBean.ListBean report = (WaitCheckData1.DataBean.ListBean) this.fragment.dataList.get(position);
            Intent intent = new Intent();
            if (report.getApplyType().equals("\u52a0\u5165\u4f01\u4e1a")) {
                intent.setClass(this.fragment.getActivity(), CheckApplyActivity.class);
                // This type sends the applicant's id under "id" and the raw request id under
                // "askforId". The other types send the request id as a String built with "" +.
                intent.putExtra("id", report.getApplyUserId());
                intent.putExtra("askforId", report.getAskForId());
                this.fragment.startActivity(intent);
            } else if (report.getApplyType().equals("\u8c03\u73ed")) {
                intent.setClass(this.fragment.getActivity(), ChangeShiftCheckActivity.class);
                intent.putExtra("id", "" + report.getAskForId());
                // The shift-change screen also receives type "1" as a String.
                intent.putExtra("type", "1");
                this.fragment.startActivity(intent);
            } else if (report.getApplyType().equals("\u8c03\u5c97") || report.getApplyType().equals("\u8003\u52e4")) {
                // these types have no detail screen
            } else if (report.getApplyType().equals("\u6253\u5361")) {
                intent.setClass(this.fragment.getActivity(), WaitApplyCardActivity.class);
                intent.putExtra("id", "" + report.getAskForId());
                this.fragment.startActivity(intent);
            } else if (report.getApplyType().equals("\u8bf7\u5047")) {
                intent.setClass(this.fragment.getActivity(), AskForLeaveActivity.class);
                intent.putExtra("id", "" + report.getAskForId());
                // The leave screen also receives the fragment's status field under "state".
                intent.putExtra("state", this.fragment.status);
                this.fragment.startActivity(intent);
            }
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        // Returning false leaves the long press to other handlers.
        return false;
    }
}
