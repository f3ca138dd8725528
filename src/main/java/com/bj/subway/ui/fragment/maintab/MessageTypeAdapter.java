/*
 * Binds each MessageData.DataBean row of MessageFragment's list. The title comes from msgName, and
 * the unread badge shows only for a non-zero count. The icon is picked in two steps: msgType is
 * mapped to an iconType number, and that number is mapped to a drawable.
 */
package com.bj.subway.ui.fragment.maintab;

import android.content.Context;

import com.bj.subway.R;
import com.bj.subway.bean.MessageData;
import com.bj.subway.ui.adapter.adapter2.BaseRecyclerAdapter;
import com.bj.subway.ui.adapter.adapter2.base.ViewHolder;

import java.util.List;

class MessageTypeAdapter extends BaseRecyclerAdapter<MessageData.DataBean> {
        final MessageFragment fragment;

        MessageTypeAdapter(MessageFragment messagefragment, Context context, int i, List list) {
            super(context, i, list);
            fragment = messagefragment;
        }

        @Override
        protected void convert(ViewHolder viewholder, MessageData.DataBean databean, int i) {
            // Starts at 0, so type "1", which sets nothing, keeps 0 and gets the img_message_ad
            // icon.
            int iconType = 0;
            // A null item leaves the recycled row's views untouched.
            if(databean != null) {
                viewholder.setText(R.id.tv_title, databean.getMsgName());
                // A count of 0 hides the badge. Any other value, for example 3, shows it as the
                // text "3".
                if(databean.getCount() == 0) {
                    viewholder.setVisible(R.id.tv_message_count, false);
                } else {
                    viewholder.setVisible(R.id.tv_message_count, true);
                    viewholder.setText(R.id.tv_message_count, String.valueOf(databean.getCount()));
                }
                // Map the message type to the icon shown for it
                String s = databean.getMsgType();
                switch(s) {
                case "1":
                    break;
                case "2":
                    iconType = 1;
                    break;
                case "3":
                    iconType = 4;
                    break;
                case "4":
                    iconType = 2;
                    break;
                case "5":
                    iconType = 3;
                    break;
                case "6":
                    iconType = 5;
                    break;
                case "7":
                    iconType = 6;
                    break;
                default:
                    // Any unlisted type maps to -1, which no case below matches, so
                    // setImageResource is not called and img_type keeps its current image.
                    iconType = -1;
                    break;
                }
                // Trace: type "3" gives 4 and img_message_arrange, "4" gives 2 and
                // img_message_clock, and "7" gives 6 and qingjia.
                switch(iconType) {
                case 0:
                    viewholder.setImageResource(R.id.img_type, R.drawable.img_message_ad);
                    break;
                case 1:
                    viewholder.setImageResource(R.id.img_type, R.drawable.img_message_noti);
                    break;
                case 2:
                    viewholder.setImageResource(R.id.img_type, R.drawable.img_message_clock);
                    break;
                case 3:
                    viewholder.setImageResource(R.id.img_type, R.drawable.img_message_check);
                    break;
                case 4:
                    viewholder.setImageResource(R.id.img_type, R.drawable.img_message_arrange);
                    break;
                case 5:
                    viewholder.setImageResource(R.id.img_type, R.drawable.img_message_food);
                    break;
                case 6:
                    viewholder.setImageResource(R.id.img_type, R.drawable.qingjia);
                    break;
                default:
                    break;
                }
            }
        }
    }
