/*
 * Runs a camera preview that decodes codes and sends each decoded text to a server for checking.
 * Starting the camera needs two things: the CAMERA permission, which leads to initCamera, and the
 * preview surface, where surfaceCreated calls initCameraPreview. The preview is therefore
 * attempted from both paths. initCameraPreview writes the crop size into static CameraManager
 * fields and creates the decode handler that getCaptureHandler returns. Losing the surface or
 * onDestroy quits that handler and closes the camera.
 */
package com.bj.subway.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.util.ArrayMap;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bj.subway.R;
import com.bj.subway.http.HttpRequests;
import com.bj.subway.ui.base.BaseSwipeBackActivity;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.utils.DateUtils2;
import com.bj.subway.utils.JsonUtils;
import com.bj.subway.utils.StatusBarUtils;
import com.bj.subway.utils.ToastUtils;
import com.bj.subway.utils.zxing.CameraManager;
import com.bj.subway.utils.zxing.CaptureActivityHandler;
import com.bj.subway.utils.zxing.ScanMonitor;
import com.google.zxing.Result;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public class ScanerCodeActivity extends BaseSwipeBackActivity
        implements SurfaceHolder.Callback {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.line)
    View line;

    private boolean flashOn = true;
    @BindView(R.id.capture_scan_line)
    ImageView mQrLineView;
    @BindView(R.id.capture_crop_layout)
    RelativeLayout mCropLayout;
    @BindView(R.id.capture_containter)
    RelativeLayout mContainer;

    /**
     * Crop size in preview pixels. The setters copy it into CameraManager.cropWidth and cropHeight
     * so the camera side reads the same values.
     */
    private int cropWidth = 0;
    private int cropHeight = 0;
    @BindView(R.id.capture_preview)
    SurfaceView surfaceView;
    private ScanMonitor cameraManager;
    private SurfaceHolder surfaceHolder;
    private CaptureActivityHandler captureHandler;


    /**
     * OnCreate中初始化一些资源
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitToolbar(this, toolbar);
        initToolbar();

        surfaceHolder = surfaceView.getHolder();
        // The push-buffers type is ignored from API 11 on; only older releases require it for a
        // camera preview.
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceHolder.addCallback(this);

        checkCameraPermission();

        com.orhanobut.logger.Logger.d((Object) "1");
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        title.setText("扫描二维码");
        // Color 0 is fully transparent, so the preview shows through the toolbar.
        toolbar.setBackgroundColor(0);
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        toolbar.setNavigationOnClickListener(new ScanerCodeBackListener(this));
        line.setVisibility(View.GONE);
    }

    private void checkCameraPermission() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // onRequestPermissionsResult checks for request code 1. Until the user answers,
                // the camera is not set up.
                ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.CAMERA}, 1);
            } else {
                initCamera();
            }
        } else {
            initCamera();
        }
    }

    private void initCamera() {
        // 初始化 CameraManager
        cameraManager = new ScanMonitor(this);
        CameraManager.init(this);
    }

    @Override
    protected void onDestroy() {
        // Each step checks for null because the camera and handler are never created when
        // permission is refused or the preview fails to start.
        if (cameraManager != null) {
            cameraManager.shutdown();
        }

        if (captureHandler != null) {
            captureHandler.quit();
            captureHandler = null;
        }

        if (mQrLineView != null && mQrLineView.getAnimation() != null) {
            mQrLineView.getAnimation().cancel();
        }

        // 关闭摄像头
        if (CameraManager.get() != null) {
            CameraManager.get().close();
        }
        super.onDestroy();
    }

    /**
     * 开启扫描线动画
     */
    private void startScanLineAnimation() {
        // The line moves down from 0 to the crop layout height given by DateUtils2.getViewHeight
        // and restarts at the top every 2000 ms. With fillAfter false it snaps back instead of
        // holding the end position.
        TranslateAnimation animation = new TranslateAnimation(Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f,
                Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, DateUtils2.getViewHeight(mCropLayout, false));
        animation.setDuration(2000);
        animation.setRepeatMode(Animation.RESTART);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setFillAfter(false);

        mQrLineView.startAnimation(animation);

    }

    public int getCropWidth() {
        return cropWidth;
    }

    public void setCropWidth(int cropWidth) {
        this.cropWidth = cropWidth;
        CameraManager.cropWidth = cropWidth;
    }

    public int getCropHeight() {
        return cropHeight;
    }

    public void setCropHeight(int cropHeight) {
        this.cropHeight = cropHeight;
        CameraManager.cropHeight = cropHeight;
    }


    private void toggleFlash() {
        if (flashOn) {
            flashOn = false;
            CameraManager.get().closeFlash();
        } else {
            flashOn = true;
            CameraManager.get().openFlash();
        }
    }

    /**
     * 初始化摄像头并开始扫描
     */
    private void initCameraPreview(SurfaceHolder holder) {
        // Returns early when CameraManager has no instance, which leaves the handler unset until a
        // later call gets through.
        if (CameraManager.get() == null)
            return;
        try {
            CameraManager.get().open(holder);

            Point resolution = CameraManager.get().getResolution();
            AtomicInteger atomicY = new AtomicInteger(resolution.y);
            AtomicInteger atomicX = new AtomicInteger(resolution.x);
            // 按扫描框与容器的比例换算预览尺寸
            atomicY.set(atomicY.get() * mCropLayout.getWidth() / mContainer.getWidth());
            atomicX.set(atomicX.get() * mCropLayout.getHeight() / mContainer.getHeight());

            setCropWidth(atomicY.get());
            setCropHeight(atomicX.get());
            startScanLineAnimation();
        } catch (IOException ioe) {
            return;
        } catch (RuntimeException e) {
            return;
        }
        // Reused across calls so that a second start of the preview does not create a second
        // handler.
        if (captureHandler == null) {
            captureHandler = new CaptureActivityHandler(this);
        }

    }

    /**
     * 扫描成功，处理反馈信息
     */
    public void handleDecode(Result rawResult) {
        cameraManager.onScanned();

        validateContent(rawResult.getText());
    }

    private void validateContent(String content) {
        // The body sent is JSON with the single key content; it carries the stored token, and
        // ScanCheckCallback receives the reply.
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("content", content);
        HttpRequests.postJsonWithToken("http://203.0.113.10:8080/subway/appZxingImage/validateContent",
                JsonUtils.toJson(arrayMap), this, AppPrefs.getToken(this),
                new ScanCheckCallback(this, this, content));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both calls are made here because surfaceCreated may already have run before the camera
        // was set up, which would leave the preview unstarted.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initCamera();
                initCameraPreview(surfaceHolder);
            } else {
                ToastUtils.show(this, "请打开相机权限");
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scaner_code;
    }

    public Handler getCaptureHandler() {
        return captureHandler;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        initCameraPreview(holder);
        com.orhanobut.logger.Logger.d((Object) "2");
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The handler is set to null so the next surfaceCreated creates a fresh one for the new
        // preview.
        if (captureHandler != null) {
            captureHandler.quit();
            captureHandler = null;
        }
        if (CameraManager.get() != null) {
            CameraManager.get().close();
        }
    }
}
