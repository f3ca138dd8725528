/*
 * Turns an item tap on the attached image list into a launch of ImageSelectPreviewActivity.
 */
package com.bj.subway.ui.activity.user;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bj.subway.ui.activity.clock.ImageSelectPreviewActivity;

/**
 * Opens the preview of all attached images.
 */
class WaitApplyCardImageClickListener implements AdapterView.OnItemClickListener {

    final WaitApplyCardActivity activity;

    WaitApplyCardImageClickListener(WaitApplyCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, ImageSelectPreviewActivity.class);
        // The intent carries only flag 2 and the whole imagePaths list under "path"; the tapped
        // position and id are not included.
        intent.putExtra("flag", 2);
        intent.putStringArrayListExtra("path", activity.imagePaths);
        activity.startActivity(intent);

    }
}
