/*
 * Records the grid's measured width and height on the fragment after its first layout, then
 * computes the image cell width the same way the height listener does, and removes itself.
 * FolderPopupClickListener later passes the stored size to createPopupWindow.
 */
package com.bj.subway.ui.fragment.other;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.ViewTreeObserver;

import com.bj.subway.R;

class GridSizeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final MultiImageSelectorFragment fragment;

    GridSizeLayoutListener(MultiImageSelectorFragment multiImageSelectorFragment) {
        this. fragment =multiImageSelectorFragment;
    }


    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onGlobalLayout() {
        int height = this.fragment.gridView.getHeight();
        int width = this.fragment.gridView.getWidth();

        // Stored here because the popup is built on the first folder click, and these fields must
        // already be set by then.
        this.fragment.gridWidth = width;
        this.fragment.gridHeight = height;
        int desireSize = this.fragment.getResources().getDimensionPixelOffset(R.dimen.image_size);
        int numCount = this.fragment.gridWidth / desireSize;
        int columnSpace = this.fragment.getResources().getDimensionPixelOffset(R.dimen.space_size);
        // E.g. width 720, desired size 200 and gap 8 give 3 columns of (720 − 16) / 3 = 234 px.
        int columnWidth = (this.fragment.gridWidth - columnSpace * (numCount - 1)) / numCount;
        this.fragment.imageAdapter.setImageSize(columnWidth);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            this.fragment.gridView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            this.fragment.gridView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    }
}
