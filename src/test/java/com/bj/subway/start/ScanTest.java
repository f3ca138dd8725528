/*
 * Tests logging in to the web site by scanning a QR code, with no real camera. scan registers a
 * back camera with ShadowCamera, grants the camera permission, logs in and taps the main screen's
 * scan button. It then gives the scanner its preview surface, reaches the Camera that
 * CameraManager opened and injects a preview frame drawn by frame. A login code starts
 * ScanerResultActivity carrying the scanned text as "uid". A code the server does not know ends in
 * a toast and a closed scanner. The last test drives the confirm screen directly, without
 * scanning.
 */
package com.bj.subway.start;

import static org.robolectric.Shadows.shadowOf;
import android.Manifest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.hardware.Camera;
import android.view.SurfaceView;

import com.bj.subway.AppTest;
import com.bj.subway.R;
import com.bj.subway.ui.activity.MainActivity;
import com.bj.subway.ui.activity.ScanerCodeActivity;
import com.bj.subway.ui.activity.ScanerResultActivity;
import com.bj.subway.utils.zxing.CameraManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;

/** Logging in to the web site by scanning its QR code with the main screen's scan button. */
public class ScanTest extends AppTest {

    /** Opens the scanner from the main screen and shows the camera a frame holding a QR code. */
    private static ScanerCodeActivity scan(String content) throws Exception {
        // The camera info and the permission must be in place before the scanner opens. Otherwise
        // it finds no back camera or fails its permission check.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = loginAsStaff();
        Activity opened = tapAndFollow(main.findViewById(R.id.img_publish));
        assertEquals(ScanerCodeActivity.class, opened.getClass());
        ScanerCodeActivity scanner = (ScanerCodeActivity) opened;
        // the system reports the preview surface; then the camera the scanner opened delivers a frame
        scanner.surfaceCreated(((SurfaceView) scanner.findViewById(R.id.capture_preview)).getHolder());
        // CameraManager's camera field is private. Reflection reads the instance
        // CameraManager.get() holds, which is the camera whose preview callback the scanner
        // registered.
        Field field = CameraManager.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(CameraManager.get());
        // The frame is sized from CameraManager's resolution so that its byte layout matches the
        // preview the scanner decodes.
        shadowOf(camera).invokePreviewCallback(frame(content, CameraManager.get().getResolution()));
        return scanner;
    }

    /** A white NV21 preview frame with the code in its middle. */
    private static byte[] frame(String content, Point size) throws WriterException {
        // NV21 holds w*h luminance bytes followed by w*h/2 interleaved chroma bytes. A 640x480
        // preview gives 307200 + 153600 = 460800 bytes. Only the luminance part is filled white;
        // the chroma bytes stay 0.
        int w = size.x;
        int h = size.y;
        byte[] frame = new byte[w * h * 3 / 2];
        Arrays.fill(frame, 0, w * h, (byte) 255);
        // The code takes a third of the shorter side and is centred. For 640x480: side 160, left
        // (640-160)/2 = 240, top (480-160)/2 = 160.
        int side = Math.min(w, h) / 3;
        BitMatrix code = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, side, side);
        int left = (w - side) / 2;
        int top = (h - side) / 2;
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                if (code.get(x, y)) {
                    // Luminance is row-major, so pixel (left+x, top+y) is at (top+y)*w + left+x.
                    // Dark modules become 0, which is black.
                    frame[(top + y) * w + left + x] = 0;
                }
            }
        }
        return frame;
    }

    @Test
    public void aScannedLoginCodeOpensTheConfirmScreen() throws Exception {
        ScanerCodeActivity scanner = scan("SUBWAY-WEB-LOGIN:abc123");
        Intent result = awaitStartedActivity();
        assertEquals(ScanerResultActivity.class.getName(), result.getComponent().getClassName());
        // The whole scanned text is passed on as "uid", prefix included.
        assertEquals("SUBWAY-WEB-LOGIN:abc123", result.getStringExtra("uid"));
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void aCodeTheServerDoesNotKnowIsRefused() throws Exception {
        ScanerCodeActivity scanner = scan("https://example.com/");
        settleUntil("the scanner to close", scanner::isFinishing);
        assertEquals("无效的二维码", ShadowToast.getTextOfLatestToast());
        // Drains every intent started so far and checks that none targets ScanerResultActivity. An
        // intent with no component compares as "".
        for (Intent started; (started = shadowOf(app()).getNextStartedActivity()) != null; ) {
            assertNotEquals(ScanerResultActivity.class.getName(), started.getComponent() == null ? "" : started.getComponent().getClassName());
        }
    }

    @Test
    public void theWebLoginIsConfirmedOrCancelled() throws InterruptedException {
        loginAsStaff();
        // The same intent opens two separate confirm screens, one cancelled and one confirmed.
        Intent scanned = new Intent(app(), ScanerResultActivity.class).putExtra("uid", "SUBWAY-WEB-LOGIN:abc123");
        Activity cancelled = open(scanned);
        cancelled.findViewById(R.id.tv_cancel).performClick();
        assertEquals(MainActivity.class.getName(), awaitStartedActivity().getComponent().getClassName());

        Activity confirmed = open(scanned);
        confirmed.findViewById(R.id.tv_sure).performClick();
        settleUntil("the confirm screen to close", confirmed::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // Cancelling starts the main screen but does not finish the cancelled confirm screen.
        assertFalse(cancelled.isFinishing());
    }
}
