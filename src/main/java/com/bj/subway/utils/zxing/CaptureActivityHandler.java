/*
 * Drives the scan on the main thread as a small state machine: PREVIEW while frames are being
 * decoded, SUCCESS after a result, and DONE after quit. It starts a DecodeThread and asks for
 * frames and focus in turns. DecodeHandler answers with DECODE_SUCCEEDED or DECODE_FAILED.
 * CameraManager must already be open, because the constructor starts the preview.
 */
package com.bj.subway.utils.zxing;

import android.os.Handler;
import android.os.Message;

import com.bj.subway.ui.activity.ScanerCodeActivity;
import com.google.zxing.Result;

/**
 * Runs the scan loop on the main thread: starts the preview, feeds frames to the decode thread
 * until one decodes, then hands the result to the scan screen.
 */
public final class CaptureActivityHandler extends Handler {
    static final int AUTO_FOCUS = 1;
    static final int DECODE = 2;
    static final int DECODE_SUCCEEDED = 3;
    static final int DECODE_FAILED = 4;
    static final int QUIT = 5;

    private static final int STATE_PREVIEW = 0;
    private static final int STATE_SUCCESS = 1;
    private static final int STATE_DONE = 2;

    private final ScanerCodeActivity activity;
    private final DecodeThread decodeThread;
    private int state;

    public CaptureActivityHandler(ScanerCodeActivity activity) {
        this.activity = activity;
        decodeThread = new DecodeThread(activity);
        decodeThread.start();
        // Starting in SUCCESS lets restartPreviewAndDecode's guard pass, so the first frame and
        // focus request go out.
        state = STATE_SUCCESS;
        CameraManager.get().startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case AUTO_FOCUS:
                // Autofocus is only renewed while decoding, so after a result or quit the focus
                // loop ends.
                if (state == STATE_PREVIEW) {
                    CameraManager.get().requestAutoFocus(this, AUTO_FOCUS);
                }
                break;
            case DECODE_SUCCEEDED:
                // No new frame is requested here, so decoding stops after the first result and the
                // preview keeps running.
                state = STATE_SUCCESS;
                activity.handleDecode((Result) message.obj);
                break;
            case DECODE_FAILED:
                state = STATE_PREVIEW;
                // Each failed frame leads to a request for one more, so only one frame is ever
                // decoding at a time.
                CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), DECODE);
                break;
            default:
                break;
        }
    }

    /**
     * The order matters: stop the preview so no frame arrives, end the decode looper, wait at most
     * 500 ms for the thread, then drop queued results so none reach the activity afterwards.
     */
    public void quit() {
        state = STATE_DONE;
        CameraManager.get().stopPreview();
        Message.obtain(decodeThread.getHandler(), QUIT).sendToTarget();
        try {
            decodeThread.join(500L);
        } catch (InterruptedException ignored) {
        }
        removeMessages(DECODE_SUCCEEDED);
        removeMessages(DECODE_FAILED);
        removeMessages(AUTO_FOCUS);
    }

    private void restartPreviewAndDecode() {
        if (state == STATE_SUCCESS) {
            state = STATE_PREVIEW;
            CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), DECODE);
            CameraManager.get().requestAutoFocus(this, AUTO_FOCUS);
        }
    }
}
