/*
 * Forwards a checkmark tap to the grid adapter's callback with the position captured at bind time.
 * The callback is read at click time, so a listener set later still applies, and with none set the
 * tap is ignored.
 */
package com.bj.subway.ui.adapter;

import android.view.View;

/**
 * {@link ImageGridAdapter} 图片item点击事件
 */
class ImageItemClickListener implements View.OnClickListener {
    final ImageGridAdapter adapter;
    final int position;

    ImageItemClickListener(ImageGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onImageClick(position);
        }
    }

}
