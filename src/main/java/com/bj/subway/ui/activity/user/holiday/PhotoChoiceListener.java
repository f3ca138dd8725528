/*
 * Acts on the option picked in the photo dialog for one slot. Index 0 opens the camera, and any
 * other index opens the gallery for this listener's position. On API 23 and above it first checks
 * the needed runtime permission; if that permission is missing, it requests it instead of opening
 * anything.
 */
package com.bj.subway.ui.activity.user.holiday;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import com.bj.subway.ui.dialog.OptionPickerDialog;

class PhotoChoiceListener implements OptionPickerDialog.ChoiceListener {
    final PhotoPicker picker;
    /**
     * The slot a gallery pick belongs to; the camera path does not use it.
     */
    final int position;

    PhotoChoiceListener(final PhotoPicker picker, int position) {
        this.picker = picker;
        this.position = position;
    }

    @Override
    public void onChoice(String label, int index) {
        if (index == 0) {
            if (Build.VERSION.SDK_INT >= 23) {
                // 检查权限
                int hasCameraPermission = ActivityCompat.checkSelfPermission(this.picker.activity, Manifest.permission.CAMERA);
                if (hasCameraPermission == PackageManager.PERMISSION_GRANTED) {
                    this.picker.openCamera();
                } else {

                    // The result, under request code 1, goes to the activity's
                    // onRequestPermissionsResult. This call does not open the camera afterwards.
                    ActivityCompat.requestPermissions(this.picker.activity, new String[]{Manifest.permission.CAMERA}, 1);

                }
            } else {
                this.picker.openCamera();
            }
        } else {
            if (Build.VERSION.SDK_INT >= 23) {
                int hasWriteStorage = ActivityCompat.checkSelfPermission(this.picker.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (hasWriteStorage != PackageManager.PERMISSION_GRANTED) {

                    // Storage requests use code 4, and the gallery is not opened in this call.
                    ActivityCompat.requestPermissions(this.picker.activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            4);

                } else {

                    picker.openGallery(position);
                }
            } else {
                picker.openGallery(position);
            }
        }
    }
}
