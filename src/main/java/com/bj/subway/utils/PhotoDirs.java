/*
 * Resolves photo directories under the app's external files directory and creates them on demand;
 * each getter returns null when external storage is not mounted or the directory cannot be made.
 * getPhotoDir is getSubDir with the "photo/" name, getSubDir builds on getExternalPhotoDir, and
 * all of them pass through ensureDir.
 */
package com.bj.subway.utils;

import android.os.Environment;
import android.support.annotation.NonNull;

import com.bj.subway.MyApplication;

import java.io.File;

public class PhotoDirs {

    private PhotoDirs() {
    }

    private static final String photoDirName = "photo/";

    /**
     * 获取APP照片文件夹
     *
     * @return APP照片文件夹
     */
    public static File getExternalPhotoDir() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ?
                ensureDir(MyApplication.getInstance().getExternalFilesDir(null)) : null;
    }

    /**
     * 获取APP某一自定义的子照片文件夹（可访问）
     *
     * @param subDir 子照片文件夹名，需要以‘/’分开
     * @return APP自定义的子照片文件夹（可访问）
     */
    public static File getSubDir(@NonNull String subDir) {
        File photoDir = getExternalPhotoDir();
        return photoDir != null ?
                ensureDir(new File(photoDir, subDir)) : null;
    }

    /**
     * 获取APP照片文件夹，该文件夹下的子目录可访问
     *
     * @return APP照片文件夹，该文件夹下的子目录可访问
     */
    public static File getPhotoDir() {
        return getSubDir(photoDirName);
    }

    private static File ensureDir(File dir) {
        if (dir == null) {
            return null;
        } else {
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // Existence is checked again instead of trusting the result of mkdirs, so both an
            // existing directory and a newly created one return dir.
            return dir.exists() ?
                    dir : null;
        }
    }

}
