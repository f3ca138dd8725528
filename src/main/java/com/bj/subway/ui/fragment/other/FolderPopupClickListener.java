/*
 * Toggles the folder popup from a click. On the first click it builds the popup from the grid size
 * the fragment recorded. If the popup is open it closes it; otherwise it dims the window and opens
 * the list positioned near the selected folder.
 */
package com.bj.subway.ui.fragment.other;

import android.view.View;
import android.view.WindowManager;

class FolderPopupClickListener implements View.OnClickListener {
    final MultiImageSelectorFragment fragment;

    FolderPopupClickListener(MultiImageSelectorFragment multiImageSelectorFragment) {
        this.fragment =multiImageSelectorFragment;
    }

    @Override
    public void onClick(View view) {
        // Popup creation is deferred to the first click and uses gridWidth and gridHeight, which
        // GridSizeLayoutListener fills in.
        if (this.fragment.popupWindow == null) {
            this.fragment.createPopupWindow(this.fragment.gridWidth, this.fragment.gridHeight);
        }

        if (this.fragment.popupWindow.isShowing()) {
            this. fragment.popupWindow.dismiss();
        } else {
            WindowManager.LayoutParams params = this.fragment.getActivity().getWindow().getAttributes();
            // Dims the activity to 70% opacity while the popup is open; PopupDismissListener sets
            // it back to 1.
            params.alpha = .7f;
            this.fragment.getActivity().getWindow().setAttributes(params);
            this.fragment.popupWindow.show();
            int index = this.fragment.folderAdapter.getSelectedIndex();
            // Starts the list one row above the selected folder, e.g. selection 3 shows from row
            // 2; selection 0 stays 0 so the index never becomes -1.
            index = index == 0 ? index : index - 1;
            this.fragment.popupWindow.getListView().setSelection(index);
        }
    }
}
