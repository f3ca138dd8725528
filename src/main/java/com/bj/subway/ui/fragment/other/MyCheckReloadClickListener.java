/*
 * A click reloads with request type 0, the first-load mode. In that mode the callback shows the
 * loading page, and a retry page if the load fails.
 */
package com.bj.subway.ui.fragment.other;

import android.view.View;

class MyCheckReloadClickListener implements View.OnClickListener {
    final MyCheckFragment fragment;

    MyCheckReloadClickListener(MyCheckFragment myCheckFragment) {
        this.fragment = myCheckFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadData(fragment.applyType, 0);
    }
}
