/*
 * Names a new jpg in the given folder, gives the camera app a uri to write it to, and keeps the
 * File for the result. getCaptureUri returns null until capture has run. restore lets a recreated
 * host put the kept file back before it reads it.
 */
package com.bj.subway.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Takes a photo with the camera app into a new file of a folder and keeps that file for the result.
 */
public class CameraFileHolder {

    /** Request code of the camera capture, handled in the screens' onActivityResult. */
    private static final int REQUEST_CAPTURE = 4369;

    private final Activity activity;

    private final File dir;

    private File file;

    public CameraFileHolder(Activity activity, File dir) {
        this.activity = activity;
        this.dir = dir;
    }

    /**
     * Starts the camera app, writing the photo to a new jpg file in the folder.
     */
    public void capture() {
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date()) + ".jpg";
        // The file is set before getCaptureUri is called, because that method returns null when
        // there is no file.
        file = new File(dir, name);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getCaptureUri());
        if (Build.VERSION.SDK_INT >= 24) {
            // From API 24 the camera app needs these grants before it may write the photo through
            // the content uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        activity.startActivityForResult(intent, REQUEST_CAPTURE);
    }

    public File getFile() {
        return file;
    }

    /**
     * Puts back the photo file kept across a restart of the activity.
     */
    public void restore(File file) {
        this.file = file;
    }

    /**
     * @return the uri of the photo file (a FileProvider uri from Android 7), or null before a capture
     */
    public Uri getCaptureUri() {
        if (file == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= 24) {
            return FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }
}
