/*
 * Handles a tap in the folder list by marking the row selected at once, then posting
 * FolderSelectRunnable to run about 100 ms later on the current thread's looper.
 */
package com.bj.subway.ui.fragment.other;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

class FolderItemClickListener implements AdapterView.OnItemClickListener {
    final MultiImageSelectorFragment fragment;

    FolderItemClickListener(MultiImageSelectorFragment multiImageSelectorFragment) {
        this.fragment =multiImageSelectorFragment;
    }

    @Override
    public void onItemClick(final AdapterView<?> adapterView, View view, final int i, long l) {
        this. fragment.folderAdapter.setSelectedIndex(i);
        // The tapped position and the list view go with the runnable, so it can look up the folder
        // when it fires.
        new Handler().postDelayed(new FolderSelectRunnable(this,i,adapterView), 100);

    }
}
