/*
 * Image helpers: reading the EXIF rotation and turning bitmaps upright, compressing a bitmap to
 * JPEG and Base64, writing Base64 back to a file, and posting an image file with the stored userId
 * and token as headers. UploadImageCallback or UploadImageListCallback handles each upload reply.
 * Both put the returned URL into the caller's maps, refresh the adapter, and write the shared
 * static lastUploadedImage.
 */
package com.bj.subway.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Base64;

import com.bj.subway.ui.select.FolderGridAdapter;
import com.bj.subway.ui.select.ImageTextAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class ImageUtils {

    public Context context;
    private static ImageUtils instance;
    /**
     * Holds the data field of the latest upload reply with code 0, or null if that reply had none;
     * both upload callbacks write it.
     */
    static String lastUploadedImage;

    public ImageUtils(Context context) {
        this.context = context;
    }

    /**
     * The first context passed in is kept in the static instance; later calls return that instance
     * and ignore their argument.
     */
    public static synchronized ImageUtils getInstance(Context context) {
        if (instance == null) {
            instance = new ImageUtils(context);
        }
        return instance;
    }

    public static int getExifRotation(String imgPath) {
        try {
            ExifInterface exif = new ExifInterface(imgPath);
            // When the tag is missing, the default is 1, ORIENTATION_NORMAL; mirrored orientations
            // and read errors also give 0 degrees.
            int rotationParam = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
            switch (rotationParam) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static Bitmap rotateBitmap(Bitmap source, int rotation) {
        if (rotation != 0 && source != null) {
            int cX = source.getWidth() / 2;
            int cY = source.getHeight() / 2;
            Matrix matrix = new Matrix();
            // createBitmap with a rotating matrix returns a new bitmap sized to the rotated image;
            // for example, a 400x300 source at 90 degrees becomes 300x400.
            matrix.setRotate(rotation, cX, cY);
            Bitmap rotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
            if (source != null) {
                // The source is recycled, so callers must use only the returned bitmap; with
                // rotation 0 or a null source, the same object comes back unchanged.
                source.recycle();
            }
            source = rotated;
        }
        return source;
    }

    public static String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                // The JPEG is written at quality 60 out of 100 before Base64 encoding; a null
                // bitmap returns null.
                baos = new ByteArrayOutputStream();
                //只压缩了60%
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, baos);

                baos.flush();
                baos.close();

                byte[] bitmapByte = baos.toByteArray();
                // Base64.DEFAULT inserts line breaks into the output, unlike NO_WRAP.
                result = Base64.encodeToString(bitmapByte, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 根据路径获取bitmap
     */
    public static android.graphics.Bitmap decodeBitmapFile(String filePath) {
        return BitmapFactory.decodeFile(filePath);
    }

    public static void saveBase64ToFile(String base64, String filePath) {
        // Any existing file at filePath is overwritten with the decoded bytes.
        byte[] imgByte = Base64.decode(base64, Base64.DEFAULT);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(filePath);
            fos.write(imgByte);
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void uploadImage(final Activity activity, ProgressDialog progressDialog, final String imgPath, HashMap<String, String> urlHashMap, final String key, final HashMap<String, String> hashMap, final ImageTextAdapter imageTextAdapter) {
        String url = "http://203.0.113.10:8080/subway/appLeaveInfo/uploadLeaveImage";
        // Tagging the request with the activity lets OkGo cancel it by that tag.
        PostRequest postRequest = OkGo.post(url).tag(activity);
        postRequest.params("file", new File(imgPath)).headers("userId", AppPrefs.getUserId(activity)).headers("token", AppPrefs.getToken(activity))
                .execute(new UploadImageCallback(activity, activity, urlHashMap, key, hashMap, imageTextAdapter));
    }

    public static void uploadImageList(final Activity activity, ProgressDialog progressDialog, final HashMap<String, List<String>> hashMap, final FolderGridAdapter folderGridAdapter, final String imgPath, final HashMap<String, List<String>> urlHashMap, final String key, final int index) {
        String url = "http://203.0.113.10:8080/subway/appLeaveInfo/uploadLeaveImage";
        PostRequest postRequest = OkGo.post(url).tag(activity);
        // index is where the returned URL is placed in urlHashMap's list for key; if the server
        // returns no data, it is the entry removed from hashMap's list.
        postRequest.params("file", new File(imgPath)).headers("userId", AppPrefs.getUserId(activity)).headers("token", AppPrefs.getToken(activity))
                .execute(new UploadImageListCallback(activity, activity, hashMap, key, index, folderGridAdapter, urlHashMap));
    }
}
