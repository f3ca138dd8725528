/*
 * Submit-button handler for SuggestActivity: it shows a prompt toast when the suggestion field is
 * empty and otherwise passes the trimmed text to submitOpinion.
 */
package com.bj.subway.ui.activity.user;

import android.text.TextUtils;
import android.view.View;

import com.bj.subway.utils.ToastUtils;

class SuggestSubmitListener implements View.OnClickListener {
    final SuggestActivity activity;

    SuggestSubmitListener(SuggestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The emptiness check uses the raw text, so input of only spaces passes and is submitted
        // as an empty string after trimming.
        if (TextUtils.isEmpty(activity.etSuggest.getText().toString())) {
            ToastUtils.show(activity, "请输入您的意见或建议");
        } else {
            activity.submitOpinion(activity.etSuggest.getText().toString().trim());
        }
    }
}
