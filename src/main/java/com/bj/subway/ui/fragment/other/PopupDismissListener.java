/*
 * Restores the activity window to full opacity when the folder popup closes, undoing the 0.7
 * dimming that FolderPopupClickListener applies when it opens the popup.
 */
package com.bj.subway.ui.fragment.other;

import android.view.WindowManager;
import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final MultiImageSelectorFragment fragment;

    PopupDismissListener(MultiImageSelectorFragment multiImageSelectorFragment) {
        this.fragment = multiImageSelectorFragment;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams params = this.fragment.getActivity().getWindow().getAttributes();
        params.alpha = 1f;
        // The changed attributes must be set back on the window for the new alpha to take effect.
        this.fragment.getActivity().getWindow().setAttributes(params);
    }

}
