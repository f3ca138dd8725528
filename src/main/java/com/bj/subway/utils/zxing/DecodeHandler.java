/*
 * Decodes preview frames on the DecodeThread's looper. A DECODE message carries the frame in obj
 * and its landscape width and height in arg1 and arg2. The luminance is rotated to portrait and
 * cropped to the activity's scan frame, centred, then read for a QR code. The result goes back to
 * the activity's capture handler as DECODE_SUCCEEDED or DECODE_FAILED. QUIT ends the looper.
 */
package com.bj.subway.utils.zxing;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bj.subway.ui.activity.ScanerCodeActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

/**
 * Decodes one preview frame at a time: turns the landscape frame upright, reads the QR code inside
 * the centred scan frame and reports success or failure to the capture handler.
 */
final class DecodeHandler extends Handler {
    private final ScanerCodeActivity activity;
    private final MultiFormatReader reader = new MultiFormatReader();

    DecodeHandler(ScanerCodeActivity activity) {
        this.activity = activity;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE));
        // Only QR codes are searched, and their text is read as UTF-8.
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        reader.setHints(hints);
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case CaptureActivityHandler.DECODE:
                decode((byte[]) message.obj, message.arg1, message.arg2);
                break;
            case CaptureActivityHandler.QUIT:
                // Ending the looper makes Looper.loop in DecodeThread.run return, so the thread
                // finishes.
                Looper.myLooper().quit();
                break;
            default:
                break;
        }
    }

    private void decode(byte[] data, int width, int height) {
        // Rotates the first width*height bytes, the luminance, 90 degrees clockwise; the rest of
        // the copy stays zero and is not read. Example with width 4, height 2: pixel (x 0, y 0)
        // goes to index 0*2 + 2 - 0 - 1 = 1, and (x 0, y 1) goes to 0, so the new first row is
        // column 0 read upwards.
        byte[] rotated = new byte[data.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                rotated[x * height + height - y - 1] = data[x + y * width];
            }
        }
        int uprightWidth = height;
        int uprightHeight = width;
        int cropWidth = activity.getCropWidth();
        int cropHeight = activity.getCropHeight();
        // A crop of zero or less, or one wider than the frame, falls back to the whole frame.
        if (cropWidth <= 0 || cropWidth > uprightWidth) {
            cropWidth = uprightWidth;
        }
        if (cropHeight <= 0 || cropHeight > uprightHeight) {
            cropHeight = uprightHeight;
        }
        Result result = null;
        try {
            // The crop is centred. Example: a 1280x720 frame becomes 720x1280 upright; a 600x600
            // crop then starts at left (720 - 600) / 2 = 60, top (1280 - 600) / 2 = 340.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(rotated, uprightWidth, uprightHeight,
                    (uprightWidth - cropWidth) / 2, (uprightHeight - cropHeight) / 2, cropWidth, cropHeight, false);
            // A ReaderException means no code was found in this frame, and it is reported as a
            // failure. reset clears the reader's state after every attempt, found or not.
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException ignored) {
        } finally {
            reader.reset();
        }
        Handler captureHandler = activity.getCaptureHandler();
        // Without a capture handler nothing is sent, and no further frames are requested.
        if (captureHandler == null) {
            return;
        }
        if (result != null) {
            Message.obtain(captureHandler, CaptureActivityHandler.DECODE_SUCCEEDED, result).sendToTarget();
        } else {
            Message.obtain(captureHandler, CaptureActivityHandler.DECODE_FAILED).sendToTarget();
        }
    }
}
