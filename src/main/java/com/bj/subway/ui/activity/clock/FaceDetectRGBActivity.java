/*
 * Runs a front-camera screen that either enrolls a user's face or verifies it against a stored
 * face token, then files a clock-in, sign-in or training sign record. The face_token extra chooses
 * the mode. Without it, the capture button is shown. With it, each accepted preview frame goes to
 * a background FaceDetectThread, which converts the NV21 frame, scales and rotates it, and counts
 * faces with the platform FaceDetector. The surface callbacks own the camera: surfaceCreated opens
 * it, surfaceChanged sizes and orients it and starts preview, and surfaceDestroyed releases it.
 * Recognition requests share the authorization, appId, host and contentType fields, and their
 * replies go to callback classes that call back into the package-private methods here.
 */
package com.bj.subway.ui.activity.clock;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.media.FaceDetector;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bj.subway.R;
import com.bj.subway.bean.ClockQianData;
import com.bj.subway.http.HttpRequests;
import com.bj.subway.ui.base.BaseActivity;
import com.bj.subway.ui.dialog.DialogHelper;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.utils.DateUtils2;
import com.bj.subway.utils.ImageUtils;
import com.bj.subway.utils.JsonUtils;
import com.bj.subway.utils.StatusBarUtils;
import com.bj.subway.utils.ToastUtils;
import com.bj.subway.utils.scanface.FaceInfo;
import com.bj.subway.utils.scanface.camera.CameraErrorCallback;
import com.bj.subway.utils.scanface.camera.CameraUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own preview-frame and surface callback, so camera, surface and detection state all
 * live in these fields, which both the main thread and FaceDetectThread read and write.
 */
public class FaceDetectRGBActivity extends BaseActivity implements Camera.PreviewCallback, SurfaceHolder.Callback {
    public static final String TAG = FaceDetectRGBActivity.class.getSimpleName();

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_camrea)
    Button btnCamrea;
    @BindView(R.id.linear_record_face)
    LinearLayout linearRecordFace;
    @BindView(R.id.frame_bottom)
    FrameLayout frameBottom;
    @BindView(R.id.tv_compare_face)
    TextView tvCompareFace;
    private SurfaceView surfaceView;
    private Bitmap rgbBitmap;
    private float screenWidth;

    /**
     * 最多检测的人脸数
     */
    private static final int MAX_FACES = 10;
    /**
     * Camera preview size chosen in chooseSize; FaceDetectThread needs both values to wrap each
     * NV21 frame, so they must be set before frames arrive.
     */
    private int previewWidth;
    private int previewHeight;
    /**
     * Target width of the scaled detection bitmap; FaceDetectThread takes the bitmap height as
     * detectWidth times the preview aspect ratio.
     */
    private int detectWidth;
    private int detectHeight;
    private FaceDetector faceDetector;
    /**
     * Both arrays hold MAX_FACES preallocated FaceInfo objects, created in initData.
     */
    private FaceInfo[] pendingFaces;
    private FaceInfo[] cachedFaces;
    /**
     * 摄像头id
     */
    private int cameraId = 0;
    /**
     * 保存摄像头数量
     */
    private int cameraCount;
    Camera camera;

    private final CameraErrorCallback errorCallback = new CameraErrorCallback();
    /**
     * 主线程Handler
     */
    private Handler handler;
    /**
     * Gate for onPreviewFrame: while true, incoming frames are dropped, so only one frame at a
     * time is taken into detection; startPreview clears it.
     */
    boolean previewBusy = false;
    /**
     * FaceDetectThread.run and newPerson do nothing unless this is true; as a boolean field it
     * starts false.
     */
    boolean detectEnabled;
    boolean resumed;

    private FaceDetectThread detectThread = null;
    /**
     * Rotation passed to setDisplayOrientation, and the display rotation it came from;
     * FaceDetectThread reads both to choose how to rotate the detection bitmap.
     */
    private int previewOrientation;
    private int displayRotation;

    /**
     * 用于检测的缩放图
     */
    Bitmap detectBitmap;
    long lastCaptureTime;
    double ratio;
    /**
     * Time of the first frame accepted after previewFrameCount was reset to zero.
     */
    long detectStartTime;
    String cachedText;
    // 识别帧号
    int previewFrameCount = 0;
    // 暂停检测
    boolean detectPaused;
    /**
     * Taken from the face_token extra; hasFaceToken records whether it was non-empty, and
     * verifyFace sends it as person_id.
     */
    String faceToken;
    boolean hasFaceToken;
    /**
     * Sent as faceImage by setUserFaceToken, clockIn and signIn.
     */
    String faceImageBase64;

    /**
     * Bundle key under which cameraId survives activity recreation.
     */
    private String stateKey = "camera";

    // 腾讯接口请求key
    String authorization = "";
    // APPID
    private String appId = "YOUR_APP_ID";
    // 头部
    private String host = "recognition.image.myqcloud.com";
    // 请求体类型
    private String contentType = "multipart/form-data";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera_viewer;
    }

    /**
     * Issues the signature request before anything else, preallocates the face arrays, restores
     * cameraId, and then sets up the screen for enrollment or verification from face_token.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitToolbar(this, toolbar);
        initToolbar();
        screenWidth = DateUtils2.getScreenWidth(this);
        surfaceView = (SurfaceView) findViewById(R.id.surfaceview);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Log.e("TAG", "上传gps：" + getIntent().getStringExtra("checkInAddress"));
        requestTencentSign(this);

        // Created in initData and so bound to the main thread's looper; FaceDetectThread posts its
        // results through it.
        handler = new Handler();
        pendingFaces = new FaceInfo[MAX_FACES];
        cachedFaces = new FaceInfo[MAX_FACES];
        for (int i = 0; i < MAX_FACES; i++) {
            pendingFaces[i] = new FaceInfo();
            cachedFaces[i] = new FaceInfo();
        }
        // Restores a camera chosen before recreation; surfaceCreated only searches for a front
        // camera while cameraId is still 0.
        if (savedInstanceState != null)
            cameraId = savedInstanceState.getInt(stateKey, 0);

        faceToken = getIntent().getStringExtra("face_token");
        // No token means enrollment: the record panel and capture button show, and startPreview
        // registers no preview callback.
        if (TextUtils.isEmpty(faceToken)) {
            linearRecordFace.setVisibility(View.VISIBLE);
            frameBottom.setVisibility(View.GONE);
            hasFaceToken = false;
            btnCamrea.setVisibility(View.VISIBLE);
        } else {
            // A token means verification: previewBusy starts true, but startPreview resets it once
            // the camera runs and then registers the preview callback.
            linearRecordFace.setVisibility(View.GONE);
            frameBottom.setVisibility(View.VISIBLE);
            previewBusy = true;
            hasFaceToken = true;
            btnCamrea.setVisibility(View.GONE);
        }
    }


    /**
     * Wires toolbar back navigation and the capture button to listener classes that receive this
     * activity.
     */
    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        title.setText("录入人脸信息");
        toolbar.setNavigationIcon(R.drawable.icon_back_white);// 设置图标
        toolbar.setNavigationOnClickListener(new FaceBackClickListener(this));
        btnCamrea.setOnClickListener(new CameraButtonClickListener(this));
    }

    /**
     * Enrollment success dialog offering a return to the clock-in page or going on to face
     * clock-in.
     */
    private void showEnrollSuccessDialog() {
        new DialogHelper.MessageDialogBuilder(this)
                .setMessage("人脸录入成功")
                .setNegativeButton("返回打卡页",new ExitDialogListener(this))
                .setPositiveButton("进入人脸识别打卡",new RetryFaceDialogListener(this))
                .create().show();
    }

    /**
     * Verification failure dialog with guidance on framing and lighting, and a single retry
     * button.
     */
    final void showVerifyFailedDialog() {
        new DialogHelper.MessageDialogBuilder(this)
                .setTitle("人脸识别验证失败")
                .setMessage("请正视镜头并将整个人脸显示在录制区域内，不要遮挡眼睛，不要带帽，环境光线不要太暗")
                .setPositiveButton("重新验证", new ResumeDialogListener(this))
                .create().show();
    }

    /**
     * Enrollment failure dialog. The back label depends on whether signOrClock equals "1"
     * (clock-in) or not (sign-in); equals is called on that extra, so it must be present.
     */
    final void showEnrollFailedDialog() {
        new DialogHelper.MessageDialogBuilder(this)
                .setMessage("人脸录入失败")
                .setNegativeButton(getIntent().getStringExtra("signOrClock").equals("1") ?"返回打卡页":"返回签到页",new ExitConfirmDialogListener(this))
                .setPositiveButton("重新录入", new RestartVerifyDialogListener(this))
                .create().show();
    }

    /**
     * Liveness failure dialog with a single retry button.
     */
    private void showLivenessFailedDialog() {
        new DialogHelper.MessageDialogBuilder(this)
                .setMessage("活体验证失败")
                .setPositiveButton("重新验证", new CancelDialogListener(this))
                .create().show();
    }

    /**
     * Registers the surface callbacks after the view is set up; surfaceCreated and surfaceChanged,
     * which open and configure the camera, follow from here.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        SurfaceHolder holder = surfaceView.getHolder();
        holder.addCallback(this);
        holder.setFormat(ImageFormat.NV21);//颜色格式
    }

    /**
     * Restarts preview after a pause. On first launch the camera is still null, so startPreview
     * does nothing and surfaceChanged starts the preview instead.
     */
    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        startPreview();
    }

    /**
     * Only stops preview; the camera stays open until surfaceDestroyed releases it, which lets
     * onResume restart it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
        if (camera != null) {
            camera.stopPreview();
        }
    }

    /**
     * The recognition requests built here are tagged with this activity, so cancelling by that tag
     * cancels them when the screen goes away.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消本页面的请求
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(stateKey, cameraId);
    }

    @Override
    /**
     * 创建
     */
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        try {
            cameraCount = Camera.getNumberOfCameras();
            Camera.CameraInfo info = new Camera.CameraInfo();
            // Picks the first front camera at a nonzero index. The cameraId == 0 test stops later
            // front cameras from overriding it and leaves a restored nonzero id alone. Example:
            // cameras [back, front, front] give cameraId 1.
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT && cameraId == 0) {
                    cameraId = i;
                }
            }
            // Only a front camera is opened; otherwise camera stays null, and surfaceChanged and
            // startPreview then do nothing.
            Camera.getCameraInfo(cameraId, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                camera = Camera.open(cameraId);
                camera.setPreviewDisplay(surfaceView.getHolder());
            } else {
                ToastUtils.show(this, "手机没有前置摄像头");
            }

        } catch (Exception e) {
            // Any failure here, including Camera.open or setPreviewDisplay throwing, is reported
            // with the same no-permission toast.
            ToastUtils.show(this, "没有相机权限");
        }

    }

    @Override
    public void surfaceChanged(final SurfaceHolder holder, int format, int width, int height) {

        // Nothing is configured until both a surface and an open camera exist.
        if (holder.getSurface() == null || camera == null) {
        } else {
            Logger.d((Object) "surfaceChanged");
            // Preview is stopped before parameters change; any exception from stopping is ignored.
            try {
                camera.stopPreview();
            } catch (Exception e) {
            }
            // Order matters: applyCameraSize sets previewWidth, previewHeight and detectWidth,
            // which the detector setup below reads.
            applyCameraSize(width, height);
            setCameraOrientation();
            setCameraErrorCallback();
            float aspectRatio = (float) previewHeight / previewWidth;
            // Detector sized to the scaled, unrotated frame; FaceDetectThread replaces it with one
            // matching each rotated bitmap.
            faceDetector = new FaceDetector(detectWidth, (int) (detectWidth
                    * aspectRatio), MAX_FACES);
            startPreview();
        }
    }

    private void setCameraErrorCallback() {
        camera.setErrorCallback(errorCallback);
    }

    /**
     * Besides turning the on-screen preview, this stores both rotations for FaceDetectThread.
     */
    private void setCameraOrientation() {
        displayRotation = CameraUtils.getDisplayRotation(FaceDetectRGBActivity.this);
        previewOrientation = CameraUtils.getDisplayOrientation(displayRotation, cameraId);
        camera.setDisplayOrientation(previewOrientation);
    }

    /**
     * Reads, edits and writes back one Parameters object; edits take effect only at setParameters.
     */
    private void applyCameraSize(int width, int height) {
        Camera.Parameters params = camera.getParameters();
        chooseSize(params, width, height);
        setContinuousFocus(params);
        camera.setParameters(params);
    }

    private void chooseSize(Camera.Parameters params, int width, int height) {
        Camera.Size size = CameraUtils.getOptimalPreviewSize(FaceDetectRGBActivity.this, params.getSupportedPreviewSizes(),
                (float) width / height);
        previewWidth = size.width;
        previewHeight = size.height;

        // Detection width steps down with a quarter of the preview width, using integer division.
        // Examples: 1920 gives 480, so 360; 1280 gives 320, which is not above 320, so 240; 640
        // gives 160, so 160.
        if (previewWidth / 4 > 360) {
            detectWidth = 360;
            detectHeight = 270;
        } else if (previewWidth / 4 > 320) {
            detectWidth = 320;
            detectHeight = 240;
        } else if (previewWidth / 4 > 240) {
            detectWidth = 240;
            detectHeight = 160;
        } else {
            detectWidth = 160;
            detectHeight = 120;
        }

        params.setPreviewSize(size.width, size.height);
    }

    /**
     * Rounds half up for positive values: at density 2.0, 10.3dp gives 20.6 + 0.5 = 21.1, cast to
     * 21.
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Full width of the default display in pixels, read from its DisplayMetrics.
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * With useExactSize, the desired width and height swap roles. An exact size match is returned
     * first; otherwise the size with the closest width/height ratio wins, the earliest one on
     * ties, since the test is strict. Example: desired 1080x1920 with useExactSize looks for
     * 1920x1080, ratio about 1.78. An empty list returns null.
     */
    public static Camera.Size findOptimalSize(boolean useExactSize, int desiredWidth, int desiredHeight,
                                              List<Camera.Size> sizes) {
        int w = desiredHeight;
        int h = desiredWidth;
        if (!useExactSize) {
            w = desiredWidth;
            h = desiredHeight;
        }
        for (Camera.Size size : sizes) {
            if (size.width == w && size.height == h)
                return size;
        }
        Camera.Size optimalSize = null;
        float aspectRatio = (float) w / h;
        float minDiff = Float.MAX_VALUE;
        for (Camera.Size size : sizes) {
            float diff = Math.abs(aspectRatio - (float) size.width / size.height);
            if (diff < minDiff) {
                optimalSize = size;
                minDiff = diff;
            }
        }
        return optimalSize;
    }

    private void setContinuousFocus(Camera.Parameters params) {
        // Continuous picture focus is set only when the camera lists it; otherwise the current
        // focus mode is kept.
        if (params.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
    }

    private void startPreview() {
        if (camera != null) {
            // Clearing previewBusy lets the next frame start detection.
            previewBusy = false;
            camera.startPreview();
            // Frames reach onPreviewFrame only in verification mode.
            if (hasFaceToken) {
                camera.setPreviewCallback(this);
            }
            // Resetting the count makes the next accepted frame record a new detectStartTime.
            previewFrameCount = 0;
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        Logger.d((Object) "surfaceDestroyed");
        if (camera != null) {
            // Callbacks are cleared before release, and camera is nulled so every other method's
            // null check skips it.
            camera.setPreviewCallbackWithBuffer(null);
            camera.setErrorCallback(null);
            camera.release();
            camera = null;
        }


    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        // Only one frame is accepted at a time: previewBusy is set here and stays set, so later
        // frames are dropped until it is cleared, as startPreview does.
        if (!previewBusy) {
            if (previewFrameCount == 0) {
                detectStartTime = System.currentTimeMillis();
            }
            previewBusy = true;
            // 等待线程结束
            waitForDetectThread();

            // 开始人脸检测
            detectThread = new FaceDetectThread(handler, FaceDetectRGBActivity.this);
            // The camera's byte array is handed to the thread by reference.
            detectThread.setFrameData(data);
            detectThread.start();
        }
    }

    /**
     * 等待数据检测线程结束
     */
    private void waitForDetectThread() {
        // Blocks the caller until the previous detection finishes; the field is cleared only after
        // a join that was not interrupted.
        if (null != detectThread && detectThread.isAlive()) {
            try {
                detectThread.join();
                detectThread = null;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fetches the recognition signature from the app server using the user's token; SignCallback
     * handles the reply.
     */
    private void requestTencentSign(Context context) {
        String url = "http://203.0.113.10:8080/subway/appUser/getTencentYunSign";
        HttpRequests.postJsonWithToken(url, "", this, AppPrefs.getToken(this), new SignCallback(this, this, context));
    }

    /**
     * Decodes the file, re-encodes it as JPEG at quality 70 and returns that as Base64. If
     * decoding fails the bitmap is null, the caught NullPointerException leaves the stream empty,
     * and the result encodes zero bytes.
     */
    public String encodeFileToBase64(String filePath) {
        //要操作的文件路径
        Bitmap bmp = BitmapFactory.decodeFile(filePath);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //参数如果为100那么就不压缩
        try {
            bmp.compress(Bitmap.CompressFormat.JPEG, 70, baos);
        } catch (NullPointerException e) {
        }
        //要返回的字符串
        String reStr = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
        return reStr;
    }

    void livenessDetect(String absolutePath) {
        String type = getIntent().getStringExtra("type");
        // Posts the image as a multipart file with the shared headers; LivenessCallback also
        // receives the file path.
        PostRequest request = OkGo.post("https://recognition.image.myqcloud.com/face/livedetectpicture")
                .tag(this)
                .headers("host", host)
                .headers("content-type", contentType)
                .headers("authorization", authorization)
                .params("appid", appId)
                .params("image", new File(absolutePath));
        request.execute(new LivenessCallback(this, this, absolutePath));
    }

    final void newPerson(String absolutePath) {
        // Registration runs only while detectEnabled is true; the face is stored under the user's
        // id in the department's group.
        if (detectEnabled) {
            PostRequest request = OkGo.post("https://recognition.image.myqcloud.com/face/newperson")
                    .tag(this)
                    .headers("host", host)
                    .headers("content-type", contentType)
                    .headers("authorization", authorization)
                    .params("appid", appId)
                    .params("image", new File(absolutePath))
                    .params("group_ids[0]", AppPrefs.getDeptId(this))
                    .params("person_id", AppPrefs.getUserId(this));
            request.execute(new PersonInfoCallback(this,this));
        }
    }

    /**
     * Sends appid and person_id as a JSON body with the shared host and authorization values.
     */
    final void deletePerson(String perserId) {
        Map<String, String> params = new ArrayMap<>();
        params.put("appid", appId);
        params.put("person_id", perserId);

        String url = "https://recognition.image.myqcloud.com/face/delperson";
        HttpRequests.postJsonWithHeaders(url, JsonUtils.toJson(params), this, host, "application/json", authorization, new DeletePersonCallback(this, this));

    }

    /**
     * Uploads the Base64 face image together with the given token to the app server;
     * UploadFaceCallback also receives the token.
     */
    final void setUserFaceToken(String faceToken) {
        Map<String, String> params = new ArrayMap<>();
        params.put("faceImage", faceImageBase64);
        params.put("faceToken", faceToken);

        String url = "http://203.0.113.10:8080/subway/appUser/setUserFaceToken";
        HttpRequests.postJsonWithToken(url, JsonUtils.toJson(params), this, AppPrefs.getToken(this), new UploadFaceCallback(this, this, faceToken));
    }

    /**
     * 验证人脸
     */
    final void verifyFace(String absolutePath) {
        // Compares the image file with the person whose id is the face_token extra.
        PostRequest request = OkGo.post("https://recognition.image.myqcloud.com/face/verify")
                .headers("host", host)
                .headers("content-type", contentType)
                .headers("authorization", authorization)
                .params("person_id", faceToken)
                .params("appid", appId)
                .params("image", new File(absolutePath))
                .tag(this);
        request.execute(new VerifyCallback(this, this));
    }

    final void clockIn() {
        Map<String, String> params = new ArrayMap<>();
        params.put("type", getIntent().getStringExtra("type"));
        params.put("os", "1");
        params.put("checkInState", getIntent().getStringExtra("waiQin"));
        params.put("checkInAddressName", getIntent().getStringExtra("checkInAddressName"));
        params.put("checkInAddress", getIntent().getStringExtra("checkInAddress"));//经纬度
        params.put("bluetoothIp", getIntent().getStringExtra("bluetoothIp"));
        params.put("faceImage", faceImageBase64);
        params.put("haveDate", getIntent().getStringExtra("haveDate"));

        // A missing extra is null, which is not equal to "", so it is still added; only an empty
        // string leaves the key out.
        if (!"".equals(getIntent().getStringExtra("lastCheckInState"))) {
            params.put("lastCheckInState", getIntent().getStringExtra("lastCheckInState"));//最后一次状态
        }
        String url = "http://203.0.113.10:8080/subway/appClockIn/daKa";
        HttpRequests.postJsonWithToken(url, JsonUtils.toJson(params), this, AppPrefs.getToken(this), new ClockInCallback(this, this));

    }

    /**
     * Opens ApplyCardActivity with today's date, the scheduled start time for type "1" or the end
     * time otherwise, and "HH:mm - address" of the last check-in, then closes this screen.
     */
    void navigateToApplyCard(ClockQianData.DataBean.BaseDateBean baseDateBean, ClockQianData.DataBean.ClockInInfoBean clockInInfoBean, Intent intent1, String bukaSource) {
        intent1.setClass(this, ApplyCardActivity.class);
        intent1.putExtra("time1", DateUtils2.format(Calendar.getInstance().getTimeInMillis(), "yyyy.MM.dd"));
        intent1.putExtra("time2", "1".equals(getIntent().getStringExtra("type")) ? baseDateBean.getStartTime() : baseDateBean.getEndTime());
        intent1.putExtra("address", DateUtils2.format(clockInInfoBean.getCheckInTime(), "HH:mm") + " - " + clockInInfoBean.getCheckInAddressName());
        intent1.putExtra("type", getIntent().getStringExtra("type"));
        // Maps state codes "0" to "6" to display labels; any other code leaves applyStatus unset.
        switch (clockInInfoBean.getCheckInState()) {
            case "0":
                intent1.putExtra("applyStatus", "正常");
                break;
            case "1":
                intent1.putExtra("applyStatus", "迟到");
                break;
            case "2":
                intent1.putExtra("applyStatus", "早退");
                break;
            case "3":
                intent1.putExtra("applyStatus", "考勤范围外");
                break;
            case "4":
                intent1.putExtra("applyStatus", "早退超时");
                break;
            case "5":
                intent1.putExtra("applyStatus", "缺卡");
                break;
            case "6":
                intent1.putExtra("applyStatus", "迟到超时");
                break;
            default:
                break;
        }
        intent1.putExtra("bukaSource", bukaSource);
        startActivity(intent1);
        finish();
    }

    final void signIn() {//签到
        Map<String, String> params = new ArrayMap<>();
        params.put("type", getIntent().getStringExtra("type"));
        params.put("os", "1");
        String state = getIntent().getStringExtra("waiQin");
        boolean boo = getIntent().getBooleanExtra("isZhiban", false);
        // The waiQin state is sent only when isZhiban is true; otherwise checkInState is an empty
        // string.
        if (boo) {
            params.put("checkInState", getIntent().getStringExtra("waiQin"));
        } else {
            params.put("checkInState", "");
        }
        params.put("checkInAddressName", getIntent().getStringExtra("checkInAddressName"));
        params.put("checkInAddress", getIntent().getStringExtra("checkInAddress"));//经纬度
        params.put("bluetoothIp", getIntent().getStringExtra("bluetoothIp"));
        params.put("faceImage", faceImageBase64);
        params.put("haveDate", getIntent().getStringExtra("haveDate"));

        // lastCheckInState follows the clockIn rule, but only when isZhiban is true.
        if (boo) {
            if (!"".equals(getIntent().getStringExtra("lastCheckInState"))) {
                params.put("lastCheckInState", getIntent().getStringExtra("lastCheckInState"));//最后一次状态
            }
        }
        String url = "http://203.0.113.10:8080/subway/appClockIn/qianDao";
        HttpRequests.postJsonWithToken(url, JsonUtils.toJson(params), this, AppPrefs.getToken(this), new ClockInResultCallback(this, this));
    }

    /**
     * Labels follow signOrClock: "1" gives clock-in wording, anything else gives sign-in wording.
     * The extra must be present.
     */
    final void showEnrollSuccessSignDialog() {
        new DialogHelper.MessageDialogBuilder(this)
                .setMessage("人脸录入成功")
                .setNegativeButton(getIntent().getStringExtra("signOrClock").equals("1") ?"返回打卡页":"返回签到页",new FinishDialogListener(this))
                .setPositiveButton(getIntent().getStringExtra("signOrClock").equals("1") ?"进入人脸识别打卡":"进入人脸识别签到",new ReRecordDialogListener(this))
                .create().show();
    }

    /**
     * Passes training sign fields from the intent straight through as strings; missing extras go
     * into the map as null.
     */
    final void trainSign() {
        Map<String, String> params = new ArrayMap<>();
        params.put("addrName", getIntent().getStringExtra("addrName"));
        params.put("bluetoothIp", getIntent().getStringExtra("bluetoothIp"));
        params.put("courseId", getIntent().getStringExtra("courseId"));
        params.put("latitude", getIntent().getStringExtra("latitude"));
        params.put("longitude", getIntent().getStringExtra("longitude"));
        params.put("outside", getIntent().getStringExtra("outside"));
        params.put("type", getIntent().getStringExtra("type"));
        params.put("signId", getIntent().getStringExtra("signId"));

        String url = "http://203.0.113.10:8080/trainOffline/signRecord/trainSign";
        HttpRequests.postJsonWithToken(url, JsonUtils.toJson(params), this, AppPrefs.getToken(this), new SubmitCallback(this, this));
    }


    /**
     * Single-use worker: one is created per accepted frame and given that frame's bytes before
     * start. Results reach the main thread only through posts to uiHandler.
     */
    class FaceDetectThread extends Thread {
        private byte[] frameData = null;
        private Handler uiHandler;
        private Context context;
        private Bitmap frameBitmap;

        public FaceDetectThread(Handler handler, Context ctx) {
            context = ctx;
            uiHandler = handler;
        }

        public void setFrameData(byte[] data) {
            frameData = data;
        }

        FaceDetectRGBActivity host() {
            return FaceDetectRGBActivity.this;
        }

        @Override
        public void run() {
            // Skips all work unless detection is enabled and not paused.
            if (!detectPaused && detectEnabled) {
                Logger.d((Object) "FaceDetectThreadrunning");
                float aspectRatio = (float) previewHeight / previewWidth;
                int h = (int) (detectWidth * aspectRatio);
                // This first bitmap only supplies the width and height for the YuvImage; it is
                // replaced by the decoded JPEG below.
                rgbBitmap = Bitmap.createBitmap(previewWidth, previewHeight, Bitmap.Config.RGB_565);
                YuvImage yuvImage = new YuvImage(frameData, ImageFormat.NV21, rgbBitmap.getWidth(), rgbBitmap.getHeight(), null);
                Rect rect = new Rect(0, 0, rgbBitmap.getWidth(), rgbBitmap.getHeight());
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // NV21 is turned into RGB by a full-quality JPEG round trip, then decoded as
                // RGB_565, the format the platform FaceDetector accepts.
                if (!yuvImage.compressToJpeg(rect, 100, byteArrayOutputStream)) {
                    Log.e("CreateBitmap", "compressToJpeg failed");
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                rgbBitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(byteArrayOutputStream.toByteArray()), null, options);
                // Scales to detectWidth by h, keeping the preview aspect ratio. Example: a
                // 1280x720 preview with detectWidth 240 gives h 135, and both scales about 5.33.
                detectBitmap = Bitmap.createScaledBitmap(rgbBitmap, detectWidth, h, false);
                float scaleW = (float) previewWidth / detectWidth;
                float scaleH = (float) previewHeight / h;

                Camera.CameraInfo info = new Camera.CameraInfo();
                Camera.getCameraInfo(cameraId, info);
                // For a front camera, while the display rotation is 0 or 180, the orientation
                // turns a further 180 degrees: 90 becomes 270 and 270 becomes 90.
                int orientation = previewOrientation;
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    if (displayRotation % 180 == 0) {
                        if (orientation + 180 > 360) {
                            orientation = orientation - 180;
                        } else {
                            orientation = orientation + 180;
                        }
                    }
                }
                // Rotates the detection bitmap, and for quarter turns swaps which preview side
                // each scale compares against; other values leave the bitmap unrotated.
                switch (orientation) {
                    case 90:
                        detectBitmap = ImageUtils.rotateBitmap(detectBitmap, 90);
                        scaleW = (float) previewHeight / detectBitmap.getWidth();
                        scaleH = (float) previewWidth / detectBitmap.getHeight();
                        break;
                    case 270:
                        detectBitmap = ImageUtils.rotateBitmap(detectBitmap, 270);
                        scaleW = (float) previewHeight / h;
                        scaleH = (float) previewWidth / detectWidth;
                        break;
                    case 180:
                        detectBitmap = ImageUtils.rotateBitmap(detectBitmap, 180);
                        break;
                    default:
                        break;
                }
                // A new detector is built for the rotated bitmap's own size, since findFaces needs
                // the bitmap to match the detector's width and height.
                faceDetector = new FaceDetector(detectBitmap.getWidth(), detectBitmap.getHeight(), MAX_FACES);
                FaceDetector.Face[] fullResults = new FaceDetector.Face[MAX_FACES];
                // findFaces 返回实际检测到的人脸数
                int foundCount = faceDetector.findFaces(detectBitmap, fullResults);

                // HeadImageSaver is posted only when at least one face was found; FpsCounterTask
                // is posted after every detection pass.
                if (foundCount > 0) {
                    uiHandler.post(new HeadImageSaver(this));
                }
                uiHandler.post(new FpsCounterTask(this));
            }
        }
    }


}
