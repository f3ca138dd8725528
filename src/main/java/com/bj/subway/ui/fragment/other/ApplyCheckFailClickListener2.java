/*
 * Click handler for the fragment's start button. While status is 0 it asks for the join status
 * again; any other status opens MainActivity and finishes the current activity.
 */
package com.bj.subway.ui.fragment.other;

import android.content.Intent;
import android.view.View;

import com.bj.subway.ui.activity.MainActivity;

class ApplyCheckFailClickListener2 implements View.OnClickListener {
    final ApplyCheckunFailFragment fragment;

    ApplyCheckFailClickListener2(ApplyCheckunFailFragment fragmenttmp) {
        this.fragment = fragmenttmp;
    }

    @Override
    public void onClick(View v) {
        if (this.fragment.status == 0) {
            this.fragment.checkJoinStatus();
            return;
        }
        this.fragment.startActivity(new Intent(this.fragment.getActivity(), MainActivity.class));
        this.fragment.getActivity().finish();
    }
}
