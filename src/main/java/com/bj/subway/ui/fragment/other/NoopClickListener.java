/*
 * Gives a view a click listener whose handler does nothing, so a click on it triggers no action.
 */
package com.bj.subway.ui.fragment.other;

import android.view.View;

class NoopClickListener implements View.OnClickListener {
    final MultiImageSelectorFragment fragment;

    NoopClickListener(MultiImageSelectorFragment multiImageSelectorFragment) {
        this.fragment =multiImageSelectorFragment;
    }

    @Override
    public void onClick(View v) {

        /**nop*/
    }
}
