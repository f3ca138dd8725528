/*
 * Shows one image from the sick-leave attachment groups in showImg when an item inside a group is
 * selected. The group index is resolved to a key through the key snapshot taken when the groups
 * were filled.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;

import com.bj.subway.R;
import com.bj.subway.ui.select.FolderGridAdapter;
import com.bj.subway.utils.image.ImageLoader;

import java.util.ArrayList;

class AskForLeaveImageClickListener implements FolderGridAdapter.OnItemSelectedListener {
    final AskForLeaveDetailCallback outer;
    final ArrayList keys;

    AskForLeaveImageClickListener(AskForLeaveDetailCallback outer, ArrayList keys) {
        this.outer = outer;
        this.keys = keys;
    }

    @Override
    public void onItemSelected(int pos, int position) {
        outer.activity.showImg.setVisibility(View.VISIBLE);
        // pos picks the group and position picks the URL within it: pos 1 and position 0 give the
        // first URL under the second key.
        String url = (String) outer.activity.imageGroups.get(keys.get(pos)).get(position);
        ImageLoader.getInstance().loadImage(outer.activity, outer.activity.showImg, url, R.drawable.default_error, R.drawable.default_error);
    }
}
