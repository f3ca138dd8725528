/*
 * Submit-button handler for SetEmailActivity: it shows a prompt toast when the email field is
 * empty and otherwise calls submitEmail.
 */
package com.bj.subway.ui.activity.user;

import android.text.TextUtils;
import android.view.View;

import com.bj.subway.utils.ToastUtils;

class SetEmailSubmitListener implements View.OnClickListener {
    final SetEmailActivity activity;

    SetEmailSubmitListener(SetEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The check uses the untrimmed text, so a field holding only spaces passes and reaches
        // submitEmail.
        if (TextUtils.isEmpty(activity.etEmail.getText().toString())) {
            ToastUtils.show(activity, "请输入邮箱");
        } else {
            activity.submitEmail();
        }
    }
}
