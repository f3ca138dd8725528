/*
 * Fixes a clock or duty record. initData fills the screen from the intent extras and sets up a
 * photo grid plus a loading dialog. The photo grid is backed by photoPaths, which ends in an empty
 * slot used for adding photos. Photos come from the camera or the album through onActivityResult
 * and addPhotos, which keeps the list within the cap. On submit the empty slot is dropped, and
 * each photo is uploaded through ApplyCardUploadCallback. submitApply then posts the application
 * with the record fields, the reason and the joined photo addresses. onDestroy closes the dialog
 * and cancels the tagged uploads.
 */
package com.bj.subway.ui.activity.clock;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.bj.subway.R;
import com.bj.subway.bean.FileData;
import com.bj.subway.http.HttpRequests;
import com.bj.subway.ui.base.BaseSwipeBackActivity;
import com.bj.subway.ui.dialog.OptionPickerDialog;
import com.bj.subway.ui.select.ImageSelectAdapter;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.utils.CameraFileHolder;
import com.bj.subway.utils.JsonUtils;
import com.bj.subway.utils.PhotoDirs;
import com.bj.subway.utils.StatusBarUtils;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 补卡/异常说明: shows the record to fix (extras time1, time2, address, type "1" on / "2" off,
 * applyStatus, bukaSource "0" clock / "1" duty sign), takes a reason and up to 9 photos, uploads
 * the photos and submits the application.
 */
public class ApplyCardActivity extends BaseSwipeBackActivity {
    /**
     * The cap on photos: photoPaths holds up to this many real paths, plus one trailing empty slot
     * while it is below the cap.
     */
    private static final int MAX_PHOTOS = 9;
    private static final int REQUEST_CAMERA = 4369;
    private static final int REQUEST_ALBUM = 2;
    private static final int REQUEST_PREVIEW = 3;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.gv_photo)
    GridView gvPhoto;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Set by submitApply before its request; once it is true, later calls to submitApply send
     * nothing.
     */
    boolean submitting;
    /**
     * The counter of the upload loop in onViewClicked, kept as a field rather than a local
     * variable.
     */
    int uploadIndex;
    Dialog loadingDialog;
    /**
     * Picked photo paths in grid order; the empty string entry is the add slot and is removed
     * before any upload.
     */
    List<String> photoPaths = new ArrayList<>();
    private ImageSelectAdapter photoAdapter;
    /**
     * Creates the capture file in the card photo folder and holds it until the camera result comes
     * back.
     */
    private CameraFileHolder cameraHolder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_card;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitToolbar(this, toolbar);
        Intent intent = getIntent();
        // Both flags test for "1" with equals, so a missing extra counts as the clock source and
        // as the end record.
        boolean sign = "1".equals(intent.getStringExtra("bukaSource"));
        boolean on = "1".equals(intent.getStringExtra("type"));
        initToolbar();
        tvTime.setText(intent.getStringExtra("time1") + " " + intent.getStringExtra("time2"));
        // Gives four labels from the two flags, e.g. bukaSource "1" with type "2" gives 值班签退, and
        // bukaSource "0" with type "1" gives 上班打卡.
        tvType.setText(sign ? (on ? "值班签到" : "值班签退") : (on ? "上班打卡" : "下班打卡"));
        String address = intent.getStringExtra("address");
        // An empty address or status falls back to fixed text, so a record that was never made
        // still shows something.
        tvAddress.setText(TextUtils.isEmpty(address) ? "无打卡记录" : address);
        String status = intent.getStringExtra("applyStatus");
        tvStatus.setText(TextUtils.isEmpty(status) ? "缺卡" : status);

        // Starts with only the add slot, so the grid first shows a single cell for adding photos.
        photoPaths.add("");
        photoAdapter = new ImageSelectAdapter(this, photoPaths, 0);
        gvPhoto.setAdapter(photoAdapter);
        // Not cancelable, so it can't be dismissed while a submit runs; whether it is showing also
        // serves as the busy check in onViewClicked.
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("正在提交...");
        dialog.setCancelable(false);
        loadingDialog = dialog;
        cameraHolder = new CameraFileHolder(this, PhotoDirs.getSubDir("card"));
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        title.setText("异常说明");
        toolbar.setNavigationOnClickListener(new ApplyCardCloseListener(this));
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // Ignores taps while a submit is already under way, so repeated taps don't start
                // the uploads twice.
                if (loadingDialog.isShowing()) {
                    return;
                }
                if (TextUtils.isEmpty(etReason.getText().toString().trim())) {
                    ToastUtils.show(this, "请填写申请原因");
                    return;
                }
                loadingDialog.show();
                // Drops the add slot so only real paths are uploaded; the grid is refreshed to
                // match the shorter list.
                photoPaths.remove("");
                photoAdapter.notifyDataSetChanged();
                List<String> urls = new ArrayList<>();
                // With no photos, the application is sent at once with an empty url list and no
                // uploads.
                if (photoPaths.isEmpty()) {
                    submitApply(this, urls);
                    return;
                }
                // Sends one upload per photo, all at once and all tagged with this activity so
                // that onDestroy can cancel them. Each reply goes to ApplyCardUploadCallback
                // together with the same urls list.
                for (uploadIndex = 0; uploadIndex < photoPaths.size(); uploadIndex++) {
                    OkGo.<FileData>post("http://203.0.113.10:8080/subway/appFileUpload/uploadImage")
                            .tag(this)
                            .params("file", new File(photoPaths.get(uploadIndex)))
                            .headers("userId", AppPrefs.getUserId(this))
                            .headers("token", AppPrefs.getToken(this))
                            .execute(new ApplyCardUploadCallback(this, this, urls));
                }
                break;
        }
    }

    /**
     * The trailing empty slot adds photos; any other cell opens the preview, where it can be
     * deleted.
     */
    @OnItemClick(R.id.gv_photo)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A cell whose path is empty is the add slot, so the source picker opens there; its choice
        // goes to ApplyCardPermissionListener.
        if (TextUtils.isEmpty(photoAdapter.getPath(position))) {
            OptionPickerDialog dialog = new OptionPickerDialog(this);
            dialog.setChoiceListener(new ApplyCardPermissionListener(this));
            dialog.show();
        } else {
            Intent intent = new Intent(this, ImageSelectPreviewActivity.class);
            // Passes a copy of the current list, add slot included, with the tapped position; flag
            // 0 is passed as it is.
            intent.putStringArrayListExtra("path", new ArrayList<>(photoPaths));
            intent.putExtra("flag", 0);
            intent.putExtra("position", position);
            startActivityForResult(intent, REQUEST_PREVIEW);
        }
    }

    void openCamera() {
        cameraHolder.capture();
    }

    void openAlbum() {
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", false);
        // The list holds the add slot whenever the add cell can be tapped, so size - 1 is the
        // photo count. For example, 3 photos plus the slot gives a size of 4, allowing 9 - 3 = 6
        // more.
        intent.putExtra("max_select_count", MAX_PHOTOS - (photoPaths.size() - 1));
        intent.putExtra("select_count_mode", 1);
        startActivityForResult(intent, REQUEST_ALBUM);
    }

    static void submitApply(ApplyCardActivity activity, List urls) {
        // Returns at once on a repeat call, so only one application request is made.
        if (activity.submitting) {
            return;
        }
        activity.submitting = true;
        Intent intent = activity.getIntent();
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("buKaTime", intent.getStringExtra("time1"));
        params.put("shangBanShiJian", intent.getStringExtra("time2"));
        params.put("timeAddress", intent.getStringExtra("address"));
        params.put("bukaType", intent.getStringExtra("type"));
        params.put("applyStatus", intent.getStringExtra("applyStatus"));
        params.put("bukaSource", intent.getStringExtra("bukaSource"));
        params.put("shenQingYuanYin", activity.etReason.getText().toString().trim());
        // Joins the uploaded addresses with commas into one parameter, e.g. two uploads give
        // "a,b".
        params.put("url", TextUtils.join(",", urls));
        HttpRequests.postJsonWithToken("http://203.0.113.10:8080/subway/appAskFor/shenQingBuKa", JsonUtils.toJson(params),
                activity, AppPrefs.getToken(activity), new ApplyCardSubmitCallback(activity, activity));
    }

    private void addPhotos(List<String> paths) {
        // Takes the add slot out first so it isn't counted against the cap or left in the middle
        // of the list.
        photoPaths.remove("");
        for (String path : paths) {
            // Skips empty paths and stops adding at the cap. For example, with 8 photos and 3
            // picked, only the first picked one is added.
            if (photoPaths.size() < MAX_PHOTOS && !TextUtils.isEmpty(path)) {
                photoPaths.add(path);
            }
        }
        // Puts the add slot back only while below the cap, so a full grid of 9 shows no add cell.
        if (photoPaths.size() < MAX_PHOTOS) {
            photoPaths.add("");
        }
        photoAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CAMERA:
                // Null means no capture file was prepared, so there is nothing to add or clean up.
                File photo = cameraHolder.getFile();
                if (photo == null) {
                    return;
                }
                if (resultCode == Activity.RESULT_OK) {
                    List<String> taken = new ArrayList<>();
                    taken.add(photo.getAbsolutePath());
                    addPhotos(taken);
                } else if (photo.exists()) {
                    photo.delete();
                }
                break;
            case REQUEST_ALBUM:
                if (resultCode == Activity.RESULT_OK && data != null && data.getStringArrayListExtra("select_result") != null) {
                    addPhotos(data.getStringArrayListExtra("select_result"));
                }
                break;
            case REQUEST_PREVIEW:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The preview returns the path of the deleted photo. remove takes out its
                    // first equal entry, and addPhotos with an empty list then restores the add
                    // slot if the list had been full.
                    photoPaths.remove(data.getStringExtra("path"));
                    addPhotos(new ArrayList<String>());
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty or denied result does nothing; code 1 leads to the camera and code 4 to the
        // album.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (requestCode == 1) {
            openCamera();
        } else if (requestCode == 4) {
            openAlbum();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog that is still showing so it isn't left attached to a destroyed
        // window.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Cancels the photo uploads, which are tagged with this activity, so their callbacks don't
        // run after the screen is gone.
        OkGo.getInstance().cancelTag(this);
    }
}
