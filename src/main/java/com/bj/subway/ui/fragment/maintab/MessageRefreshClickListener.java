/*
 * On click, resets MessageFragment to state 0 with updateState and then reloads the notices with
 * loadNotices, in that order.
 */
package com.bj.subway.ui.fragment.maintab;

import android.view.View;

class MessageRefreshClickListener implements android.view.View.OnClickListener {
        final MessageFragment fragment;

        MessageRefreshClickListener(MessageFragment messagefragment) {
            fragment = messagefragment;
        }

        @Override
        public void onClick(View view) {
            fragment.updateState(0);
            fragment.loadNotices();
        }
    }
