/*
 * Opens MessageSetActivityNew from MessageFragment after a debounced tap, passing a saveTime extra
 * taken from the first message in the list.
 */
package com.bj.subway.ui.fragment.maintab;

import android.content.Intent;
import android.view.View;

import com.bj.subway.bean.MessageData;
import com.bj.subway.ui.activity.message.MessageSetActivityNew;
import com.bj.subway.utils.ClickUtils;

class MessageSetClickListener implements android.view.View.OnClickListener {
        final MessageFragment fragment;

        MessageSetClickListener(MessageFragment messagefragment) {
            fragment = messagefragment;
        }

        @Override
        public void onClick(View view) {
            // ClickUtils.isFastClick is keyed by view id, so repeated taps on this view within its
            // window are ignored.
            if(!ClickUtils.isFastClick(view.getId())) {
                Intent intent = new Intent(fragment.getActivity(), MessageSetActivityNew.class);
                // With a null or empty message list the extra falls back to "4"; otherwise it is
                // the first message's saveTime.
                if(fragment.messages == null || fragment.messages.size() == 0)
                    intent.putExtra("saveTime", "4");
                else
                    intent.putExtra("saveTime", ((MessageData.DataBean)fragment.messages.get(0)).getSaveTime());
                fragment.startActivity(intent);
            }
        }
    }
