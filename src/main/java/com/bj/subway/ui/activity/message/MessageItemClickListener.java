/*
 * Handles a tap on a common message row. It first reports the tapped message as read through the
 * activity, then opens a screen chosen by the activity's tid and, for some tids, by the message's
 * msgType. A tap whose tid matches no case only marks the message read, and long clicks are left
 * unconsumed.
 */
package com.bj.subway.ui.activity.message;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bj.subway.ui.adapter.adapter2.ItemClickAdapter;
import com.bj.subway.ui.activity.MainActivity;
import com.bj.subway.ui.activity.user.AskForLeaveActivity;
import com.bj.subway.ui.activity.user.MySchedualActivity;
import com.bj.subway.ui.activity.user.WaitApplyCardActivity;

class MessageItemClickListener implements ItemClickAdapter.OnItemClickListener {
    final CommMessageListActivity activity;

    MessageItemClickListener( CommMessageListActivity activity ){
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, RecyclerView.ViewHolder holder,  int position) {
        int id = activity.dataList.get(position).getId();
        String isRead = activity.dataList.get(position).getIsRead();
        // Marking as read happens before any navigation and for every tid, including ones with no
        // case below, so the read state is sent for every tapped row.
        activity.setMessageRead(id, isRead);

        // tid is compared as a string, so "4", "5", "7" and "3" must match exactly.
        switch (activity.tid) {
            case "4":
                Intent intent = new Intent();
                intent.setClass(activity, MainActivity.class);
                intent.putExtra("position",1);
                activity.startActivity(intent);
                break;
            case "5":
                Intent intent1 = new Intent();
                // Type "501" opens the card page with only the business id, "502" and "503" also
                // add apply=1, and any other type under tid "5" starts nothing.
                if ("501".equals(activity.dataList.get(position).getExtras().getMsgType())) {
                    intent1.setClass(activity, WaitApplyCardActivity.class);
                    intent1.putExtra("id",activity.dataList.get(position).getExtras().getBusinessId());
                    activity.startActivity(intent1);

                } else if (activity.dataList.get(position).getExtras().getMsgType().equals("502")|| activity.dataList.get(position).getExtras().getMsgType().equals("503")) {
                    intent1.setClass(activity,WaitApplyCardActivity.class);
                    intent1.putExtra("id",activity.dataList.get(position).getExtras().getBusinessId());
                    intent1.putExtra("apply", 1);
                    activity.startActivity(intent1);
                }

                break;
            case "7":
                Intent intent2 = new Intent();
                // msgType1 must not be null, since equals is called on it in the chain below.
                String msgType1 = activity.dataList.get(position).getExtras().getMsgType();
                intent2.setClass(activity, AskForLeaveActivity.class);
                intent2.putExtra("id", activity.dataList.get(position).getExtras().getBusinessId());
                // For tid "7" the page always opens; types 702, 703, 705 and 706 add apply=1,
                // while 701, 704 and unknown types open it without that flag.
                if (msgType1.equals("701") || msgType1.equals("704")) {
                    // these types open the page without the apply flag
                } else if (msgType1.equals("702") || msgType1.equals("705")) {
                    intent2.putExtra("apply", 1);
                } else if (msgType1.equals("703") || msgType1.equals("706")) {
                    intent2.putExtra("apply", 1);
                }
                activity.startActivity(intent2);
                break;
            case "3":
                activity.startActivity(new Intent(activity, MySchedualActivity.class));
                break;
        }

    }

    @Override
    public boolean onItemLongClick(View v, RecyclerView.ViewHolder holder, int position) {
       // Returning false leaves long clicks for other handlers.
       return false;
    }
}
