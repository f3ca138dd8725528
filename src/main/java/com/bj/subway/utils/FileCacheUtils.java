/*
 * Static helpers for files under the external and internal caches: locating and listing a
 * video-record directory, recursive size and delete, formatting byte counts, clearing Glide's disk
 * and memory caches, and naming timestamped image files. Many of them first require external
 * storage to be mounted and otherwise return null, an empty result or zero. getGlideCacheSize
 * feeds the cache_glide directory under the app cache dir through getFileSize and formatSize, and
 * clearGlideCache empties that same directory through deleteFiles. The two instance methods for
 * Glide choose by thread, sending disk clearing off the main thread through GlideDiskClearTask and
 * clearing memory only on it.
 */
package com.bj.subway.utils;

import android.content.Context;
import android.os.Environment;
import android.os.Looper;

import com.bj.subway.MyApplication;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileCacheUtils {

    /**
     * Returns the File without creating the directory; null when external storage is not mounted.
     */
    public static File getVideoRecordDir(Context context) {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ?
                new File(context.getApplicationContext().getExternalCacheDir(), videoRecordDir) : null;
    }

    public static final String videoRecordDir = "videorecord";

    public static String getLatestFile(String dirPath) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File file = new File(dirPath);
            if (file.exists()) {
                String[] list = file.list();
                int len = list.length;
                if (len > 0) {
                    // Takes the last name in the order File.list returns, which is not guaranteed
                    // to be sorted, and joins it straight onto dirPath, so dirPath must end with a
                    // separator; for example "/a/b/" with ["x.mp4", "y.mp4"] gives "/a/b/y.mp4".
                    return dirPath + list[len - 1];
                }
            }
        }
        return "";
    }

    public static String[] listFiles(String dirPath) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File file = new File(dirPath);
            if (file.exists() && file.list() != null && file.length() > 0) {
                return file.list();
            }
        }
        // Callers must check for null, which covers an unmounted card as well as a missing or
        // empty directory.
        return null;
    }

    public static String getVideoRecordPath(Context context) {
        // Same location as getVideoRecordDir, but as a path string.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ? context.getApplicationContext().getExternalCacheDir().getPath() + "/" + videoRecordDir : "";
    }

    public static int countFiles(String dirPath) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File file = new File(dirPath);
            if (file.exists()) {
                // Counts direct entries, subdirectories included, without recursing.
                return file.list().length;
            }
        }
        return 0;
    }

    /**
     * Depth-first: children are removed before their directory, because File.delete fails on a
     * directory that is not empty.
     */
    public static void deleteRecursively(String path) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File file = new File(path);
            if (file.exists()) {
                if (file.isFile()) {
                    file.delete();
                } else {
                    for (String subPath : file.list()) {
                        deleteRecursively(path + File.separator + subPath);
                    }
                    file.delete();
                }
            }
        }
    }



    /**
     * 获取glide 默认缓存中的大小
     */
    public static String getGlideCacheSize() {
        String value;
        try {
            //glide 缓存文件所在目录
            File glideCacheFile = new File(MyApplication.getInstance().getCacheDir(), "cache_glide");
            long size = getFileSize(glideCacheFile);
            value = formatSize(size);
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the caller gets this message, meaning the size could not be read,
            // instead of a size.
            value = "获取失败";
        }
        return value;
    }

    /**
     * 清除 glide 默认缓存
     */
    public static boolean clearGlideCache() {
        //glide 缓存文件所在目录
        String glideCachePath = MyApplication.getInstance().getCacheDir() + "/cache_glide";
        // false keeps the cache_glide directory itself and removes only its contents.
        return deleteFiles(glideCachePath, false);
    }

    /**
     * 获取文件大小
     *
     * @param file 使用file 或 folder
     */
    public static long getFileSize(File file) throws Exception {
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            //循环遍历文件夹
            for (File mfile : fileList) {
                // Directories are summed recursively and files by length; for example a folder
                // with a 100-byte file and a subfolder holding a 50-byte file gives 150.
                if (mfile.isDirectory()) {
                    //递归方式继续加载
                    size += getFileSize(mfile);
                } else {
                    //获取文件大小并累加
                    size += mfile.length();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;

    }

    /**
     * 格式化文件大小显示
     */
    private static String formatSize(double size) {
        // Each unit is 1024 of the previous one, and the first unit whose next larger unit is
        // under 1 is used, rounded half up to two decimals; for example 1536 bytes gives 1.50KB
        // and 512 bytes gives 0.50KB.
        double kiloByte = size / 1024;
        double megaByte = kiloByte / 1024;
        String fileSize;
        if (megaByte < 1) {
            fileSize = new BigDecimal(Double.toString(kiloByte)).setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
            return fileSize;
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            fileSize = new BigDecimal(Double.toString(megaByte)).setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
            return fileSize;
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            fileSize = new BigDecimal(Double.toString(gigaByte)).setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
            return fileSize;
        }

        fileSize = new BigDecimal(teraBytes)
                .setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "TB";
        return fileSize;
    }

    /**
     * 删除根目录下的文件
     *
     * @param folderPath   要删除的文件或文件夹路径
     * @param isDeleteSelf 是否删除该文件或文件夹本身
     */
    public static boolean deleteFiles(String folderPath, boolean isDeleteSelf) {
        boolean result = false;
        try {
            File folder = new File(folderPath);
            //如果是文件夹
            if (folder.isDirectory()) {
                // Children are always deleted with isDeleteSelf true, so the whole tree below is
                // emptied; only the top path's own removal depends on the flag.
                File files[] = folder.listFiles();
                for (File mfile : files) {
                    deleteFiles(mfile.getAbsolutePath(), true);
                }
            }
            //是否删除自身
            if (isDeleteSelf) {
                // A directory is removed only once it is empty, since File.delete cannot remove a
                // directory that still has entries.
                if (!folder.isDirectory()) {
                    //删除文件
                    folder.delete();
                } else if (folder.listFiles().length == 0) {
                    //如果是文件夹,并且文件夹为空,则删除该文件夹
                    folder.delete();
                }
            }
            // true means no exception was thrown, not that every delete succeeded; the results of
            // File.delete are not checked.
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }

        return result;
    }

    /**
     * 清理Glide 磁盘缓存
     */
    public boolean clearGlideDiskCache() {
        try{
            // Glide's clearDiskCache must not run on the main thread, so there it is handed to a
            // new thread and true is returned before clearing finishes.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(new GlideDiskClearTask(this)).start();
            } else {
                com.bumptech.glide.Glide.get(MyApplication.getInstance()).clearDiskCache();
            }
            return true;
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }

    }

    /**
     * 清理Glide 内存缓存
     */
    public boolean clearGlideMemoryCache() {
        try{
            // Glide's clearMemory must run on the main thread; from any other thread nothing is
            // cleared and false is returned.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                com.bumptech.glide.Glide.get(MyApplication.getInstance()).clearMemory();
                return true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 创建图片文件名
     */
    public static File createImageFile(Context context) {
        File image;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File dir = MyApplication.getInstance().getExternalCacheDir();
            String name = "multi_image_";
            // Names have one-second resolution, so two calls within the same second return the
            // same File; the file itself is not created here.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
            name += timeStamp;

            // 图片保存至sd卡外界缓存中
            image = new File(dir, name + ".jpg");
        } else {
            // Without mounted external storage, the app's internal cache directory is used
            // instead.
            File dir = context.getCacheDir();
            String name = "multi_image_";
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
            name += timeStamp;

            // 图片保存至应用内部缓存中
            image = new File(dir, name + ".jpg");
        }
        return image;
    }
}
