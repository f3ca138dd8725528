/*
 * Exports the cached payData through ExcelExporter when it is already loaded. Otherwise it calls
 * loadPayStubs with argument 1.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;

import com.bj.subway.utils.ExcelExporter;

class PayStubExportClickListener implements View.OnClickListener {
    final MyPayStubActivity activity;

    PayStubExportClickListener(MyPayStubActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.payData != null) {
            try {
                ExcelExporter.exportPayStub(activity, activity.payData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            activity.loadPayStubs(1);
        }
    }
}
