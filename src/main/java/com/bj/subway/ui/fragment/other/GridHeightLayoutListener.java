/*
 * Runs once after the grid's first layout to size the image cells. It fits as many columns of the
 * desired image_size as the grid width allows, splits the width left after the space_size gaps
 * evenly, and passes that column width to the image adapter. It also sets an existing folder popup
 * to five-eighths of the grid height, then unregisters itself.
 */
package com.bj.subway.ui.fragment.other;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.Log;
import android.view.ViewTreeObserver;

import com.bj.subway.R;

class GridHeightLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final MultiImageSelectorFragment fragment;

    GridHeightLayoutListener(MultiImageSelectorFragment multiImageSelectorFragment) {
        this.fragment=multiImageSelectorFragment;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onGlobalLayout() {
        int height = this.fragment.gridView.getHeight();

        int desireSize = this.fragment.getResources().getDimensionPixelOffset(R.dimen.image_size);
        Log.d("MultiImageSelector", "Desire Size = " + desireSize);
        // Integer division floors, e.g. a 1080 px grid with a 300 px desired size gives 3 columns.
        int numCount = this.fragment.gridView.getWidth() / desireSize;
        Log.d("MultiImageSelector", "Grid Size = " + this.fragment.gridView.getWidth());
        Log.d("MultiImageSelector", "num count = " + numCount);
        int columnSpace = this.fragment.getResources().getDimensionPixelOffset(R.dimen.space_size);
        // Continuing the example with 10 px gaps: (1080 − 10 × 2) / 3 = 353 px per column.
        int columnWidth = (this.fragment.gridView.getWidth() - columnSpace * (numCount - 1)) / numCount;
        this.fragment.imageAdapter.setImageSize(columnWidth);

        if (this.fragment.popupWindow != null) {
            // E.g. an 800 px tall grid gives a 500 px popup; a popup not yet created is skipped.
            this.fragment.popupWindow.setHeight(height * 5 / 8);
        }
        // Unregistering stops this from running on every later layout pass; below API 16 the older
        // method name is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            this.fragment.gridView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            this.fragment.gridView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    }
}
