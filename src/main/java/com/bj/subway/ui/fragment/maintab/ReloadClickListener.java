/*
 * A click reloads the messages in mode 0, the full path with the loading view and list
 * replacement.
 */
package com.bj.subway.ui.fragment.maintab;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final MessageFragmentNew fragment;

    ReloadClickListener(MessageFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadMessages(0);
    }
}
