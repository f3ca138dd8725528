package com.bj.subway.ui.activity.clock;

class FpsCounterTask implements Runnable {
   final FaceDetectRGBActivity.FaceDetectThread thread;

       FpsCounterTask(FaceDetectRGBActivity.FaceDetectThread thread) {
              this.thread = thread;
          }

   @Override
   public void run() {
              thread.this$0.lastCaptureTime = System.currentTimeMillis();
              ++thread.this$0.previewFrameCount;
              // Elapsed time since detectStartTime, in seconds. For example, 300 frames after 10
              // 000 ms gives a ratio of 30.0.
              double seconds = (double)(thread.this$0.lastCaptureTime - thread.this$0.detectStartTime) / 1000;
              // With zero elapsed time, ratio keeps its old value instead of becoming Infinity.
              if (seconds != 0) {
                  thread.this$0.ratio = thread.this$0.previewFrameCount / seconds;
              }

              // reset the frame counter before it can overflow
              if (thread.this$0.previewFrameCount == 2147482647) {
                  thread.this$0.previewFrameCount = 0;
              }

              // previewBusy mirrors the flag that HeadImageSaver sets.
              thread.this$0.previewBusy = thread.this$0.detectPaused;
          }
}
