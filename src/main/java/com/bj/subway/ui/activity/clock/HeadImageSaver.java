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

   /**
    * Sets detectPaused first; FpsCounterTask copies it into previewBusy. The file must be written
    * before it is Base64-encoded and uploaded, so keep these steps in this order.
    */
   @Override
   public void run() {
              thread.this$0.detectPaused = true;
              thread.this$0.cachedText = PhotoDirs.getSubDir("head").getAbsolutePath() + "/scanhead.jpg";
              FileCacheUtils.deleteFiles(thread.this$0.cachedText, true);
              File headFile = new File(thread.this$0.cachedText);
              PermissionUtils.resizeImage(thread.this$0.detectBitmap, headFile, 2.0F);
              thread.this$0.faceImageBase64 = thread.this$0.encodeFileToBase64(thread.this$0.cachedText);
              thread.this$0.uploadDoorImage(thread.this$0.cachedText);
          }
}
