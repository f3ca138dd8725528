/*
 * Starts the system picker on the shared image store. The caller's onActivityResult gets request
 * code 2 and an intent whose uri ImagePathUtils can turn into a path.
 */
package com.bj.subway.utils;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

/**
 * Opens the gallery to pick one image; the result comes back with request code 2.
 */
public class AlbumPicker {

    private static final int REQUEST_ALBUM = 2;

    private AlbumPicker() {
    }

    public static void openAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }
}
