/*
 * Shows a marriage-leave form whose start date defaults to today and whose end date and day count
 * come from setEndDate, which initData calls with 14. It posts the form as JSON with the user's
 * token, together with the registration date, address, certificate number, partner details and one
 * certificate image. imageMap holds the picked local path and uploadStatus holds the value sent as
 * marriageCertUrl; both use selfMarriageCertKey and both start empty. Picker results flow through
 * onActivityResult into uploader.compressImage, and the submit tap runs validateAndSubmit, which
 * calls postMarriageRequest only after every check passes.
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
import com.bj.subway.utils.ActivityHelper;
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

public class HunjiaActivity extends BaseSwipeBackActivity{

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
    TextView etDays;
    @BindView(R.id.rl_why)
    RelativeLayout why;
    @BindView(R.id.type)
    TextView tvType;
    @BindView(R.id.et_type_hun)
    EditText type;
    @BindView(R.id.et_date_hun)
    EditText mDate;
    @BindView(R.id.et_address_hun)
    EditText mAddress;
    @BindView(R.id.et_name_hun)
    EditText name;
    @BindView(R.id.et_birthday_hun)
    EditText etBirthday;
    @BindView(R.id.selected_image_gridview)
    CustomGridView gridview;
    @BindView(R.id.rl_jia_lead)
    RelativeLayout rlLead;
    @BindView(R.id.et_lead)
    EditText etLead;
    @BindView(R.id.time_start_arrow)
    ImageView timeStartArrow;
    @BindView(R.id.time_end_arrow)
    ImageView timeEndArrow;

    private ArrayList<String> pendingImages = new ArrayList<>();
    /**
     * Local image path per key; an empty string means no picture has been chosen, and submit
     * rejects that.
     */
    private HashMap<String, String> imageMap = new HashMap<>();
    /**
     * Seeded with the same key as imageMap. Submit treats an empty value as an upload still in
     * progress and otherwise sends it as marriageCertUrl.
     */
    private HashMap<String, String> uploadStatus = new HashMap<>();
    private ImageTextAdapter photoAdapter;
    private CameraFileHolder imageHolder;
    private PhotoPicker uploader;
    private File cameraFile, certFile;
    private String lastImagePath = "";
    /**
     * The single key under which both maps hold the certificate image; submit, picker results and
     * compression all use it.
     */
    private String selfMarriageCertKey = "本人结婚证";
    /**
     * Stored from the leader picker after its last character is trimmed. While it stays empty,
     * submit is blocked whenever the leader row is visible.
     */
    private String leadId = "";

    ProgressDialog progressDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hunjia;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registers this screen with ActivityHelper before the views are set up.
        ActivityHelper.addActivity(this);
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitToolbar(this,toolbar);
        setupViews();
        initData();
    }

    private void setupViews(){
        initToolbar();
        arrowType.setVisibility(View.GONE);
        tvType.setText("婚假");
        tvType.setGravity(66);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)tvType.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,R.id.tv_type);
        // The end date, day count and reason are not edited here. setEndDate fills the first two
        // and the request always sends an empty reason, so the end arrow and reason row are hidden
        // and the day count cannot take focus.
        timeEndArrow.setVisibility(View.GONE);
        etDays.setFocusable(false);
        why.setVisibility(View.GONE);
        // Only leader-level users see the approver row. Its visibility decides whether a leader is
        // required and whether appointUserId is sent.
        if(AppPrefs.isLeaderLevel(this)){
            rlLead.setVisibility(View.VISIBLE);
        }
    }
    private void initData() {
        timeStart.setText(DateUtils.formatDate(System.currentTimeMillis()));
        // The start date must be set first, because setEndDate reads it. Passing 14 makes the
        // count read 14.
        setEndDate(14);
        photoAdapter = new ImageTextAdapter(this, imageMap, 1);
        gridview.setAdapter(photoAdapter);
        initImageGrid();
    }

    /**
     * Sets the end date to the start date plus days - 1 and writes days to the count, so the start
     * counts as the first day. For 14, the offset passed to DateUtils.addDays is 13 and the count
     * reads 14.
     */
    void setEndDate(int days) {
        if (timeStart.getText() == null) {
            ToastUtils.show(this, "请选择开始日期");
            return;
        }
        timeEnd.setText(DateUtils.addDays(this, timeStart.getText().toString(),
                days - 1));
        etDays.setText("" + days);
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        title.setText("婚假申请");
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        toolbar.setNavigationOnClickListener(new HunjiaBackClickListener(this));
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("提交");

        // The dialog is built before PhotoPicker.create, so the picker receives a ready instance.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("数据加载中");
        uploader = PhotoPicker.create(this, progressDialog);
    }

    @OnClick({R.id.tv_title_right, R.id.rl_start_time, R.id.et_date_hun, R.id.et_birthday_hun, R.id.rl_jia_lead})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_start_time:
                showDatePicker(1);
                break;
            // Besides the start row, the registration-date and partner-birthday fields open the
            // picker, with types 2 and 3 marking which click led there.
            case R.id.et_date_hun:
                showDatePicker(2);
                break;
            case R.id.et_birthday_hun:
                showDatePicker(3);
                break;
            // Opens the leader picker; its extras are read in onActivityResult when the result
            // code is 204 or 205.
            case R.id.rl_jia_lead:
                startActivityForResult(new Intent(this, LeadActivity.class), 102);
                break;
            case R.id.tv_title_right:
                // Taps that ClickUtils.isFastClick flags are dropped before validation.
                if(!ClickUtils.isFastClick(R.id.tv_title_right)){
                    validateAndSubmit();
                }
                break;
        }
    }

    private void postMarriageRequest() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("startDate", timeStart.getText().toString());
        params.put("endDate", timeEnd.getText().toString());
        params.put("number", etDays.getText().toString());
        // The reason is always empty, since the reason row is hidden on this screen.
        params.put("reason", "");
        // appointUserId is added only when the leader row is visible, matching the check in
        // validateAndSubmit.
        if(rlLead.getVisibility() == View.VISIBLE){
            params.put("appointUserId",leadId);
        }
        params.put("address", mAddress.getText().toString());
        params.put("marryRegisteDate", mDate.getText().toString());
        // The certificate number typed into the field named type is sent as marriageCert, while
        // marriageCertUrl carries the upload value.
        params.put("marriageCert", type.getText().toString());
        params.put("partnerName", name.getText().toString());
        params.put("partnerBirthday", etBirthday.getText().toString());
        params.put("marriageCertUrl", uploadStatus.get(selfMarriageCertKey));
        HttpRequests.postJsonWithToken("http://203.0.113.10:8080/subway/appLeaveInfo/askForMarriageLeave", JsonUtils.toJson(params), this, AppPrefs.getToken(this), new HunjiaSubmitCallback(this, this));
    }

    /**
     * Checks stop at the first failure: all five text fields filled, a certificate number of
     * exactly 19 characters, a leader if the row is shown, a picked image, and then a finished
     * upload. For example, an 18-character number is refused before the image is looked at.
     */
    private void validateAndSubmit(){
        if (!"".equals(mAddress.getText().toString())
                && !"".equals(mDate.getText().toString())
                && !"".equals(type.getText().toString())
                && !"".equals(name.getText().toString())
                && !"".equals(etBirthday.getText().toString())) {
            if (type.getText().length() != 19) {
                ToastUtils.show(this, "请填写正确结婚证字号");
            } else {
                if(rlLead.getVisibility() == View.VISIBLE){
                    if("".equals(leadId)){
                        ToastUtils.show(this,"请选择审核领导");
                        return;
                    }
                }
                // An empty path means nothing was picked. An empty upload value with a path
                // present means compressImage has not yet stored a result.
                if ("".equals(imageMap.get(selfMarriageCertKey))) {
                    ToastUtils.show(this, "请提交图片");
                } else {
                    if ("".equals(uploadStatus.get(selfMarriageCertKey))) {
                        ToastUtils.show(this, "图片信息提交中");
                    } else {
                        postMarriageRequest();
                    }
                }
            }
        } else {
            ToastUtils.show(this, "请填写完整信息");
        }
    }

    private void showDatePicker(int type) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(this);
        // The type number is handed to the listener so it can tell the three date fields apart.
        datePickerDialog.setOnDateSelectedListener(new HunjiaDatePickedListener(this, type));
        datePickerDialog.show();
    }

    private void initImageGrid() {
        // The adapter is notified before uploadStatus is seeded; in the end, both maps hold the
        // key mapped to an empty string.
        imageMap.put(selfMarriageCertKey, "");
        photoAdapter.notifyDataSetChanged();
        uploadStatus.putAll(imageMap);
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
        // Dispatches on resultCode first; only results that are neither a cancel nor a leader pick
        // reach the requestCode switch.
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
            // For a leader pick, the name and the id each lose their final character, so "abcd"
            // becomes "abc". The method then returns without touching the images.
            case 205: {
                String leadName = data.getStringExtra("lead");
                if (leadName.length() > 0) {
                    leadName = leadName.substring(0, leadName.length() - 1);
                    etLead.setText(leadName);
                }
                this.leadId = data.getStringExtra("leadId");
                if (leadId.length() > 0) {
                    leadId = leadId.substring(0, leadId.length() - 1);
                }
                return;
            }
            default:
                switch (requestCode) {
                    case REQUEST_IMAGE: {
                        // Stores the picked path and keeps it for the compression step below.
                        String imagePath = uploader.getSelectedPath(data);
                        imageMap.put(selfMarriageCertKey, imagePath);
                        lastImagePath = imagePath;
                    }
                    break;
                    case REQUEST_DELETE_IMAGE: {
                        // Clearing the path makes submit ask for an image again; compressImage
                        // below then receives an empty path.
                        imageMap.put(selfMarriageCertKey, "");
                        lastImagePath = "";
                    }
                    break;
                    // 相机拍照结果
                    case 4369: {
                        String imagePath = uploader.getPhotoPath(cameraFile, resultCode);
                        // An empty path returns early, skipping both the refresh and the
                        // compression.
                        if (!"".equals(imagePath)){
                            imageMap.put(selfMarriageCertKey, imagePath);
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
                uploader.compressImage(lastImagePath, uploadStatus, selfMarriageCertKey, imageMap, photoAdapter);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The maps are cleared and then dropped, so anything that touches them after this point
        // meets null.
        uploadStatus.clear();
        imageMap.clear();
        uploadStatus = null;
        imageMap = null;
    }
}
