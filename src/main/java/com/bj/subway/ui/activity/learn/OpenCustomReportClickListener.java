/*
 * Opens the custom score report screen and passes on the deptId, roleId and deptName extras that
 * this activity was started with. If deptId is absent it defaults to 0; the two strings are passed
 * as null when missing.
 */
package com.bj.subway.ui.activity.learn;

import android.content.Intent;
import android.view.View;

class OpenCustomReportClickListener implements View.OnClickListener {
    private final ChengjiBaobiaoActivity activity;

    OpenCustomReportClickListener(ChengjiBaobiaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, ChengjiBaobiaoZiDingYiActivity.class);
        intent.putExtra("deptId", activity.getIntent().getIntExtra("deptId", 0));
        intent.putExtra("roleId", activity.getIntent().getStringExtra("roleId"));
        intent.putExtra("deptName", activity.getIntent().getStringExtra("deptName"));
        activity.startActivity(intent);
    }
}
