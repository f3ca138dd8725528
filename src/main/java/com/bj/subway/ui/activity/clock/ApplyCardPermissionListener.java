/*
 * Acts on the choice made in an option picker. Position 0 opens the camera and any other position
 * opens the album. On API 23 (Android 6.0) and higher, the matching runtime permission is checked
 * first, and if it is missing it is requested instead of opening anything. Below API 23,
 * permissions are granted at install time, so the action runs at once.
 */
package com.bj.subway.ui.activity.clock;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import com.bj.subway.ui.dialog.OptionPickerDialog;

class ApplyCardPermissionListener implements OptionPickerDialog.ChoiceListener {
    final ApplyCardActivity activity;

    ApplyCardPermissionListener(ApplyCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChoice(String text, int position) {
        // Only index 0 means camera; every other index, not just 1, goes to the album branch.
        if (position == 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ActivityCompat.checkSelfPermission(activity, Manifest.permission
                        .CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // Nothing is opened from this call; the system reports the user's answer later
                    // with request code 1.
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission
                            .CAMERA}, 1);
                } else {
                    activity.openCamera();
                }
            } else {
                activity.openCamera();
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ActivityCompat.checkSelfPermission(activity, Manifest.permission
                        .WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                    // The album is not opened here; the storage grant result comes back with
                    // request code 4.
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest
                            .permission.WRITE_EXTERNAL_STORAGE}, 4);
                } else {
                    activity.openAlbum();
                }
            } else {
                activity.openAlbum();
            }
        }
    }

}
