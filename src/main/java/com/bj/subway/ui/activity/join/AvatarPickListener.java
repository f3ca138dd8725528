/*
 * Acts on the avatar source picked in an OptionPickerDialog. The camera path checks the CAMERA
 * permission on API 23 and above before calling takePhoto, and the other path opens the album
 * through AlbumPicker.
 */
package com.bj.subway.ui.activity.join;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import com.bj.subway.ui.dialog.OptionPickerDialog;
import com.bj.subway.utils.AlbumPicker;

final class AvatarPickListener implements OptionPickerDialog.ChoiceListener {
  final ImproveInfoActivity activity;

  AvatarPickListener(ImproveInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onChoice(String option, int position) {
    // Position 0 takes a photo; every other position opens the album.
    if (position == 0) {
      if (Build.VERSION.SDK_INT >= 23) {
        if (ActivityCompat.checkSelfPermission(activity,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
          // When the permission is missing, this only sends the request with code 1; takePhoto is
          // not called on this path.
          ActivityCompat.requestPermissions(activity,
                  new String[]{Manifest.permission.CAMERA}, 1);
        } else {
          activity.takePhoto();
        }
      } else {
        // Below API 23, permissions are granted at install time, so the photo is taken directly
        // with no runtime check.
        activity.takePhoto();
      }
    } else {
      AlbumPicker.openAlbum(activity);
    }
  }
}
