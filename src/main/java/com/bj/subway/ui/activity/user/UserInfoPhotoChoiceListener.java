/*
 * Acts on the choice made in the photo picker dialog for the user info page by starting the camera
 * or the album picker through the activity.
 */
package com.bj.subway.ui.activity.user;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import com.bj.subway.ui.dialog.OptionPickerDialog;
import com.bj.subway.utils.AlbumPicker;

/**
 * Option 0 takes a photo (asking for the camera permission first on API 23+), any other option opens the album.
 */
class UserInfoPhotoChoiceListener implements OptionPickerDialog.ChoiceListener {

    final UserInfoActivity activity;

    UserInfoPhotoChoiceListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChoice(String selectItem, int which) {
        if (which == 0) {
            if (Build.VERSION.SDK_INT >= 23) {
                // From API 23, camera permission is granted at run time. Without it, only the
                // request is made here and the camera does not open. The answer reaches the
                // activity's onRequestPermissionsResult with request code 1.
                if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 1);

                } else {
                    activity.openCamera();
                }
            } else {
                // Below API 23, permissions are granted at install time, so the camera opens
                // directly.
                activity.openCamera();
            }
        } else {
            AlbumPicker.openAlbum(activity);
        }

    }
}
