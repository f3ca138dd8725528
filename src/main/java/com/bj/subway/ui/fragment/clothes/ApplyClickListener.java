/*
 * Click handler for the button on one history row. It chooses its action from the button's current
 * text: one label shows a toast, the other opens ClothesChangeActivity with the row's record. It
 * reaches the fragment and its historyList through the adapter.
 */
package com.bj.subway.ui.fragment.clothes;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bj.subway.ui.activity.user.clothes.ClothesChangeActivity;
import com.bj.subway.utils.ToastUtils;

import java.io.Serializable;

class ApplyClickListener implements View.OnClickListener {
    final HistoryAdapter historyAdapter;
    final TextView button;
    final int position;

    ApplyClickListener(HistoryAdapter historyAdapter, TextView button, int position) {
        this.historyAdapter = historyAdapter;
        this.button = button;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The two texts are checked with separate ifs; a button with neither label does nothing.
        if ("取消申请".equals(button.getText())) {
            ToastUtils.show(historyAdapter.fragment.getActivity(), "取消申请");
        }
        if ("申请调换".equals(button.getText()))

        {
            Intent intent = new Intent(historyAdapter.fragment.getActivity(), ClothesChangeActivity.class);
            // The record is looked up in the fragment's historyList by the row position captured
            // when the listener was made, cast to Serializable and sent as the "bean" extra.
            intent.putExtra("bean", (Serializable) historyAdapter.fragment.historyList.get(position));
            historyAdapter.fragment.startActivity(intent);
        }

    }
}
