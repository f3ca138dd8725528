/*
 * Displays a user profile taken entirely from the intent extra "data" and lets the user replace
 * their head picture. A picker dialog leads to the camera or the album, the chosen image is
 * cropped square with UCrop, and the crop is uploaded as a multipart file. updateHeadUrl then
 * posts a returned URL to the profile update endpoint. cropHelper owns the camera capture file,
 * and its path is saved in the instance state so a recreated activity can still find or delete the
 * capture. onActivityResult routes results by request code, and any cancelled result discards the
 * pending capture.
 */
package com.bj.subway.ui.activity.user;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.subway.R;
import com.bj.subway.bean.FileData;
import com.bj.subway.bean.UserData;
import com.bj.subway.http.HttpRequests;
import com.bj.subway.ui.base.BaseSwipeBackActivity;
import com.bj.subway.ui.dialog.OptionPickerDialog;
import com.bj.subway.utils.AlbumPicker;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.utils.CameraFileHolder;
import com.bj.subway.utils.ImagePathUtils;
import com.bj.subway.utils.JsonUtils;
import com.bj.subway.utils.PhotoDirs;
import com.bj.subway.utils.StatusBarUtils;
import com.bj.subway.utils.ToastUtils;
import com.bj.subway.utils.image.ImageLoader;
import com.lzy.okgo.OkGo;
import com.orhanobut.logger.Logger;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.Map;

public class UserInfoActivity extends BaseSwipeBackActivity {

    /**
     * Every crop writes to the same cache file, this name plus ".png", so each new crop overwrites
     * the previous output.
     */
    private static final String SAMPLE_CROP_IMAGE_NAME = "SampleCropImage";

    private static final String EXTRA_RESTORE_PHOTO = "extra_restore_photo";

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.linear_head)
    LinearLayout linearHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.rl_email)
    RelativeLayout rlEmail;
    @BindView(R.id.tv_identify)
    TextView tvIdentify;
    @BindView(R.id.tv_apartment)
    TextView tvApartment;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_job_id)
    TextView tvJobId;
    @BindView(R.id.linear_formal)
    LinearLayout linearFormal;
    @BindView(R.id.tv_practice)
    TextView tvPractice;
    @BindView(R.id.rl_practice)
    RelativeLayout rlPractice;
    @BindView(R.id.rl_yearLeaveDay)
    RelativeLayout rlYearLeaveDay;
    @BindView(R.id.tv_yearLeaveDay)
    TextView tvYearLeaveDay;
    @BindView(R.id.rl_pay_stub)
    RelativeLayout rlPayStub;

    /**
     * Holds the album path resolved after a pick, used only as a non-empty check before cropping,
     * and is then replaced by the crop output path that uploadPhoto sends.
     */
    private String photoPath;
    /**
     * Created lazily by openCamera or onRestoreInstanceState; null means no capture has been
     * started in this instance.
     */
    private CameraFileHolder cropHelper;

    /**
     * Capture file remembered across recreation; it is the fallback that a cancelled result
     * deletes when cropHelper is still null.
     */
    private File mRestorePhotoFile;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Reading the saved file here lets a cancel that arrives before any cropHelper exists
        // still delete the leftover capture.
        if (savedInstanceState != null && savedInstanceState.containsKey(EXTRA_RESTORE_PHOTO)) {
            mRestorePhotoFile = (File) savedInstanceState.getSerializable(EXTRA_RESTORE_PHOTO);
        }
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitToolbar(this, toolbar);
        initToolbar();

        // If the extra is missing, every field keeps its layout default and nothing is fetched.
        UserData.DataBean data = (UserData.DataBean) getIntent().getSerializableExtra("data");
        if (data != null) {
            tvPhone.setText(data.getIPhone());
            tvName.setText(data.getUsername());
            ImageLoader.getInstance().loadImage(this, imgHead, data.getUrl(),
                R.drawable.icon_default_head, R.drawable.icon_default_head);
            // Sex 0 shows 男 and any other value shows 女.
            if (data.getSex() == 0) {
                tvSex.setText("男");
            } else {
                tvSex.setText("女");
            }
            tvCard.setText(data.getCardNo());
            tvEmail.setText(data.getEmail());

            // Practice 0 shows the practice row and hides the formal block; any other value does
            // the reverse.
            if (data.getPractice() == 0) {
                tvIdentify.setText("实习");
                rlPractice.setVisibility(View.VISIBLE);
                linearFormal.setVisibility(View.GONE);

                tvPractice.setText(data.getPracticeType());
            } else {
                tvIdentify.setText("正式");
                rlPractice.setVisibility(View.GONE);
                linearFormal.setVisibility(View.VISIBLE);

                tvApartment.setText(data.getDeptFullName());
                tvJob.setText(data.getStationName());
                tvJobId.setText(data.getNo());

                // A null or empty annual value hides only the value text; the rlYearLeaveDay row
                // keeps its visibility.
                if (data.getAnnualNo() == null || "".equals(data.getAnnualNo())) {
                    tvYearLeaveDay.setVisibility(View.GONE);
                } else {
                    tvYearLeaveDay.setText(data.getAnnualNo());
                }
            }

        }
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        title.setText("个人信息");
        // The custom title TextView replaces the action bar's own title, which would otherwise
        // also be drawn.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        toolbar.setNavigationOnClickListener(new UserInfoBackClickListener(this));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Logger.d("onSaveInstanceState", new Object[0]);
        super.onSaveInstanceState(outState);
        // The key is written only for a non-null file, so its presence in a bundle always means a
        // capture file was recorded.
        if (cropHelper != null) {
            mRestorePhotoFile = cropHelper.getFile();
            Logger.d("onSaveInstanceState , mRestorePhotoFile: " + mRestorePhotoFile, new Object[0]);
            if (mRestorePhotoFile != null) {
                outState.putSerializable(EXTRA_RESTORE_PHOTO, mRestorePhotoFile);
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        Logger.d("onRestoreInstanceState", new Object[0]);
        super.onRestoreInstanceState(savedInstanceState);
        // The holder is rebuilt on the same "head" subdirectory; a constructor exception is
        // swallowed, leaving cropHelper null and skipping the restore.
        if (cropHelper == null && savedInstanceState.containsKey(EXTRA_RESTORE_PHOTO)) {
            try {
                cropHelper = new CameraFileHolder(this, PhotoDirs.getSubDir("head"));
            } catch (Exception e) {
            }
        }
        if (cropHelper != null) {
            mRestorePhotoFile = (File) savedInstanceState.getSerializable(EXTRA_RESTORE_PHOTO);
            Logger.d("onRestoreInstanceState , mRestorePhotoFile: " + mRestorePhotoFile, new Object[0]);
            // If cropHelper already existed but the key is absent, null is what gets passed to
            // restore.
            cropHelper.restore(mRestorePhotoFile);
        }
    }

    @OnClick({R.id.linear_head, R.id.rl_email, R.id.rl_pay_stub})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_head:
                showPhotoDialog();
                break;
            case R.id.rl_email:
                // Request code 5 is matched in onActivityResult, which copies the returned "email"
                // extra into tvEmail.
                startActivityForResult(new Intent(this, SetEmailActivity.class), 5);
                break;
            case R.id.rl_pay_stub:
                startActivity(new Intent(this, EnterPayStubPasswordActivity.class));
                break;
        }
    }

    private void showPhotoDialog() {
        OptionPickerDialog picker = new OptionPickerDialog(this);
        picker.setChoiceListener(new UserInfoPhotoChoiceListener(this));
        picker.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.d("requestCode: " + requestCode + " resultCode: " + resultCode + " data: " + data,
            new Object[0]);
        // A cancel for any request code deletes the pending capture, preferring cropHelper's file
        // and falling back to the restored one.
        if (resultCode == RESULT_CANCELED) {
            if (cropHelper != null) {
                File file = cropHelper.getFile();
                if (file != null && file.exists()) {
                    file.delete();
                }
            } else if (mRestorePhotoFile != null && mRestorePhotoFile.exists()) {
                mRestorePhotoFile.delete();
            }
        } else {
            switch (requestCode) {
                case 2:
                    // API 19 is the split between the two path-resolution helpers.
                    if (Build.VERSION.SDK_INT >= 19) {
                        // 4.4以上从相册获取图片的处理
                        photoPath = ImagePathUtils.getPathAfterKitKat(this, data);
                    } else {
                        // 4.4以下从相册获取图片的处理
                        photoPath = ImagePathUtils.getPathBeforeKitKat(this, data);
                    }
                    // The resolved path only gates the crop; the crop itself reads the original
                    // content Uri and is tagged with photo source 2.
                    if (!TextUtils.isEmpty(photoPath)) {
                        startCrop(data.getData(), 2);
                    }
                    break;
                case 5:
                    String email = data.getStringExtra("email");
                    tvEmail.setText(email);
                    break;

                // Result code 3 uploads the crop output. Result code 4 restarts acquisition from
                // the source recorded in the crop options.
                case 69:
                    // UCROP 裁剪返回
                    if (resultCode == 3) {
                        // UCrop return success
                        Uri resultUri = UCrop.getOutput(data);
                        File resultFile = new File(resultUri.getPath());
                        photoPath = resultFile.getAbsolutePath();
                        uploadPhoto();
                        break;
                    }
                    if (resultCode == 4) {
                        // PHOTO_SOURCE defaults to 1 when absent. A value of 1 discards the old
                        // capture and reopens the camera, 2 reopens the album, and anything else
                        // does nothing.
                        int photoSource = data.getIntExtra("com.yalantis.ucrop.PHOTO_SOURCE", 1);
                        if (photoSource == 1) {
                            File file = cropHelper.getFile();
                            if (file != null && file.exists()) {
                                file.delete();
                            }
                            openCamera();
                            break;
                        }
                        if (photoSource == 2) {
                            AlbumPicker.openAlbum(this);
                        }
                    }
                    break;

                case 4369:
                    // 拍照返回
                    if (cropHelper != null) {
                        // The camera result is cropped from the holder's capture Uri with source
                        // 1; if cropHelper is null, the result is ignored.
                        startCrop(cropHelper.getCaptureUri(), 1);
                    }
                    break;
                default:
                    super.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        }
    }

    private void startCrop(@NonNull Uri uri, int photoSource) {
        String destinationFileName = SAMPLE_CROP_IMAGE_NAME + ".png";
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));
        // The aspect ratio is applied before the options, and the builder returned by each step is
        // reassigned because UCrop returns a builder from each call.
        uCrop = buildCropOptions(applyAspectRatio(uCrop), photoSource);
        uCrop.start(this);
    }

    private UCrop applyAspectRatio(@NonNull UCrop uCrop) {
        return uCrop.withAspectRatio(1f, 1f);
    }

    /**
     * Output is JPEG at quality 50 and no larger than 200x200. photoSource travels with the
     * options and matches the values the result-code-4 branch reads back (1 camera, 2 album).
     */
    private UCrop buildCropOptions(@NonNull UCrop uCrop, int photoSource) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setHideBottomControls(true);
        options.setHideCustomBottomControls(false);
        options.setPhotoSource(photoSource);
        options.setCompressionQuality(50);
        options.withMaxResultSize(200, 200);
        options.setCircleDimmedLayer(false);
        options.setShowCropFrame(true);
        options.setCropGridColor(Color.TRANSPARENT);
        // This is a semi-transparent black dim over the area outside the crop frame, and the crop
        // grid is made transparent.
        options.setDimmedLayerColor(Color.parseColor("#b2000000"));
        return uCrop.withOptions(options);
    }

    /**
     * Sends the file at photoPath with uploadType "1" and the stored user id and token as headers.
     * tag(this) groups the request under this activity for OkGo tag cancellation.
     */
    private void uploadPhoto() {
        OkGo.<FileData>post("http://203.0.113.10:8080/subway/appFileUpload/uploadImage")
            .tag(this)
            .params("file", new File(photoPath))
            .params("uploadType", "1")
            .headers("userId", AppPrefs.getUserId(this))
            .headers("token", AppPrefs.getToken(this))
            .execute(new UserInfoUploadCallback(this, this));
    }

    /**
     * Package-private second step after an upload; it wraps the URL as {"url": ...} JSON and sends
     * it with both token and user id.
     */
    void updateHeadUrl(String url) {
        Map<String, String> params = new ArrayMap<>();
        params.put("url", url);
        HttpRequests.postJsonWithTokenAndUser("http://203.0.113.10:8080/subway/appUser/updatePersonInfo",
            JsonUtils.toJson(params), this, AppPrefs.getToken(this), AppPrefs.getUserId(this), new HeadUploadCallback(this, this));
    }

    /**
     * Any exception from creating the holder or starting the capture is swallowed, so a failure
     * gives the user no feedback.
     */
    final void openCamera() {
        try {
            if (cropHelper == null) {
                cropHelper = new CameraFileHolder(this, PhotoDirs.getSubDir("head"));
            }
            cropHelper.capture();
        } catch (Exception e) {
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request code 1, the camera opens only when exactly one result came back and it is
        // granted; otherwise a toast asks for camera permission.
        if (requestCode == 1) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                ToastUtils.show(this, "请打开相机权限");
            }
        }
    }
}
