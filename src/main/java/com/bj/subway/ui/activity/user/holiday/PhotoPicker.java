/*
 * Lets a host Activity fill a photo slot from the camera or from a single-image gallery pick, then
 * compresses the chosen image and hands it to ImageUtils.uploadImage. showPhotoDialog opens the
 * choice dialog, and PhotoChoiceListener then calls openCamera or openGallery. The host passes the
 * returned result to getPhotoPath or getSelectedPath. compressImage then runs CompressTask on a
 * background thread, and the upload starts on the main thread.
 */
package com.bj.subway.ui.activity.user.holiday;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.bj.subway.ui.activity.clock.MultiImageSelectorActivity;
import com.bj.subway.ui.select.ImageTextAdapter;
import com.bj.subway.ui.dialog.OptionPickerDialog;
import com.bj.subway.utils.CameraFileHolder;
import com.bj.subway.utils.ImageUtils;
import com.bj.subway.utils.PhotoDirs;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

public class PhotoPicker {

    /**
     * Request code for the gallery activity; the host's onActivityResult must match it.
     */
    private static final int REQUEST_PICK = 2;

    /**
     * Static, so it is shared by every PhotoPicker; once a capture has started, getPhotoPath
     * prefers this file over its argument.
     */
    private static CameraFileHolder photoCamera;
    /**
     * Package-private so that PhotoChoiceListener can check permissions against it.
     */
    Activity activity;

    private static String digitPattern = "\\d+";

    private static PhotoPicker instance;
    /**
     * Passed to ImageUtils.uploadImage with each upload.
     */
    private ProgressDialog progressDialog;

    /**
     * The constructor is private, so this factory is the only way to get a picker.
     */
    public static PhotoPicker create(Activity activity, ProgressDialog dialog) {
        return new PhotoPicker( activity, dialog);
    }

    private PhotoPicker(Activity activity, ProgressDialog dialog) {
        this.activity=activity;
        progressDialog = dialog;
    }

    public void showPhotoDialog(final int position) {

        OptionPickerDialog dialog = new OptionPickerDialog( this.activity);

        dialog.setChoiceListener(new PhotoChoiceListener(this, position));

        // A finishing activity gets no dialog, although the listener is set either way.
        if (!this.activity.isFinishing()) {

            dialog.show();
        }
    }

    /**
     * 开启相机
     */
    public void openCamera() {

        // The capture file goes in the feed sub-directory given by PhotoDirs.
        this.photoCamera = new CameraFileHolder(this.activity, PhotoDirs.getSubDir("feed"));
        this.photoCamera.capture();
    }

    final void openGallery(final int position) {
        Intent intent=new Intent();
        // The position travels with the intent. The gallery hides the camera tile, allows at most
        // one image and uses selection mode 1.
        intent.putExtra("position",position);
        intent.setClass(this.activity, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", false);
        intent.putExtra("max_select_count", 1);
        intent.putExtra("select_count_mode", 1);
        Activity host = this.activity;
        host.startActivityForResult(intent, REQUEST_PICK);
    }

    /**
     * 判断是否为数字
     */
    public static boolean isDigits(String path) {
        // matches needs the whole string to be digits: "123" gives true and "12a" gives false.
        return Pattern.compile(digitPattern).matcher(path).matches();
    }

    /**
     * 得到相机拍照的图片的路径
     */
    public String getPhotoPath(File file, int resultCode) {
        String path = "";
        // -1 is Activity.RESULT_OK; any other code gives an empty path.
        if (resultCode == -1) {
            if (photoCamera != null) {
                file = photoCamera.getFile();
            }

            String filePath;
            // With no file from either source, the path is also empty.
            if (file == null) {
                filePath = "";
            } else {
                filePath = file.getAbsolutePath();
            }

            path = filePath;
        }

        return path;

    }

    /**
     * 获得选中的图片
     */
    public String getSelectedPath(Intent data) {
        String path;
        if (data == null) {
            path = "";
        } else {
            ArrayList<String> results = data.getStringArrayListExtra("select_result");
            // Only the first selected path is used, which matches the one-image limit set in
            // openGallery.
            path = results.get(0);
        }

        return path;
    }


    /**
     * 压缩图片Task
     */
    private class CompressTask extends AsyncTask {

        private Activity activity;
        /**
         * urlMap, key, imageMap and listener are only carried through to ImageUtils.uploadImage.
         */
        private HashMap<String, String> urlMap;
        private String key;
        private HashMap<String, String> imageMap;
        private ImageTextAdapter listener;

        public CompressTask(Activity activity, HashMap<String, String> urlMap, String key, HashMap<String, String> imageMap, ImageTextAdapter listener) {

            this.activity = activity;
            this.urlMap = urlMap;
            this.key = key;
            this.imageMap = imageMap;
            this.listener = listener;
        }


        protected String compressFile(String... paths) {
            String path = paths[0];
            Bitmap source = BitmapFactory.decodeFile(path);
            // A file that cannot be decoded is returned as it is, so the original path is uploaded
            // without compression.
            if (source == null) {
                return path;
            }
            // Applies the EXIF rotation, since the re-encoded JPEG is written without EXIF data.
            Bitmap bitmap = ImageUtils.rotateBitmap(source, ImageUtils.getExifRotation(path));
            BufferedOutputStream bos;
            // The copy sits next to the source: "a/b.jpg" becomes "a/b1.jpg" and "a/b.png" becomes
            // "a/b.png1.jpg".
            File file = new File(path.endsWith(".jpg") ? path.substring(0, path.length() - 4) + "1.jpg" : path + "1.jpg");
            try {
                bos = new BufferedOutputStream(new FileOutputStream(file));
                // Writes a JPEG at quality 50 out of 100.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bos);
                bos.flush();
                bos.close();
            } catch (IOException e) {
                // If the write fails, the new path is still returned.
                e.printStackTrace();
            }

            return file.toString();
        }


        @Override
        protected String doInBackground(Object... params) {
            // The cast works because compressImage passes a String[] as the whole varargs array.
            return this.compressFile((String[]) params);
        }

        @Override
        protected void onPostExecute(Object compressFile) {
            // Runs on the main thread after doInBackground, so the upload starts from there.
            this.handleResult((String) compressFile);
        }

        protected void handleResult(String compressFile) {

            super.onPostExecute(compressFile);

            ImageUtils.uploadImage(this.activity, progressDialog, compressFile, this.urlMap, this.key, this.imageMap, this.listener);
        }
    }


    /**
     * 压缩图片和上传
     *
     * @param imagePath
     * @param urlMap
     * @param key
     * @param imageMap
     */
    public void compressImage(String imagePath, HashMap<String, String> urlMap, String key, HashMap<String, String> imageMap, ImageTextAdapter listener) {

        // An empty path records an empty URL under key and starts neither a task nor an upload.
        if ("".equals(imagePath)) {
            urlMap.put(key, "");
            return;
        }

        new CompressTask(this.activity, urlMap, key, imageMap, listener).execute(new String[]{imagePath});
    }
}
