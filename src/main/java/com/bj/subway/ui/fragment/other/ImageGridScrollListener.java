/*
 * Shows a floating date label only while the grid is flinging and hides it once scrolling stops.
 * While the label is visible, each scroll step fills it with the date of the image just after the
 * first visible one.
 */
package com.bj.subway.ui.fragment.other;

import android.view.View;
import android.widget.AbsListView;

import com.bj.subway.bean.Image;
import com.bj.subway.utils.DateUtils;

class ImageGridScrollListener implements AbsListView.OnScrollListener {
    final MultiImageSelectorFragment fragment;

    ImageGridScrollListener(MultiImageSelectorFragment multiImageSelectorFragment) {
        this. fragment =multiImageSelectorFragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
        // A touch-driven scroll changes nothing, so the label keeps whatever visibility it already
        // had.
        if (i == SCROLL_STATE_IDLE) {
            this. fragment.timeText.setVisibility(View.GONE);
        } else if (i == SCROLL_STATE_FLING) {
            this. fragment.timeText.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {
        if (this.fragment.timeText.getVisibility() == View.VISIBLE) {
            // Takes the item after the first visible one, clamped to the last item: with 10 items,
            // first visible 4 reads item 5, and first visible 9 reads item 9.
            int index = i + 1 == absListView.getAdapter().getCount() ? absListView.getAdapter().getCount() - 1 : i + 1;
            Image image = (Image) absListView.getAdapter().getItem(index);
            if (image != null) {
                // The image time holds seconds, as read from DATE_ADDED, so it is multiplied by
                // 1000 to give milliseconds for the date.
                this.fragment.timeText.setText(DateUtils.formatDate(image.time * 1000));
            }
        }
    }
}
