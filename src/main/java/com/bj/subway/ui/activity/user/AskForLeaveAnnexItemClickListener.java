/*
 * Opens a tapped attachment from the paramMap grid in the full-size showImg view. The tap position
 * is mapped to a key by copying paramMap's keys into a list, and that key's URL is loaded with
 * default_error as both placeholder and error image.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;
import android.widget.AdapterView;

import com.bj.subway.R;
import com.bj.subway.utils.image.ImageLoader;

import java.util.ArrayList;

class AskForLeaveAnnexItemClickListener implements AdapterView.OnItemClickListener {
    final AskForLeaveDetailCallback outer;

    AskForLeaveAnnexItemClickListener(AskForLeaveDetailCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        outer.activity.showImg.setVisibility(View.VISIBLE);
        // The position must follow the same key order the adapter displays, and a fresh key list
        // is built on every tap.
        ArrayList keys = new ArrayList(outer.activity.paramMap.keySet());
        ImageLoader.getInstance().loadImage(outer.activity, outer.activity.showImg,
                outer.activity.paramMap.get(keys.get(position)),
                R.drawable.default_error, R.drawable.default_error);
    }
}
