/*
 * Routes a tap on a row of MessageFragment's message list by that row's msgType. Type "1" opens
 * MessageAdListActivity, and types "3", "4", "5" and "7" open CommMessageListActivity; both get
 * the row's name, type and saveTime as extras. Type "6" opens CommWebActivity on the row's menu
 * url. Type "2" and any other value do nothing. Long presses are left unconsumed.
 */
package com.bj.subway.ui.fragment.maintab;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bj.subway.bean.MessageData;
import com.bj.subway.ui.activity.CommWebActivity;
import com.bj.subway.ui.activity.message.CommMessageListActivity;
import com.bj.subway.ui.activity.message.MessageAdListActivity;
import com.bj.subway.ui.adapter.adapter2.ItemClickAdapter;

class MessageItemClickListener implements ItemClickAdapter.OnItemClickListener {
        final MessageFragment fragment;

        MessageItemClickListener(MessageFragment messagefragment) {
            fragment = messagefragment;
        }

        @Override
        public void onItemClick(View view, RecyclerView.ViewHolder viewholder, int i) {
            Intent intent = new Intent();
            // The position i indexes fragment.messages directly, so the adapter's rows must stay
            // in the same order as that list.
            switch(((MessageData.DataBean)fragment.messages.get(i)).getMsgType()) {
            case "1":
                intent.setClass(fragment.getActivity(), MessageAdListActivity.class);
                intent.putExtra("title", ((MessageData.DataBean)fragment.messages.get(i)).getMsgName());
                // tid carries the msgType itself, so a type "3" row sends tid "3" and the list
                // screen can tell the categories apart.
                intent.putExtra("tid", ((MessageData.DataBean)fragment.messages.get(i)).getMsgType());
                intent.putExtra("saveTime", ((MessageData.DataBean)fragment.messages.get(i)).getSaveTime());
                fragment.startActivity(intent);
                break;
            case "4":
            case "3":
            case "5":
            case "7":
                intent.setClass(fragment.getActivity(), CommMessageListActivity.class);
                intent.putExtra("title", ((MessageData.DataBean)fragment.messages.get(i)).getMsgName());
                intent.putExtra("tid", ((MessageData.DataBean)fragment.messages.get(i)).getMsgType());
                intent.putExtra("saveTime", ((MessageData.DataBean)fragment.messages.get(i)).getSaveTime());
                fragment.startActivity(intent);
                break;
            case "6":
                // Type "6" has no intent extras; it only passes a fixed title literal and the
                // row's menu url to CommWebActivity.start.
                CommWebActivity.start(fragment.getContext(), "今日菜单", ((MessageData.DataBean)fragment.messages.get(i)).getMenuUrl());
                break;
            case "2":
            default:
                break;
            }
        }

        @Override
        public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewholder, int i) {
            // Returning false leaves the long press unhandled, so it does not consume the event.
            return false;
        }
    }
