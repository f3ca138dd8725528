/*
 * Shows a tapped personal or annual leave photo full-size in showImg, using default_error as both
 * placeholder and error image.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;
import android.widget.AdapterView;

import com.bj.subway.R;
import com.bj.subway.utils.image.ImageLoader;

class AskForLeavePhotoItemClickListener implements AdapterView.OnItemClickListener {
    final AskForLeaveDetailCallback outer;

    AskForLeavePhotoItemClickListener(AskForLeaveDetailCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        outer.activity.showImg.setVisibility(View.VISIBLE);
        // position indexes imagePaths directly, so the grid must list imagePaths in the same
        // order.
        ImageLoader.getInstance().loadImage(outer.activity, outer.activity.showImg,
                outer.activity.imagePaths.get(position),
                R.drawable.default_error, R.drawable.default_error);
    }
}
