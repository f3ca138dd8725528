/*
 * Runnable that updates frame-rate figures kept on the activity behind the FaceDetectThread. Each
 * run stamps the current time, counts one more frame and recomputes frames per second since
 * detection started.
 */
package com.bj.subway.ui.activity.clock;

class FpsCounterTask implements Runnable {
   final FaceDetectRGBActivity.FaceDetectThread thread;

       FpsCounterTask(FaceDetectRGBActivity.FaceDetectThread thread) {
              this.thread = thread;
          }

   @Override
   public void run() {
              thread.host().lastCaptureTime = System.currentTimeMillis();
              ++thread.host().previewFrameCount;
              // Elapsed milliseconds since detectStartTime become seconds; for example, 300 frames
              // after 10000 ms gives a ratio of 30.0.
              double seconds = (double)(thread.host().lastCaptureTime - thread.host().detectStartTime) / 1000;
              if (seconds != 0) {
                  thread.host().ratio = thread.host().previewFrameCount / seconds;
              }

              // reset the frame counter before it can overflow
              if (thread.host().previewFrameCount == 2147482647) {
                  thread.host().previewFrameCount = 0;
              }

              // previewBusy copies detectPaused, so the preview counts as busy exactly while
              // detection is paused.
              thread.host().previewBusy = thread.host().detectPaused;
          }
}
