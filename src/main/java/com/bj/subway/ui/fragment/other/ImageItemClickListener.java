/*
 * Reacts to a tap in the image grid according to the fragment's mode. In mode 0, a tap at position
 * 0 opens the camera when the camera tile is shown; any other tap hands the Image to selectImage.
 * In mode 1, it opens ImageSelectPreviewActivity for the single tapped path and waits for a result
 * under request code 333.
 */
package com.bj.subway.ui.fragment.other;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bj.subway.bean.Image;
import com.bj.subway.ui.activity.clock.ImageSelectPreviewActivity;

import java.util.ArrayList;

class ImageItemClickListener implements AdapterView.OnItemClickListener {
    final MultiImageSelectorFragment fragment;

    ImageItemClickListener(MultiImageSelectorFragment multiImageSelectorFragment) {
        this. fragment =multiImageSelectorFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        if (this.fragment.mode == 0) {//直接所选

            // With the camera tile present, position 0 is the tile, so only later positions are
            // images.
            if (this.fragment.imageAdapter.isShowCamera()) {
                //if item 0, show camera, 1, show image
                if (i == 0) {
                    this.fragment.openCamera();
                } else {
                    Image image = (Image) adapterView.getAdapter().getItem(i);
                    // The current mode is passed along with the image to selectImage.
                    this.fragment.selectImage(image, this.fragment.mode);
                }
            } else {
                Image image = (Image) adapterView.getAdapter().getItem(i);
                this.fragment.selectImage(image, this.fragment.mode);
            }

        } else if (this.fragment.mode == 1) {
            // multi-select: open the preview for the clicked image

            ArrayList<String> selectedList = new ArrayList<String>();

            // Mode 1 reads the path from imageAdapter.getImage by position, not from the
            // AdapterView's adapter.
            String path = this.fragment.imageAdapter.getImage(i).path;
            selectedList.add(path);
            Intent intent = new Intent();
            intent.setClass(this.fragment.getActivity(), ImageSelectPreviewActivity.class);
            intent.putStringArrayListExtra("path", selectedList);
            // The preview receives a one-element path list plus flag 1 and the tapped position.
            intent.putExtra("flag", 1);
            intent.putExtra("position", i);
            // The result comes back to this fragment's onActivityResult with request code 333.
            this.fragment.startActivityForResult(intent, 333);
        }
    }
}
