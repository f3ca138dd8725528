/*
 * Shows a funeral-leave form with both dates preset to today, a day count of 1, an optional
 * approving-leader row and a one-slot image grid, then posts it as JSON with the user's token. The
 * image slot lives in two maps under the same key: imageMap holds the picked local path and
 * uploadStatus holds the value sent as deathCertUrl, and both start as empty strings. Picker
 * results arrive in onActivityResult, which updates imageMap, refreshes the adapter and hands the
 * path to uploader.compressImage along with both maps. The submit tap checks the fields, the day
 * count, the leader choice and both map entries in that order before postLeaveRequest runs.
 */
package com.bj.subway.ui.activity.user.holiday;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.ArrayMap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.bj.subway.R;
import com.bj.subway.http.HttpRequests;
import com.bj.subway.ui.select.ImageTextAdapter;
import com.bj.subway.ui.base.BaseSwipeBackActivity;
import com.bj.subway.ui.dialog.DatePickerDialog;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.utils.CameraFileHolder;
import com.bj.subway.utils.ClickUtils;
import com.bj.subway.utils.DateUtils;
import com.bj.subway.utils.JsonUtils;
import com.bj.subway.utils.StatusBarUtils;
import com.bj.subway.utils.ToastUtils;
import com.bj.subway.widget.CustomGridView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class FuneraLeaveActivity extends BaseSwipeBackActivity{

    /**
     * Request codes compared against requestCode in onActivityResult to tell a chosen image from a
     * removed one.
     */
    private static final int REQUEST_IMAGE = 2;
    private static final int REQUEST_DELETE_IMAGE = 3;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.arrow_type)
    ImageView arrowType;
    @BindView(R.id.time_start)
    TextView timeStart;
    @BindView(R.id.time_end)
    TextView timeEnd;
    @BindView(R.id.et_days)
    TextView etDay;
    @BindView(R.id.rl_why)
    RelativeLayout why;
    @BindView(R.id.et_why)
    EditText etWhy;
    @BindView(R.id.type)
    TextView tvType;
    @BindView(R.id.selected_image_gridview)
    CustomGridView gridview;
    @BindView(R.id.rl_jia_lead)
    RelativeLayout rlLead;
    @BindView(R.id.et_lead)
    EditText etLead;

    private ArrayList<String> pendingImages = new ArrayList<>();
    /**
     * Local image path per key; an empty string means no picture has been chosen, and submit
     * rejects that.
     */
    private HashMap<String, String> imageMap = new HashMap<>();
    /**
     * Seeded with the same keys as imageMap. Submit treats an empty value as an upload still in
     * progress and otherwise sends the value as deathCertUrl.
     */
    private HashMap<String, String> uploadStatus = new HashMap<>();
    private ImageTextAdapter photoAdapter;
    private ArrayList<String> imageKeys;//存放含有图片的条目
    /**
     * Created in initToolbar together with the progress dialog, and used for the photo dialog, for
     * reading picker results and for compression.
     */
    private PhotoPicker uploader;
    private CameraFileHolder imageHolder;
    private File cameraFile;
    /**
     * Path from the last pick or photo, handed to compressImage; a removal resets it to empty.
     */
    private String lastImagePath = "";
    /**
     * Filled from the leader picker result. While it stays empty, submit is blocked whenever the
     * leader row is visible.
     */
    private String leadId = "";

    ProgressDialog progressDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_funeralleave;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitToolbar(this,toolbar);
        setupViews();
        initData();
    }

    private void setupViews(){
        initToolbar();
        // The leave type is fixed, so the type arrow is hidden and the label is pinned to the
        // right.
        arrowType.setVisibility(View.GONE);
        tvType.setText("丧假");
        tvType.setGravity(66);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)tvType.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,R.id.tv_type);
        // Only leader-level users see the approver row. Its visibility later decides whether a
        // leader is required and whether appointUserId is sent.
        if(AppPrefs.isLeaderLevel(this)){
            rlLead.setVisibility(View.VISIBLE);
        }
    }
    private void initData() {
        // Both dates default to today and the day count to 1, so a one-day leave can be submitted
        // without opening a picker.
        timeStart.setText(DateUtils.formatDate(System.currentTimeMillis()));
        timeEnd.setText(DateUtils.formatDate(System.currentTimeMillis()));
        etDay.setText("1");
        photoAdapter = new ImageTextAdapter(this, imageMap, 1);
        gridview.setAdapter(photoAdapter);
        // Must follow the adapter assignment, since initImageGrid calls notifyDataSetChanged on
        // it.
        initImageGrid();
    }

    @OnClick({R.id.tv_title_right, R.id.rl_start_time, R.id.rl_end_time, R.id.rl_jia_lead})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_end_time:
                showDatePicker(2);
                break;
            case R.id.rl_start_time:
                showDatePicker(1);
                break;
            case R.id.rl_jia_lead:
                // Opens the leader picker; the lead and leadId extras are read in onActivityResult
                // when the result code is 204 or 205.
                startActivityForResult(new Intent(this, LeadActivity.class), 102);
                break;
            case R.id.tv_title_right:
                // Taps that ClickUtils.isFastClick flags are dropped before any validation runs.
                if(!ClickUtils.isFastClick(R.id.tv_title_right)){
                    if (!"".equals(timeStart.getText().toString()) && !"".equals(timeEnd.getText().toString())
                            && !"".equals(etDay.getText().toString()) && !"".equals(etWhy.getText().toString())) {
                        // Checks stop at the first failure: digits only, then at most 3 days, then
                        // a leader if the row is shown, then a chosen image, then a finished
                        // upload.
                        if(!PhotoPicker.isDigits(etDay.getText().toString().trim())){
                            ToastUtils.show(this,"请假天数为整数");
                        }else{
                            // The text is parsed only after isDigits passed, so "3" is accepted
                            // and "4" is refused here.
                            if(Float.valueOf(etDay.getText().toString().trim()) > 3){
                                ToastUtils.show(this,"丧假天数不可以超过3天");
                            }else {
                                if(rlLead.getVisibility() == View.VISIBLE){
                                    if("".equals(leadId)){
                                        ToastUtils.show(this,"请选择审核领导");
                                        return;
                                    }
                                }
                                // An empty path means nothing was picked. An empty upload value
                                // with a path present means compressImage has not yet stored a
                                // result.
                                if ("".equals(imageMap.get("死亡证明"))) {
                                    ToastUtils.show(this, "图片信息未提交");
                                } else {
                                    if ("".equals(uploadStatus.get("死亡证明"))) {
                                        ToastUtils.show(this, "图片信息提交中");
                                    } else {
                                        postLeaveRequest();
                                    }
                                }
                            }
                        }
                    }else{
                        ToastUtils.show(this,"信息未填写完成");
                    }
                }
                break;
        }
    }

    private void postLeaveRequest() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // Dates and the day count are sent exactly as the TextViews display them.
        params.put("startDate", timeStart.getText().toString());
        params.put("endDate", timeEnd.getText().toString());
        params.put("number", etDay.getText().toString());
        // appointUserId is added only when the leader row is visible, matching the check made
        // before submit.
        if(rlLead.getVisibility() == View.VISIBLE){
            params.put("appointUserId",leadId);
        }
        params.put("reason","".equals(etWhy.getText().toString()) ? "" : etWhy.getText().toString());
        // Sends the upload value, not the local path held in imageMap.
        params.put("deathCertUrl", uploadStatus.get("死亡证明"));
        HttpRequests.postJsonWithToken("http://203.0.113.10:8080/subway/appLeaveInfo/askForFuneralLeave", JsonUtils.toJson(params), this, AppPrefs.getToken(this), new FuneraSubmitCallback(this, this));
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        title.setText("丧假申请");
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        toolbar.setNavigationOnClickListener(new FuneraFinishClickListener(this));
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("提交");
        // The dialog is built before PhotoPicker.create, so the picker receives a ready instance.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("数据加载中");
        uploader = PhotoPicker.create(this, progressDialog);
    }

    private void showDatePicker(int type) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(this);
        // Type 1 comes from the start-date row and type 2 from the end-date row; the listener
        // receives it so the two can be told apart.
        datePickerDialog.setOnDateSelectedListener(new FuneraDatePickerListener(this, type));
        datePickerDialog.show();
    }

    private void initImageGrid() {
        // Seeds the only image key with an empty path, then copies it so uploadStatus starts with
        // the same key and an empty value.
        imageMap.put("死亡证明", "");
        uploadStatus.putAll(imageMap);
        // A snapshot of the keys at this moment; later puts to existing keys do not change it.
        imageKeys = new ArrayList<>(imageMap.keySet());
        photoAdapter.notifyDataSetChanged();
    }

    @OnItemClick({R.id.selected_image_gridview})
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The tapped grid position is passed to the picker, which shows the photo options for that
        // slot.
        uploader.showPhotoDialog(position);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on resultCode first. The requestCode switch is reached only through the
        // default path or by falling through from the leader cases.
        switch (resultCode) {
            // A cancel deletes any leftover image file and returns before the adapter or
            // compression is touched.
            case Activity.RESULT_CANCELED: {
                if (imageHolder != null) {
                    File file = imageHolder.getFile();
                    if (file != null && file.exists()) {
                        file.delete();
                    }
                    return;
                }
                if (cameraFile != null && cameraFile.exists())
                    cameraFile.delete();
                return;
            }
            case 204:
            case 205: {
                String leadName = data.getStringExtra("lead");
                // Drops the final character of the returned name before showing it, so "abcd"
                // shows as "abc". An empty name leaves the field unchanged, and leadId is stored
                // exactly as returned.
                if (leadName.length() > 0) {
                    leadName = leadName.substring(0, leadName.length() - 1);
                    etLead.setText(leadName);
                }
                this.leadId = data.getStringExtra("leadId");
            }
            // 继续执行下方的图片处理
            default:
                switch (requestCode) {
                    case REQUEST_IMAGE: {
                        // Stores the picked path and keeps it for the compression step below.
                        String imagePath = uploader.getSelectedPath(data);
                        imageMap.put("死亡证明", imagePath);
                        lastImagePath = imagePath;
                    }
                    break;
                    case REQUEST_DELETE_IMAGE:  {
                        // Clearing the path makes submit report a missing image again;
                        // compressImage below then receives an empty path.
                        imageMap.put("死亡证明", "");
                        lastImagePath = "";
                    }
                    break;
                    // 相机拍照结果
                    case 4369: {
                        String imagePath = uploader.getPhotoPath(cameraFile, resultCode);
                        // An empty path returns early, skipping both the refresh and the
                        // compression.
                        if(!"".equals(imagePath)) {
                            imageMap.put("死亡证明",imagePath);
                            lastImagePath = imagePath;
                        }else{
                            return;
                        }
                    }
                        break;
                    default:
                        break;
                }
                // The grid is refreshed before compression starts. compressImage receives both
                // maps and the key, so it can record the upload result.
                photoAdapter.notifyDataSetChanged();
                uploader.compressImage(lastImagePath, uploadStatus, "死亡证明", imageMap,photoAdapter);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The maps are cleared and then dropped, so anything that touches them after this point
        // meets null.
        imageMap.clear();
        uploadStatus.clear();
        imageKeys.clear();
        imageMap = null;
        uploadStatus = null;
        imageKeys = null;
    }

}
