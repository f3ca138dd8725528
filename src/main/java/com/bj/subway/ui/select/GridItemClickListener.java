/*
 * Grid cell click handler that passes its fixed group position and the tapped cell index to
 * FolderGridAdapter's listener. setListener must have been called before any tap arrives.
 */
package com.bj.subway.ui.select;

import android.view.View;
import android.widget.AdapterView;

class GridItemClickListener implements AdapterView.OnItemClickListener {
    final FolderGridAdapter adapter;

    final int position;

    GridItemClickListener(FolderGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position2, long id) {
        adapter.listener.onItemSelected(position, position2);
    }
}
