/*
 * Opens MessageSetActivityNew from MessageFragmentNew. Taps that ClickUtils.isFastClick reports as
 * too quick for the same view id are ignored.
 */
package com.bj.subway.ui.fragment.maintab;

import android.content.Intent;
import android.view.View;

import com.bj.subway.ui.activity.message.MessageSetActivityNew;
import com.bj.subway.utils.ClickUtils;

class SetButtonClickListener implements View.OnClickListener {
    final MessageFragmentNew fragment;

    SetButtonClickListener(MessageFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!ClickUtils.isFastClick(v.getId())) {
            Intent intent = new Intent(fragment.getActivity(), MessageSetActivityNew.class);
            // Both branches put saveTime "4", so the extra is the same whether the list is null,
            // empty or filled.
            if (fragment.messages == null || fragment.messages.size() == 0) {
                intent.putExtra("saveTime", "4");
            } else {
                intent.putExtra("saveTime", "4");
            }
            fragment.startActivity(intent);
        }
    }
}
