/*
 * Opens MyCheckActivity's linearSelect panel when translateView is not shown. Each non-null result
 * listener among the three gets onResult(-1, ""). translateView and linearSelect are then made
 * visible, and a one-shot layout listener slides the panel in.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;

class SelectPanelClickListener implements View.OnClickListener {
    final MyCheckActivity activity;

    SelectPanelClickListener(MyCheckActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A click while translateView is already shown does nothing.
        if (!activity.translateView.isShown()) {
            if (activity.pendingListener != null) {
                activity.pendingListener.onResult(-1, "");
            }
            if (activity.approvedListener != null) {
                activity.approvedListener.onResult(-1, "");
            }
            if (activity.rejectedListener != null) {
                activity.rejectedListener.onResult(-1, "");
            }
            activity.translateView.setVisibility(View.VISIBLE);
            activity.linearSelect.setVisibility(View.VISIBLE);
            // The panel's height may not be measured yet at this point, so the animation is
            // started from the layout callback.
            activity.linearSelect.getViewTreeObserver().addOnGlobalLayoutListener(new SelectPanelLayoutListener(this));
        }
    }
}
