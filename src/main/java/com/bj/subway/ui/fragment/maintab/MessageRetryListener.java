/*
 * Passes the retry view from the load-and-retry widget to MessageFragment.setRetryListener when
 * the user asks to retry.
 */
package com.bj.subway.ui.fragment.maintab;

import android.view.View;

import com.bj.subway.widget.loadandretry.LoadRetryListener;

class MessageRetryListener extends LoadRetryListener {
        final MessageFragment fragment;

        MessageRetryListener(MessageFragment messagefragment) {
            super();
            fragment = messagefragment;
        }

        @Override
        public void onRetry(View view) {
            fragment.setRetryListener(view);
        }
    }
