/*
 * Runs a leave request form: the user picks a leave type, start and end dates, a day count, a
 * reason, an approving leader when their level needs one, and up to nine images. Each image added
 * or removed from the grid immediately triggers an upload or a removal in uploadedUrls, keyed by
 * its grid position, through uploadImage. Picking a type sends a preparatory request with the
 * inclusive day count between the chosen dates. Submitting validates every field, waits until
 * uploadedUrls has one entry per image, then posts a JSON body to one of two endpoints chosen by
 * the type label.
 */
package com.bj.subway.ui.activity.user;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.bj.subway.R;
import com.bj.subway.bean.leavebean.LeaveImgBean;
import com.bj.subway.http.HttpRequests;
import com.bj.subway.ui.activity.clock.ImageSelectPreviewActivity;
import com.bj.subway.ui.activity.user.holiday.LeadActivity;
import com.bj.subway.ui.activity.user.holiday.PhotoPicker;
import com.bj.subway.ui.select.ImageSelectAdapter;
import com.bj.subway.ui.base.BaseSwipeBackActivity;
import com.bj.subway.ui.dialog.DatePickerDialog;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.utils.CameraFileHolder;
import com.bj.subway.utils.ClickUtils;
import com.bj.subway.utils.DateUtils;
import com.bj.subway.utils.ImageUtils;
import com.bj.subway.utils.JsonUtils;
import com.bj.subway.utils.StatusBarUtils;
import com.bj.subway.utils.ToastUtils;
import com.bj.subway.widget.CustomGridView;
import com.lzy.okgo.OkGo;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class ChuQinActivity extends BaseSwipeBackActivity {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.tv_title_right) TextView tvTitleRight;
    @BindView(R.id.arrow_type) ImageView arrowType;
    @BindView(R.id.tv_count) TextView tvCount;
    @BindView(R.id.time_start) TextView timeStart;
    @BindView(R.id.time_start_arrow) ImageView timeStartArrow;
    @BindView(R.id.time_end) TextView timeEnd;
    @BindView(R.id.time_end_arrow) ImageView timeEndArrow;
    /**
     * Set from the "typeId" extra of the type picker's result, and 0 when that extra is missing.
     */
    int leaveTypeId = 0;
    @BindView(R.id.rl_end_time)RelativeLayout rlEndTime;
    @BindView(R.id.type) TextView tvType;
    @BindView(R.id.selected_image_gridview) CustomGridView gridview;
    @BindView(R.id.et_days) TextView etDays;
    @BindView(R.id.et_reason) EditText etReason;
    @BindView(R.id.rl_jia_lead) RelativeLayout rlLead;
    @BindView(R.id.et_lead) EditText etLead;
    @BindView(R.id.rl_why) RelativeLayout why;
    @BindView(R.id.et_why) EditText etWhy;
    @BindView(R.id.mScrollView) ScrollView mScrollView;
    @BindView(R.id.rl_start_time) RelativeLayout rlStartTime;
    ProgressDialog progressDialog;
    private CameraFileHolder cameraHelper;
    private File photoFile;
    private PhotoPicker photoPicker;
    ImageSelectAdapter imageAdapter;
    /**
     * Local image paths shown in the grid, plus a trailing "" entry that marks the add slot while
     * fewer than nine images are chosen.
     */
    ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Uploaded image addresses, indexed by image position; submission requires its size to equal
     * the image count.
     */
    ArrayList<String> uploadedUrls = new ArrayList<>();
    private static final int REQUEST_PICK_IMAGE = 2;
    private static final int REQUEST_PREVIEW_IMAGE = 3;

    /**
     * Points at the most recently created instance, set in initData; onDestroy does not clear it.
     */
    public static Activity currentActivity = null;
    /**
     * Position of the image last added or removed, passed to uploadImage; -1 until the first image
     * change.
     */
    private int selectedIndex = -1;
    /**
     * Path to upload after the next image change; "" after a deletion, which makes uploadImage
     * remove an entry instead of uploading.
     */
    private String lastImagePath = "";
    /**
     * Approving leader id from the leader picker; if it stays empty while the leader row is
     * visible, submission is blocked.
     */
    private String leadId = "";
    /**
     * 恢复拍照文件所用的键
     */
    private static final String KEY_RESTORE_PHOTO = "extra_restore_photo";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qingjiashenqing;
    }

    /**
     * Restores the camera file from the saved state first, so a photo result that arrives after
     * the activity was recreated can still find its file.
     */
    @Override
    protected void initData(Bundle bundle) {
        if(bundle!=null){
            if (bundle.containsKey(KEY_RESTORE_PHOTO))
                photoFile = (File) bundle.getSerializable(KEY_RESTORE_PHOTO);
        }

        currentActivity = this;
        StatusBarUtils.setTranslucent(ChuQinActivity.this);
        StatusBarUtils.fitToolbar(ChuQinActivity.this, toolbar);
        initToolbar();
        initViews();
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        title.setText("请假申请");
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        toolbar.setNavigationOnClickListener(new ChuQinBackListener(this));
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("提交");
        // The progress dialog must exist before PhotoPicker.create, which receives it.
        progressDialog = new ProgressDialog(ChuQinActivity.this);
        progressDialog.setMessage("数据加载中");
        photoPicker = PhotoPicker.create(ChuQinActivity.this,progressDialog);
        why.setVisibility(View.GONE);
    }

    //初始化控件加入日期
    private void initViews() {
        // Both dates start as today, so the computed day count is 1 until either date changes.
        String today = DateUtils.formatDate(System.currentTimeMillis());
        timeStart.setText(today);
        timeEnd.setText(today);
        //需要审核领导时显示领导选择
        if (AppPrefs.isLeaderLevel(ChuQinActivity.this))
            rlLead.setVisibility(View.VISIBLE);
        initImageGrid();
        initReasonWatcher();
    }

    //构建图片九宫格
    private void initImageGrid() {
        // Starting with a single "" entry makes the grid show only the add slot.
        imagePaths.add("");
        imageAdapter = new ImageSelectAdapter(this, imagePaths, 0);
        gridview.setAdapter(imageAdapter);
    }

    /**
     * 监听原因输入
     */
    private void initReasonWatcher() {
        etReason.addTextChangedListener(new ReasonTextWatcher(ChuQinActivity.this));
    }

    @OnItemClick(R.id.selected_image_gridview)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // An empty path at this position is the add slot and opens the photo dialog; any other
        // position opens the preview screen with the full list, whose result names the path to
        // delete.
        if (TextUtils.isEmpty(imageAdapter.getPath(position))) {
            photoPicker.showPhotoDialog(position);
        } else {
            Intent intent = new Intent();
            intent.setClass(ChuQinActivity.this, ImageSelectPreviewActivity.class);
            intent.putStringArrayListExtra("path", imagePaths);
            intent.putExtra("flag", 0);
            intent.putExtra("position", position);
            startActivityForResult(intent, REQUEST_PREVIEW_IMAGE);
        }
    }

    @OnClick({R.id.rl_end_time, R.id.tv_title_right, R.id.rl_qingjia_type, R.id.rl_start_time, R.id.rl_jia_lead})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.rl_end_time:
                showDatePicker(2);
                break;
            case R.id.tv_title_right:

                //防止重复点击
                if (!ClickUtils.isFastClick(R.id.tv_title_right)) {
                    // "选择" is the label the type view shows when no type is chosen (see the type
                    // result handling).
                    if (tvType.getText().toString().trim().equals("选择")) {
                        ToastUtils.show(ChuQinActivity.this, "请输入请假类型");
                        return;
                    }

                    if ("".equals(etDays.getText().toString().trim())) {
                        ToastUtils.show(ChuQinActivity.this, "请输入请假天数");
                        return;
                    }

                    if (!PhotoPicker.isDigits(etDays.getText().toString().trim())) {
                        ToastUtils.show(ChuQinActivity.this, "请假天数为整数");
                        return;
                    }

                    if ("".equals(etReason.getText().toString().trim())) {
                        ToastUtils.show(ChuQinActivity.this, "请输入请假原因");
                        return;
                    }

                    // Dates are compared as yyyy-MM-dd strings parsed to millis; if parsing fails,
                    // the trace is printed and validation continues.
                    final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        long sTime = sdf.parse(timeStart.getText().toString().trim()).getTime();
                        long eTime = sdf.parse(timeEnd.getText().toString().trim()).getTime();
                        if (eTime < sTime) {
                            ToastUtils.show(ChuQinActivity.this, "请选择正确的日期");
                            return;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    if (rlLead.getVisibility() == View.VISIBLE && "".equals(leadId)) {
                        ToastUtils.show(ChuQinActivity.this, "请选择审核领导");
                        return;
                    }

                    // The add slot is dropped before counting, so with two images and two uploaded
                    // addresses the sizes are 2 and 2 and the check passes.
                    if (imagePaths.contains(""))
                        imagePaths.remove("");
                    if (imagePaths.size() != uploadedUrls.size()) {
                        ToastUtils.show(ChuQinActivity.this, "图片上传中");
                        return;
                    }

                    // Only the two known type labels lead to a request; any other label ends the
                    // click without submitting.
                    if ("事假".equals(tvType.getText().toString())) {
                        submitLeave("http://203.0.113.10:8080/subway/appLeaveInfo/askForPersonalLeave");
                    } else if ("年假".equals(tvType.getText().toString())) {
                        submitLeave("http://203.0.113.10:8080/subway/appLeaveInfo/askForAnnualLeave");
                    }
                }
                break;

            case R.id.rl_qingjia_type:
                intent = new Intent();
                intent.setClass(ChuQinActivity.this, ChuqinTypeActivity.class);
                intent.putExtra("type", tvType.getText().toString().trim());
                // The type picker answers with result code 201 or 202, which onActivityResult
                // matches by result code rather than by this request code.
                startActivityForResult(intent, 101);
                break;

            case R.id.rl_start_time:
                showDatePicker(1);
                break;

            case R.id.rl_jia_lead:
                startActivityForResult(new Intent(ChuQinActivity.this, LeadActivity.class), 102);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on resultCode first; only result codes not listed here fall through to the
        // image handling by requestCode, and RESULT_CANCELED from any screen deletes the camera
        // file.
        switch (resultCode) {
            case Activity.RESULT_CANCELED: // 返回,删除照片文件
                // The cameraHelper file is preferred when cameraHelper is set; otherwise
                // photoFile, possibly restored in initData, is deleted.
                if (cameraHelper != null) {
                    File photo = cameraHelper.getFile();
                    if (photo != null && photo.exists())
                        photo.delete();
                } else if (photoFile != null && photoFile.exists()) {
                    photoFile.delete();
                }
                break;
            case 201:
            case 202:
                String type = data.getStringExtra("type");
                leaveTypeId = data.getIntExtra("typeId", 0);
                if (TextUtils.isEmpty(type)) {
                    tvType.setText("选择");
                } else {
                    tvType.setText(type);

                    //实时显示请假天数
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        long start = sdf.parse(timeStart.getText().toString().trim()).getTime();
                        long end = sdf.parse(timeEnd.getText().toString().trim()).getTime();
                        if (end >= start) {
                            // The count is inclusive and uses whole days: equal dates give 0 + 1 =
                            // 1, and an end one day (86,400,000 ms) later gives 1 + 1 = 2.
                            int days = (int) ((end - start) / 1000 / 60 / 60 / 24) + 1;
                            if ("选择".equals(tvType.getText().toString()) || "".equals(tvType.getText().toString())) {
                                ToastUtils.show(this,"请选择请假类型");
                                return;
                            }
                            requestLeaveDays(days);

                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 204:
            case 205:
                String leaderN = data.getStringExtra("lead");
                // The last character of the returned leader text is dropped before it is shown; an
                // empty text leaves the field unchanged.
                if (leaderN.length() > 0) {
                    String s = leaderN.substring(0, leaderN.length() - 1);
                    etLead.setText(s);
                }
                leadId = data.getStringExtra("leadId");
                break;
            default:
                switch (requestCode) {
                    case REQUEST_PICK_IMAGE://选择本地图片
                        // The add slot is removed, the new path is appended, and the slot is
                        // re-added only below nine entries: with eight images the ninth fills the
                        // grid and no slot returns.
                        String path = photoPicker.getSelectedPath(data);
                        imagePaths.remove("");
                        imagePaths.add(path);
                        lastImagePath = path;
                        selectedIndex = imagePaths.size() - 1;
                        if (imagePaths.size() < 9)
                            imagePaths.add("");
                        break;
                    case 4369://选择拍照图片
                        // An empty photo path returns early, skipping both the grid refresh and
                        // the upload.
                        String photoPath = photoPicker.getPhotoPath(photoFile, resultCode);
                        if (!"".equals(photoPath)) {
                            imagePaths.remove("");
                            imagePaths.add(photoPath);
                            selectedIndex = imagePaths.size()-1;
                            lastImagePath = photoPath;
                            if (imagePaths.size() < 9)
                                imagePaths.add("");
                        } else {
                            return;
                        }
                        break;
                    case REQUEST_PREVIEW_IMAGE://预览图片
                        // selectedIndex takes the deleted image's position and lastImagePath is
                        // set to "", so uploadImage removes the address at that position; the ""
                        // slot is removed and re-added so exactly one sits at the end.
                        String delPath = data.getStringExtra("path");
                        selectedIndex = imagePaths.indexOf(delPath);
                        lastImagePath = "";
                        imagePaths.remove(delPath);
                        imagePaths.remove("");
                        imagePaths.add("");
                        break;
                    default:
                        break;
                }
                // Every image change refreshes the grid and then uploads or removes the affected
                // entry.
                imageAdapter.notifyDataSetChanged();
                uploadImage(lastImagePath,selectedIndex);
                break;
        }
    }

    /**
     * Decodes an image, rotates it by its EXIF orientation, writes it as a JPEG at quality 50
     * beside the original, then uploads the result for its grid position.
     */
    private class CompressImageTask extends AsyncTask<String, Object, String> {

        private Activity activity;
        private int position;

        public CompressImageTask(Activity activity, int position) {
            this.activity = activity;
            this.position = position;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            return compressImage(params);
        }

        protected String compressImage(String... params) {
            String path = params[0];
            Bitmap source = BitmapFactory.decodeFile(path);
            // A file that cannot be decoded is returned unchanged, so the original path is
            // uploaded as is.
            if (source == null) {
                return path;
            }
            Bitmap bitmap = ImageUtils.rotateBitmap(source, ImageUtils.getExifRotation(path));
            // Output name: "/a/b.jpg" becomes "/a/b1.jpg", and "/a/b.png" becomes "/a/b.png1.jpg".
            File fd = new File(path.endsWith(".jpg") ? path.substring(0, path.length() - 4) + "1.jpg" : path + "1.jpg");
            try {
                BufferedOutputStream os = new BufferedOutputStream(new FileOutputStream(fd));
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, os);
                os.flush();
                os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return fd.toString();
        }

        @Override
        protected void onPostExecute(String result) {
            onImageCompressed(result);
        }

        /**
         * Runs on the UI thread via onPostExecute, where it starts the upload for the stored
         * position.
         */
        protected void onImageCompressed(String result) {
            super.onPostExecute(result);
            uploadImage(result,position);
        }
    }

    /**
     * 上传图片到服务器，路径为空时移除对应位置已上传的地址
     */
    private void uploadImage(String path,int position){

        if("".equals(path) && uploadedUrls.size()>position){
            uploadedUrls.remove(position);
        }else{
            OkGo.<LeaveImgBean>post("http://203.0.113.10:8080/subway/appLeaveInfo/uploadLeaveImage")
                    .tag(this)
                    .params("file", new File(path))
                    .params("uploadType", "2")
                    .headers("token", AppPrefs.getToken(this))
                    .headers("userId", AppPrefs.getUserId(this))
                    .execute(new LeaveImageUploadCallback(ChuQinActivity.this,ChuQinActivity.this,path,position));
        }
    }

    /**
     * 提交请假申请
     */
    private void submitLeave(String url){

        // The reason falls back to "" when the text is null; appointUserId is added only for
        // leader-level users; imageUrls carries uploadedUrls in position order.
        ArrayMap<String, Object> mm = new ArrayMap<>();
        mm.put("startDate", timeStart.getText().toString().trim());
        mm.put("endDate", timeEnd.getText().toString().trim());
        mm.put("number", etDays.getText().toString().trim());
        mm.put("reason", etReason.getText() == null ? "" : etReason.getText().toString());
        if (AppPrefs.isLeaderLevel(ChuQinActivity.this))
            mm.put("appointUserId", leadId);
        mm.put("imageUrls", uploadedUrls);
        String s = JsonUtils.toJson(mm);
        // The JSON body is posted with the stored token, and LeaveSubmitCallback handles the
        // reply.
        HttpRequests.postJsonWithToken(url, s, ChuQinActivity.this, AppPrefs.getToken(this), new LeaveSubmitCallback(this, ChuQinActivity.this));
    }

    /**
     * 时间选择器
     * @param order 1 开始日期，2 结束日期
     */
    private void showDatePicker(int order) {
        // The listener receives the order and the dialog, so it knows which date field to fill (1
        // start, 2 end).
        DatePickerDialog dialog = new DatePickerDialog(ChuQinActivity.this);
        dialog.setOnDateSelectedListener(new LeaveDatePickedListener(this, order, dialog));
        dialog.show();
    }

    /**
     * 请假天数
     */
    final void requestLeaveDays(int days) {
        // Sends the user id, both date texts and the day count, with type "5" for 事假 or "6" for
        // 年假; any other label sends no type.
        final ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("userId", AppPrefs.getUserId(this));
        map.put("startDate", timeStart.getText().toString());
        map.put("endDate", timeEnd.getText().toString());
        map.put("number", days + "");
        if ("事假".equals(tvType.getText().toString()))
            map.put("type", "5");
        if ("年假".equals(tvType.getText().toString()))
            map.put("type", "6");
        HttpRequests.postJsonWithToken("http://203.0.113.10:8080/subway/appLeaveInfo/askFoLeavePrepare", JsonUtils.toJson(map), ChuQinActivity.this, AppPrefs.getToken(this), new LeaveClassCallback(this, ChuQinActivity.this));
    }

    @Override
    protected void onDestroy() {
        // Both image lists are cleared and nulled after the base class has finished its own
        // teardown.
        super.onDestroy();
        imagePaths.clear();
        uploadedUrls.clear();
        imagePaths = null;
        uploadedUrls = null;
    }
}
