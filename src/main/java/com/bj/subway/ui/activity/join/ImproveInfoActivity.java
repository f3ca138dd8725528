/*
 * Collects a user's profile details and posts them as a join request. initData restores a saved
 * camera file, sets up the toolbar and requests the form data. The department tree (treeBean) must
 * be present before SelectApartActivity can open, and that activity's result drives
 * loadStationsByDepart, which fills stationNames for the job picker. The avatar goes from camera
 * or album to a square UCrop crop and then to uploadImage, which empties url before sending.
 * submitJoinInfo checks the fields in a fixed order and posts them as JSON, and onDestroy cancels
 * the requests tagged with the activity.
 */
package com.bj.subway.ui.activity.join;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.subway.R;
import com.bj.subway.bean.FileData;
import com.bj.subway.bean.ImproveInfoData;
import com.bj.subway.bean.PracticeTypeData;
import com.bj.subway.http.HttpRequests;
import com.bj.subway.ui.base.BaseSwipeBackActivity;
import com.bj.subway.ui.dialog.OptionPickerDialog;
import com.bj.subway.ui.dialog.SingleSelectDialog;
import com.bj.subway.utils.AlbumPicker;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.utils.CameraFileHolder;
import com.bj.subway.utils.ImagePathUtils;
import com.bj.subway.utils.JsonUtils;
import com.bj.subway.utils.PhotoDirs;
import com.bj.subway.utils.StatusBarUtils;
import com.bj.subway.utils.ToastUtils;
import com.bj.subway.widget.CircleImageView;
import com.bj.subway.widget.ClearEditText;
import com.orhanobut.logger.Logger;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 完善个人信息界面
 */
public class ImproveInfoActivity extends BaseSwipeBackActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.et_name)
    ClearEditText etName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.et_email)
    ClearEditText etEmail;
    @BindView(R.id.tv_identify)
    TextView tvIdentify;
    @BindView(R.id.tv_learn_type)
    TextView tvLearnType;
    @BindView(R.id.linear_practice)
    LinearLayout linearPractice;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.et_job_id)
    ClearEditText etJobId;
    @BindView(R.id.linear_formal)
    LinearLayout linearFormal;
    @BindView(R.id.tv_gov)
    TextView tvGov;
    @BindView(R.id.et_card_id)
    ClearEditText etCardId;
    @BindView(R.id.tv_apartment)
    TextView tvApartment;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    /**
     * 拍照保存的相片文件
     */
    private static final String EXTRA_RESTORE_PHOTO = "extra_restore_photo";
    /**
     * Base name of the crop output in the cache directory; startCrop appends .png, so every crop
     * writes over the same file.
     */
    private static final String SAMPLE_CROP_IMAGE_NAME = "SampleCropImage";
    /**
     * Created lazily by takePhoto; it is null until the first capture and after the activity is
     * recreated, which is why several branches fall back to restorePhotoFile.
     */
    private CameraFileHolder photoPicker;
    /**
     * Camera file carried across recreation under EXTRA_RESTORE_PHOTO; initData reads it back when
     * the key is present.
     */
    private File restorePhotoFile;


    List<PracticeTypeData.DataBean> practiceTypes = new ArrayList<>();
    /**
     * Choices for the administrative-level picker; submitJoinInfo maps the picked text to a code,
     * from 科 as 1 through 工人 as 4.
     */
    private String[] govLevels = {"无", "科", "副科", "一般管理", "工人"};
    /**
     * Names of the stations under the selected department, in the order loadStationsByDepart finds
     * them; the job picker shows exactly this list.
     */
    private List<String> stationNames = new ArrayList<>();
    private String deptName;
    /**
     * Department id as text from SelectApartActivity; it is sent unchanged as deptId and parsed to
     * an int for the station lookup.
     */
    private String deptId;
    /**
     * Stations matched at the top, second and third depth of the department tree; each depth has
     * its own bean type, so each is kept in a separate list.
     */
    List<ImproveInfoData.DataBean.TreeBean.DeptStaModeBean.StationListBean> stationListLevel1 = new ArrayList<>();
    List<ImproveInfoData.DataBean.TreeBean.DeptStaModeBean.SonListBean.StationListBean> stationListLevel2 = new ArrayList<>();
    List<ImproveInfoData.DataBean.TreeBean.DeptStaModeBean.SonListBean.SonListBeanTwo.StationListBean> stationListLevel3 = new ArrayList<>();
    /**
     * Both ids are sent on submit: stationId only for regular staff, practiceType only for
     * interns.
     */
    int practiceType;
    int stationId;
    /**
     * Avatar path sent as url; uploadImage empties it when an upload starts, and submit sends
     * whatever value it holds at that moment.
     */
    String url = "";
    /**
     * Department tree used both to open SelectApartActivity and to look up stations; while it is
     * null, the department row refuses to open the picker.
     */
    ImproveInfoData.DataBean.TreeBean treeBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_improve_info;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // savedInstanceState is null on first launch; the key exists only if a camera file was
        // saved before the activity was destroyed.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(EXTRA_RESTORE_PHOTO)) {
                restorePhotoFile = (File) savedInstanceState.getSerializable(EXTRA_RESTORE_PHOTO);
            }
        }

        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitToolbar(this, toolbar);
        initToolbar();
        // Requests the form data with the stored token and an empty body; ImproveInfoCallback
        // receives the activity to handle the response.
        loadPersonalInfo();
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar; the built-in
        // title is hidden so the custom title view is the only one shown.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        title.setText("完善信息");
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        toolbar.setNavigationOnClickListener(new FinishClickListener(this));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Logger.i("onSaveInstanceState");
        super.onSaveInstanceState(outState);
        // Only a started capture has a file to keep; saving it lets the photo be found if the
        // activity is recreated while the camera app is open.
        if (photoPicker != null) {
            restorePhotoFile = photoPicker.getFile();
            Logger.i("onSaveInstanceState , mRestorePhotoFile: " + restorePhotoFile);
            if (restorePhotoFile != null) {
                outState.putSerializable(EXTRA_RESTORE_PHOTO, restorePhotoFile);
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        Logger.i("onRestoreInstanceState");
        super.onRestoreInstanceState(savedInstanceState);
        // After recreation photoPicker is null, so this branch is skipped and the file read in
        // initData is used instead.
        if (photoPicker != null) {
            restorePhotoFile = (File) savedInstanceState.getSerializable(EXTRA_RESTORE_PHOTO);
            Logger.i("onRestoreInstanceState , mRestorePhotoFile: " + restorePhotoFile);
            photoPicker.restore(restorePhotoFile);
        }
    }

    @OnClick({R.id.tv_sex, R.id.tv_identify, R.id.tv_job, R.id.tv_apartment, R.id.tv_learn_type, R.id.tv_gov, R.id.tv_sure, R.id.linear_head})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_head:
                showPhotoDialog();
                break;
            case R.id.tv_sure: //提交确认
                submitJoinInfo();
                break;
            case R.id.tv_sex: //选择性别
                showTwoChoiceDialog(tvSex, "男", "女");
                break;
            case R.id.tv_identify: //选择实习生还是正式员工
                showTwoChoiceDialog(tvIdentify, "实习", "正式");
                break;
            case R.id.tv_learn_type: //加载培训分类
                loadStudyList();
                break;
            case R.id.tv_gov:
                showSingleChoiceDialog(tvGov, govLevels);
                break;
            case R.id.tv_job: //岗位选择
                // Stations depend on the department, so the job picker needs a department first
                // and then a non-empty stationNames list.
                if (TextUtils.isEmpty(tvApartment.getText().toString())) {  //部门未选择
                    ToastUtils.show(this, "请选择部门");
                } else {
                    if (stationNames == null || stationNames.size() == 0) {
                        //部门下面没有岗位
                        ToastUtils.show(this, "当前部门没有岗位");
                    } else {
                        showSingleChoiceDialog(tvJob, stationNames.toArray(new String[stationNames.size()]));
                    }
                }
                break;
            case R.id.tv_apartment: //部门选择
                // return rather than break: without the tree there is nothing to pass to
                // SelectApartActivity.
                if (treeBean == null) {
                    ToastUtils.show(this, "网络请求错误");
                    return;
                }
                Intent selectIntent = new Intent(this, SelectApartActivity.class);
                // putExtra needs a Serializable, so the list is cast; the cast succeeds only if
                // the list's runtime class is serializable.
                selectIntent.putExtra("trees", (Serializable) treeBean.getDeptStaMode());
                // Request code 4 comes back to the department branch of onActivityResult.
                startActivityForResult(selectIntent, 4);

                break;
        }
    }

    /**
     * 头像选择弹框
     */
    private void showPhotoDialog() {
        OptionPickerDialog avatarPickerDialog = new OptionPickerDialog(this);
        avatarPickerDialog.setChoiceListener(new AvatarPickListener(this));
        avatarPickerDialog.show();
    }

    /**
     * 性别，实习，正式选择弹框
     */
    private void showTwoChoiceDialog(TextView identifyView, String choiceText1, String choiceText2) {
        // The same dialog serves both sex and intern or regular status; the listener is given the
        // view that should show the chosen text.
        OptionPickerDialog identifyDialog = new OptionPickerDialog(this);
        identifyDialog.setOptions(choiceText1, choiceText2);
        identifyDialog.setChoiceListener(new IdentifyPickListener(this, identifyView));
        identifyDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.i("requestCode: " + requestCode + " resultCode: " + resultCode + " data: " + data);
        // A cancelled result for any request, not only the camera, deletes an existing capture
        // file, taken from photoPicker or, after recreation, from restorePhotoFile.
        if (resultCode == RESULT_CANCELED) {
            if (photoPicker != null) {
                File file = photoPicker.getFile();
                if (file != null && file.exists()) {
                    file.delete();
                }
            } else {
                if (restorePhotoFile != null && restorePhotoFile.exists()) {
                    restorePhotoFile.delete();
                }
            }
            return;
        }

        switch (requestCode) {
            case 4369: { //拍照返回
                // Uses the restored file when the picker was lost on recreation; crop source 1
                // marks the image as coming from the camera.
                File file = photoPicker != null ? photoPicker.getFile() : restorePhotoFile;
                if (file != null) {
                    startCrop(photoPicker != null ? photoPicker.getCaptureUri() : Uri.fromFile(file), 1);
                }
                break;
            }
            case 2: //相册选择返回
                // SDK 19 and later need a different path lookup; photoPath here only decides
                // whether to crop, and the crop output replaces it.
                if (Build.VERSION.SDK_INT >= 19) {
                    photoPath = ImagePathUtils.getPathAfterKitKat(this, data);
                } else {
                    photoPath = ImagePathUtils.getPathBeforeKitKat(this, data);
                }
                if (!TextUtils.isEmpty(photoPath)) {
                    // The crop reads the original content Uri; source 2 marks the album.
                    Uri photoUri = data.getData();
                    startCrop(photoUri, 2);
                }
                break;
            // 69 is UCrop's crop request code; result 3 takes the output file and uploads it, and
            // result 4 restarts the chosen source.
            case 69:
                if (resultCode == 3) { //裁剪成功了
                    Uri output = UCrop.getOutput(data);
                    photoPath = new File(output.getPath()).getAbsolutePath();
                    uploadImage();
                } else if (resultCode == 4) { //裁剪需要切换裁剪来源
                    // A missing extra defaults to 1, the camera; the old capture is deleted before
                    // a new one is taken.
                    int photoSource = data.getIntExtra("com.yalantis.ucrop.PHOTO_SOURCE", 1);

                    if (photoSource == 1) {
                        File file = photoPicker.getFile();
                        if (file != null && file.exists()) {
                            file.delete();
                        }
                        takePhoto();
                    } else if (photoSource == 2) {
                        AlbumPicker.openAlbum(this);
                    }
                }
                break;
            case 4: //部门选择
                deptName = data.getStringExtra("name");
                // Both extras are strings; the parsed id feeds the station lookup, which also
                // clears the earlier job text.
                deptId = data.getStringExtra("id");
                tvApartment.setText(deptName);
                int departId = Integer.parseInt(deptId);
                loadStationsByDepart(departId);
                break;
            default:
                // Other request codes go to the superclass.
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void startCrop(@NonNull Uri uri, int photoSource) {
        String destinationFileName = SAMPLE_CROP_IMAGE_NAME;

        destinationFileName += ".png";

        // The output is a fixed file in the cache directory, so a new crop overwrites the previous
        // one before it is uploaded.
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));
        uCrop = applyAspectRatio(uCrop);
        uCrop = applyCropOptions(uCrop, photoSource);

        // Launches the crop screen from this activity; its result returns under request code 69.
        uCrop.start(this);

    }

    private UCrop applyAspectRatio(@NonNull UCrop uCrop) {
        // A 1:1 ratio forces a square avatar.
        uCrop = uCrop.withAspectRatio(1, 1);

        return uCrop;
    }

    private UCrop applyCropOptions(@NonNull UCrop uCrop, int photoSource) {
        UCrop.Options options = new UCrop.Options();
        // The result is saved as JPEG at quality 50 and at most 200 by 200 pixels.
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setHideBottomControls(true);
        options.setHideCustomBottomControls(false);
        // Stores the 1 or 2 passed by the caller; the result-4 branch of onActivityResult acts on
        // those same two values from the PHOTO_SOURCE extra.
        options.setPhotoSource(photoSource);
        options.setCompressionQuality(50);
        options.withMaxResultSize(200, 200);
        options.setCircleDimmedLayer(false);
        options.setShowCropFrame(true);
        // No grid lines are drawn, and the area outside the frame is dimmed with a translucent
        // colour.
        options.setCropGridColor(Color.TRANSPARENT);
        options.setDimmedLayerColor(Color.parseColor("#b2000000"));

        uCrop = uCrop.withOptions(options);

        return uCrop;
    }

    /**
     * 根据所选部门加载岗位
     */
    private void loadStationsByDepart(int departId) {
        // Every list is rebuilt and the job text cleared, because the old stations belong to the
        // previous department.
        stationListLevel1.clear();
        stationListLevel2.clear();
        stationListLevel3.clear();
        stationNames.clear();
        tvJob.setText("");
        List<ImproveInfoData.DataBean.TreeBean.DeptStaModeBean> lists = treeBean.getDeptStaMode();
        if (lists != null && lists.size() > 0) {
            // Walks at most three levels. A node whose id matches gives its stations, and its
            // children are not searched; otherwise its children are tried. Example: a top node 10
            // with child 12 and grandchild 15. Picking 15 fails at 10 and 12 and collects 15's
            // stations into stationListLevel3, while picking 10 collects only 10's own stations.
            for (int i = 0; i < lists.size(); i++) {
                List<ImproveInfoData.DataBean.TreeBean.DeptStaModeBean.StationListBean> stationList = lists.get(i).getStationList();

                // An id that matches in more than one branch adds stations from each; a matching
                // node with no stations adds nothing, so the job row then shows its no-station
                // toast.
                if (lists.get(i).getDepartId() == departId) {
                    if (stationList != null && stationList.size() > 0) {
                        stationListLevel1.addAll(stationList);
                        for (int j = 0; j < stationList.size(); j++) {
                            stationNames.add(stationList.get(j).getStation_name());
                        }
                    }
                } else {
                    if (lists.get(i).getSonList() != null && lists.get(i).getSonList().size() > 0) {
                        for (int j = 0; j < lists.get(i).getSonList().size(); j++) {
                            if (lists.get(i).getSonList().get(j).getDepartId() == departId) {
                                List<ImproveInfoData.DataBean.TreeBean.DeptStaModeBean.SonListBean.StationListBean> sonStationList = lists.get(i).getSonList().get(j).getStationList();
                                if (sonStationList != null && sonStationList.size() > 0) {
                                    stationListLevel2.addAll(sonStationList);
                                    for (int k = 0; k < sonStationList.size(); k++) {
                                        stationNames.add(sonStationList.get(k).getStation_name());
                                    }
                                }
                            } else {
                                if (lists.get(i).getSonList().get(j).getSonList() != null && lists.get(i).getSonList().get(j).getSonList().size() > 0) {
                                    for (int k = 0; k < lists.get(i).getSonList().get(j).getSonList().size(); k++) {
                                        if (lists.get(i).getSonList().get(j).getSonList().get(k).getDepartId() == departId) {
                                            List<ImproveInfoData.DataBean.TreeBean.DeptStaModeBean.SonListBean.SonListBeanTwo.StationListBean> sonSonStationList = lists.get(i).getSonList().get(j).getSonList().get(k).getStationList();
                                            if (sonSonStationList != null && sonSonStationList.size() > 0) {
                                                stationListLevel3.addAll(sonSonStationList);
                                                for (int m = 0; m < sonSonStationList.size(); m++) {
                                                    stationNames.add(sonSonStationList.get(m).getStation_name());
                                                }
                                            }
                                        }

                                    }
                                }
                            }

                        }
                    }
                }
            }
        }

    }

    /**
     * 提交加入要求
     */
    private void submitJoinInfo() {
        // All fields are read trimmed, so input made only of whitespace counts as empty.
        String phone = tvPhone.getText().toString().trim();
        String name = etName.getText().toString().trim();
        String sex = tvSex.getText().toString().trim();
        String cardId = etCardId.getText().toString().trim();
        String email = etEmail.getText().toString().trim();
        String identify = tvIdentify.getText().toString().trim();
        String learnType = tvLearnType.getText().toString().trim();
        String apartment = tvApartment.getText().toString().trim();
        String job = tvJob.getText().toString().trim();
        String jobId = etJobId.getText().toString().trim();
        String gov = tvGov.getText().toString().trim();

        // Checks stop at the first empty required field and show one toast; phone, email and level
        // are not required.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(this, "请输入真实姓名");
        } else if (TextUtils.isEmpty(sex)) {
            ToastUtils.show(this, "请选择性别");
        } else if (TextUtils.isEmpty(cardId)) {
            ToastUtils.show(this, "请输入身份证");
        } else if (TextUtils.isEmpty(identify)) {
            ToastUtils.show(this, "请选择实习或正式");
        } else if (TextUtils.isEmpty(apartment)) {
            ToastUtils.show(this, "请选择部门");
        } else {
            // isShown is true only if the intern section and all its ancestors are visible; that
            // decides whether the training type or the job and job number are required.
            if (linearPractice.isShown()) { //实习生提交
                if (TextUtils.isEmpty(learnType)) {
                    ToastUtils.show(this, "请选择培训分类");
                    return;
                }
            } else { //正式员工提交
                if (TextUtils.isEmpty(job)) {
                    ToastUtils.show(this, "请选择岗位");
                    return;
                }
                if (TextUtils.isEmpty(jobId)) {
                    ToastUtils.show(this, "请输入工号");
                    return;
                }
            }

            /**
             * stationId	岗位Id
             * no	工号
             * xingZhengJiBie	行政级别（1、科，2、副科，3、一般管理，4、工人）
             * practice	正式为1，实习为0
             * practiceType	实习培训分类Id
             * url	图片路径
             * username	真实姓名
             * sex	性别（男为0，女为1）
             * iphone	联系方式
             * email	邮箱
             * cardNo	身份证号
             * deptId	部门id
             */
            ArrayMap<String, String> map = new ArrayMap();
            map.put("iphone", phone);
            map.put("username", name);
            // Any value other than 女 is sent as 0; validation has already made sure the field is
            // not empty.
            map.put("sex", sex.equals("女") ? "1" : "0");
            map.put("email", email);
            map.put("cardNo", cardId);
            map.put("url", url);
            map.put("deptId", deptId);

            // An empty level sends 0; a picked text outside the four cases, such as 无, leaves the
            // key out.
            if (TextUtils.isEmpty(gov)) {
                map.put("xingZhengJiBie", "0");
            } else {
                switch (gov) {
                    case "科":
                        map.put("xingZhengJiBie", "1");
                        break;
                    case "副科":
                        map.put("xingZhengJiBie", "2");
                        break;
                    case "一般管理":
                        map.put("xingZhengJiBie", "3");
                        break;
                    case "工人":
                        map.put("xingZhengJiBie", "4");
                        break;
                }
            }
            // The picked 正式 text decides the payload. Example: stationId 7 and job number A12 give
            // practice 1, stationId 7, no A12 and an empty practiceType. An intern sends practice
            // 0, its practiceType and empty station fields.
            if (identify.equals("正式")) {
                map.put("practice", "1");
                map.put("practiceType", "");
                map.put("stationId", stationId + "");
                map.put("no", jobId);
            } else {
                map.put("practice", "0");
                map.put("practiceType", "" + practiceType);
                map.put("stationId", "");
                map.put("no", "");
            }

            // The map is sent as a JSON body with the token; ApplySubmitCallback receives the
            // activity as both arguments.
            HttpRequests.postJsonWithToken("http://203.0.113.10:8080/subway/appUser/joinCompany", JsonUtils.toJson(map), this,
                    AppPrefs.getToken(this), new ApplySubmitCallback(this, this));

        }
    }

    /**
     * The picker is built once with the head subdirectory and reused; any exception from creating
     * it or capturing is swallowed, so the attempt ends silently.
     */
    final void takePhoto() {
        try {
            if (photoPicker == null) {
                photoPicker = new CameraFileHolder(this, PhotoDirs.getSubDir("head"));
            }
            photoPicker.capture();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // Capture starts only when exactly one permission result came back and it was
                // granted; otherwise a toast asks for camera access.
                if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePhoto();
                } else {
                    ToastUtils.show(this, "请打开相机权限");
                    return;
                }
                break;
        }
    }

    /**
     * 岗位、行政级别选择弹框
     */
    void showSingleChoiceDialog(TextView identifyView, String[] values) {
        SingleSelectDialog identifyDialog = new SingleSelectDialog(this);
        identifyDialog.setDisplayValues(values);
        // Shows three rows and wraps when scrolling; the listener receives the view that displays
        // the picked value, such as tvJob or tvGov.
        identifyDialog.setShowCount(3);
        identifyDialog.setWrapSelector(true);
        identifyDialog.setOnValueSelectedListener(new JobPickListener(this, identifyView));
        identifyDialog.show();
    }

    /**
     * Local file to upload. The album lookup sets it first, and the crop output replaces it before
     * uploadImage reads it.
     */
    private String photoPath;

    /**
     * 上传头像
     */
    private void uploadImage() {
        // url is emptied first, so the earlier avatar path is not kept while this upload is
        // pending.
        url = "";
        // Multipart post of the cropped file with uploadType 1, and the user id and token as
        // headers; the tag lets onDestroy cancel it.
        PostRequest<FileData> post = OkGo.<FileData>post("http://203.0.113.10:8080/subway/appFileUpload/uploadImage")
                .tag(this)
                .params("file", new File(photoPath))
                .params("uploadType", "1")
                .headers("userId", AppPrefs.getUserId(this))
                .headers("token", AppPrefs.getToken(this));
        post.execute(new AvatarUploadCallback(this, this));
    }

    /**
     * 加载个人信息
     */
    private void loadPersonalInfo() {
        String token = AppPrefs.getToken(ImproveInfoActivity.this);
        // Sends an empty body; the response comes to ImproveInfoCallback.
        HttpRequests.postJsonWithToken("http://203.0.113.10:8080/subway/appUser/provideDataToImprovePersonalInformation", "", this, token, new ImproveInfoCallback(this, this));
    }

    /**
     * 加载实习岗位培训分类
     */
    private void loadStudyList() {
        // Sent as form fields with practice 0; the list is requested again on every click of the
        // training-type row.
        ArrayMap<String, String> postBody = new ArrayMap<>();
        postBody.put("practice", "0");
        HttpRequests.postWithToken("http://203.0.113.10:8080/subway/appDictionaries/getStudyList", postBody, this, AppPrefs.getToken(this), new PracticeTypeCallback(this, this));
    }

    @Override
    protected void onDestroy() {
        // Pending tagged requests are cancelled before the lists are cleared and the superclass is
        // destroyed, so late responses do not reach a finished activity.
        OkGo.getInstance().cancelTag(this);
        stationNames.clear();
        stationListLevel1.clear();
        stationListLevel2.clear();
        stationListLevel3.clear();
        super.onDestroy();
    }
}
