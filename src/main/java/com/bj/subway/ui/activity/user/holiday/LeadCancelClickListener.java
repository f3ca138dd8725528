/*
 * Leaves LeadActivity without a choice. It returns result code 204 with empty lead and leadId
 * extras to the caller, then finishes the screen.
 */
package com.bj.subway.ui.activity.user.holiday;

import android.content.Intent;
import android.view.View;

class LeadCancelClickListener implements View.OnClickListener {
    final LeadActivity activity;

    LeadCancelClickListener(LeadActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("lead", "");
        intent.putExtra("leadId", "");
        activity.setResult( 204, intent);
        activity.finish();
    }
}
