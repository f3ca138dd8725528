/*
 * Handles taps on rows of MessageFragmentNew's message list. For the tapped entry it reads the id,
 * read flag, menu id and message type, and reports the read through markAsRead. It then routes on
 * the first character of the message type to a screen or a dialog. After routing, the entry is
 * removed from fragment.messages and the adapter redraws the whole list, so a tapped message
 * leaves the list. Entries whose message type is null are marked read but stay in the list.
 */
package com.bj.subway.ui.fragment.maintab;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bj.subway.bean.CommMessageListData;
import com.bj.subway.ui.adapter.adapter2.ItemClickAdapter;
import com.bj.subway.ui.activity.MainActivity;
import com.bj.subway.ui.activity.user.AskForLeaveActivity;
import com.bj.subway.ui.activity.user.ChangeShiftCheckActivity;
import com.bj.subway.ui.activity.user.MySchedualActivity1;
import com.bj.subway.ui.activity.user.SuggestActivity;
import com.bj.subway.ui.activity.user.WaitApplyCardActivity;

class MessageItemClickListener2 implements ItemClickAdapter.OnItemClickListener {
    final MessageFragmentNew fragment;

    MessageItemClickListener2(MessageFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // RecyclerView.NO_POSITION is -1, so a tap that no longer maps to a row is ignored
        // entirely.
        if (position != -1) {
            int id = ((CommMessageListData.DataBean) fragment.messages.get(position)).getId();
            String isRead = ((CommMessageListData.DataBean) fragment.messages.get(position)).getIsRead();
            // Falls back to an empty string when either the extras or its menu id is null, so
            // markAsRead never gets a null menu id from here.
            String menuId = ((CommMessageListData.DataBean) fragment.messages.get(position)).getExtras() == null ? "" : ((CommMessageListData.DataBean) fragment.messages.get(position)).getExtras().getMenuId() == null ? "" : ((CommMessageListData.DataBean) fragment.messages.get(position)).getExtras().getMenuId();
            String msgType = ((CommMessageListData.DataBean) fragment.messages.get(position)).getMsgType();
            // This runs before routing, even for message types that match no case below.
            fragment.markAsRead(id, isRead, menuId);
            if (msgType != null) {
                String message;
                Intent intent;
                // Only the first character picks the branch; the full code then picks the target
                // inside it. Example: "302" and "301" both enter case 3, but only "302" opens
                // MySchedualActivity1, while "301" shows a dialog.
                switch (msgType.substring(0, 1)) {
                    case "3":
                        // An entry without extras gets an empty message, so the dialog still
                        // receives text.
                        message = ((CommMessageListData.DataBean) fragment.messages.get(position)).getExtras() == null ? "" : ((CommMessageListData.DataBean) fragment.messages.get(position)).getExtras().getMessage();
                        if (msgType.equals("302")) {
                            fragment.startActivity(new Intent(fragment.getActivity(), MySchedualActivity1.class));
                            break;
                        }
                        fragment.showAlertDialog(3, message);
                        break;
                    // Opens MainActivity with position 1. This case needs no extras, so it runs
                    // even when extras are null.
                    case "4":
                        intent = new Intent();
                        intent.setClass(fragment.getActivity(), MainActivity.class);
                        intent.putExtra("position", 1);
                        fragment.startActivity(intent);
                        break;
                    case "5":
                        // The branches for 5, 7, 8 and 9 need extras for their ids. Without extras
                        // the switch is left, and the entry is still removed below.
                        if (((CommMessageListData.DataBean) fragment.messages.get(position)).getExtras() == null) {
                            break;
                        }
                        message = ((CommMessageListData.DataBean) fragment.messages.get(position)).getExtras().getMessage();
                        intent = new Intent();
                        if ("501".equals(msgType)) {
                            intent.setClass(fragment.getActivity(), WaitApplyCardActivity.class);
                            intent.putExtra("id", ((CommMessageListData.DataBean) fragment.messages.get(position)).getExtras().getBusinessId());
                            fragment.startActivity(intent);
                            break;
                        } else if (msgType.equals("502") || msgType.equals("503")) {
                            intent.setClass(fragment.getActivity(), WaitApplyCardActivity.class);
                            intent.putExtra("id", ((CommMessageListData.DataBean) fragment.messages.get(position)).getExtras().getBusinessId());
                            intent.putExtra("apply", 1);
                            fragment.startActivity(intent);
                            break;
                        } else if (msgType.equals("513") || msgType.equals("514") || msgType.equals("515")) {
                            fragment.showAlertDialog(5, message);
                            break;
                        } else {
                            // Any other 5xx code opens nothing, but the entry is still removed
                            // after the switch.
                            break;
                        }
                    case "7":
                        if (((CommMessageListData.DataBean) fragment.messages.get(position)).getExtras() == null) {
                            break;
                        }
                        intent = new Intent();
                        String type = ((CommMessageListData.DataBean) fragment.messages.get(position)).getMsgType();
                        intent.setClass(fragment.getActivity(), AskForLeaveActivity.class);
                        intent.putExtra("id", ((CommMessageListData.DataBean) fragment.messages.get(position)).getExtras().getBusinessId());
                        // 701 and 704 open AskForLeaveActivity with only the id. 702, 703, 705 and
                        // 706 add apply=1. Any other 7xx code opens the screen without apply.
                        if (!(type.equals("701") || type.equals("704"))) {
                            if (type.equals("702") || type.equals("705")) {
                                intent.putExtra("apply", 1);
                            } else if (type.equals("703") || type.equals("706")) {
                                intent.putExtra("apply", 1);
                            }
                        }
                        fragment.startActivity(intent);
                        break;
                    case "8":
                        if (((CommMessageListData.DataBean) fragment.messages.get(position)).getExtras() == null) {
                            break;
                        }
                        String type1 = ((CommMessageListData.DataBean) fragment.messages.get(position)).getMsgType();
                        intent = new Intent();
                        intent.setClass(fragment.getActivity(), ChangeShiftCheckActivity.class);
                        intent.putExtra("id", ((CommMessageListData.DataBean) fragment.messages.get(position)).getExtras().getBusinessId());
                        // 802 sends type "1" and 803 sends type "2". Any other 8xx code opens
                        // ChangeShiftCheckActivity with no type extra.
                        if (type1.equals("802")) {
                            intent.putExtra("type", "1");
                        }
                        if (type1.equals("803")) {
                            intent.putExtra("type", "2");
                        }
                        fragment.startActivity(intent);
                        break;
                    case "9":
                        if (((CommMessageListData.DataBean) fragment.messages.get(position)).getExtras() == null) {
                            break;
                        }
                        intent = new Intent();
                        intent.setClass(fragment.getActivity(), SuggestActivity.class);
                        // Case 9 passes the opinion id rather than the business id, together with
                        // tag "2".
                        intent.putExtra("tag", "2");
                        intent.putExtra("id", ((CommMessageListData.DataBean) fragment.messages.get(position)).getExtras().getOpinionId());
                        fragment.startActivity(intent);
                        break;
                }
                // A code whose first character has no case, such as "101", opens nothing here but
                // is still removed at the same position.
                fragment.messages.remove(position);
                // The whole list is redrawn, not just the removed row.
                fragment.adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Returning false leaves long presses unconsumed.
     */
    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }
}
