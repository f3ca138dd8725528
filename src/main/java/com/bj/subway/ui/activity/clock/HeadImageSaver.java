/*
 * Runnable that pauses detection, writes the current detection bitmap to a fixed head-image file,
 * and keeps that file's Base64 form on the host activity. It then starts liveness detection on the
 * same file.
 */
package com.bj.subway.ui.activity.clock;

import com.bj.subway.utils.FileCacheUtils;
import com.bj.subway.utils.PermissionUtils;
import com.bj.subway.utils.PhotoDirs;

import java.io.File;

/** 保存人脸图片 */
class HeadImageSaver implements Runnable {
   final FaceDetectRGBActivity.FaceDetectThread thread;

       HeadImageSaver(FaceDetectRGBActivity.FaceDetectThread thread) {
              this.thread = thread;
          }

   @Override
   public void run() {
              // The pause flag is set before the file work starts; FpsCounterTask copies this flag
              // into previewBusy.
              thread.host().detectPaused = true;
              thread.host().cachedText = PhotoDirs.getSubDir("head").getAbsolutePath() + "/scanhead.jpg";
              // Any earlier file at this path is deleted first, so the resized image takes its
              // place.
              FileCacheUtils.deleteFiles(thread.host().cachedText, true);
              File headFile = new File(thread.host().cachedText);
              PermissionUtils.resizeImage(thread.host().detectBitmap, headFile, 2.0F);
              thread.host().faceImageBase64 = thread.host().encodeFileToBase64(thread.host().cachedText);
              thread.host().livenessDetect(thread.host().cachedText);
          }
}
