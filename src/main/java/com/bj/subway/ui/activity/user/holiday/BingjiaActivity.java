/*
 * Builds and submits a sick-leave request. The user picks start and end dates, enters the day
 * count, reason and hospital, may choose an approving leader, and attaches photos grouped by
 * document type. Photos live in imageLists, one list per type, and each list ends with an empty
 * placeholder entry. Tapping an entry either opens the photo dialog or a preview screen, and the
 * results come back through onActivityResult, which edits imageLists and passes the chosen path to
 * CompressImageTask for rotation, recompression and upload into uploadedUrls. On submit,
 * validateInput checks the form and submitLeave posts the text fields plus the uploaded URL lists
 * as JSON.
 */
package com.bj.subway.ui.activity.user.holiday;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.subway.R;
import com.bj.subway.http.HttpRequests;
import com.bj.subway.ui.activity.clock.ImageSelectPreviewActivity;
import com.bj.subway.ui.select.FolderGridAdapter;
import com.bj.subway.ui.base.BaseSwipeBackActivity;
import com.bj.subway.ui.dialog.DatePickerDialog;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.utils.ClickUtils;
import com.bj.subway.utils.DateUtils;
import com.bj.subway.utils.ImageUtils;
import com.bj.subway.utils.JsonUtils;
import com.bj.subway.utils.StatusBarUtils;
import com.bj.subway.utils.ToastUtils;
import com.bj.subway.widget.MyListView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BingjiaActivity extends BaseSwipeBackActivity implements FolderGridAdapter.OnItemSelectedListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.type)
    TextView tvType;
    @BindView(R.id.arrow_type)
    ImageView arrowType;
    @BindView(R.id.time_start)
    TextView timeStart;
    @BindView(R.id.time_end)
    TextView timeEnd;
    @BindView(R.id.et_days)
    TextView etDay;
    @BindView(R.id.et_why)
    EditText etWhy;
    @BindView(R.id.et_hospital)
    EditText etHospital;
    @BindView(R.id.lv_img)
    MyListView rvImg;
    @BindView(R.id.rl_jia_lead)
    RelativeLayout rlLead;
    @BindView(R.id.et_lead)
    EditText etLead;

    /**
     * Photo paths per document type. The adapter and CompressImageTask share this same map object,
     * so their edits show up here. Each list starts as a single "" placeholder, and new paths are
     * inserted before it so the placeholder stays last.
     */
    private HashMap<String, List<String>> imageLists = new HashMap<>();

    private FolderGridAdapter adapter;
    ProgressDialog progressDialog;
    /**
     * Child index of the most recently tapped photo, set in onItemSelected and later passed to
     * updateImage.
     */
    private int position = 0;
    /**
     * Key of the group that was tapped last; onActivityResult uses it to choose which list to
     * edit.
     */
    private String currentDocType = "";
    /**
     * Path produced by the latest image result. It is reset to "" after a delete so that
     * updateImage skips the upload.
     */
    private String currentImagePath = "";
    /**
     * Copy of imageLists' key order taken in initDocTypes. Its size sets the upload count that
     * validateInput requires.
     */
    private ArrayList<String> docTypes;

    private PhotoPicker photoHelper;
    /**
     * Handed to photoHelper.getPhotoPath when a result with request code 4369 arrives.
     */
    private File photoFile;

    /**
     * Request codes that let onActivityResult tell preview results apart; the preview screen is
     * started with REQUEST_DELETE_IMAGE.
     */
    private static final int REQUEST_REPLACE_IMAGE = 2;
    private static final int REQUEST_DELETE_IMAGE = 3;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bing;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitToolbar(this, toolbar);
        // setupHeader must run before initContent, because initToolbar creates progressDialog and
        // photoHelper, which the image handling uses later.
        setupHeader();
        initContent();
    }

    private void setupHeader() {
        initToolbar();
        // The leave type is fixed, so its selector arrow is hidden and the label is aligned to the
        // right edge.
        arrowType.setVisibility(View.GONE);
        tvType.setText("病假");
        tvType.setGravity(66);
        ((RelativeLayout.LayoutParams) tvType.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_RIGHT, R.id.tv_type);
        // The leader row is shown only to leader-level users. Its visibility later decides whether
        // validateInput demands a leadId and whether submitLeave sends appointUserId.
        if (AppPrefs.isLeaderLevel(this)) {
            rlLead.setVisibility(View.VISIBLE);
        }
    }

    private void initContent() {
        // Both dates default to today as DateUtils strings, and they are sent as plain text.
        timeStart.setText(DateUtils.formatDate(System.currentTimeMillis()));
        timeEnd.setText(DateUtils.formatDate(System.currentTimeMillis()));
        // The adapter starts on an empty map; initDocTypes fills it and then notifies the adapter.
        adapter = new FolderGridAdapter(this, imageLists, 0);
        rvImg.setAdapter(adapter);
        initDocTypes();
    }

    /**
     * Uploaded URLs per document type, filled through ImageUtils.uploadImageList by
     * CompressImageTask. Its entry count is checked in validateInput, and its lists are sent on
     * submit.
     */
    private HashMap<String, List<String>> uploadedUrls = new HashMap<>();

    /**
     * Submit is debounced per view id by ClickUtils.isFastClick. The date rows pass 1 for start
     * and 2 for end to the picker listener, and the leader row's result returns to
     * onActivityResult with result code 204 or 205.
     */
    @OnClick({R.id.tv_title_right, R.id.rl_start_time, R.id.rl_end_time, R.id.rl_jia_lead})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_right:
                if (!ClickUtils.isFastClick(R.id.tv_title_right)) {
                    validateInput();
                }
                break;
            case R.id.rl_start_time:
                showApproverDialog(1);
                break;
            case R.id.rl_end_time:
                showApproverDialog(2);
                break;
            case R.id.rl_jia_lead:
                startActivityForResult(new Intent(this, LeadActivity.class), 0x66);
                break;
        }
    }

    /**
     * Has three branches. When the dept type is "5" and xzjb is neither "1" nor "2", only the
     * dates, days and reason must be filled, and submission follows with no further checks.
     * Otherwise the hospital is also required. After that, the day count must be digits, a leadId
     * must be chosen when the leader row is visible, and uploadedUrls must hold at least
     * docTypes.size() - 1 keys. With five types, at least four types must have upload entries.
     */
    private void validateInput() {
        if ("5".equals(AppPrefs.getDeptType(this))
                && !("1".equals(AppPrefs.getXzjb(this)) || "2".equals(AppPrefs.getXzjb(this)))) {
            if ("".equals(timeStart.getText().toString()) || "".equals(timeEnd.getText().toString()) || "".equals(etDay.getText().toString()) || "".equals(etWhy.getText().toString())) {
                ToastUtils.show(this, "信息未填写完成");
                return;
            }
        } else if ("".equals(timeStart.getText().toString()) || "".equals(timeEnd.getText().toString()) || "".equals(etDay.getText().toString()) || "".equals(etWhy.getText().toString()) || "".equals(etHospital.getText().toString())) {
            ToastUtils.show(this, "信息未填写完成");
            return;
        } else {
            if (!PhotoPicker.isDigits(etDay.getText().toString().trim())) {
                ToastUtils.show(this, "请假天数为整数");
                return;
            }
            if (rlLead.getVisibility() == View.VISIBLE && "".equals(leadId)) {
                ToastUtils.show(this, "请选择审核领导");
                return;
            }
            if (uploadedUrls.size() < docTypes.size() - 1) {
                ToastUtils.show(this, "请查看图片是否提交完整");
                return;
            }
        }
        submitLeave();
    }

    /**
     * Returns true at once when the "单据" list is absent, empty or holds only the "" placeholder.
     * Otherwise it returns false for the first type whose uploaded list is missing, empty or
     * contains "", and true if every type passes.
     */
    private boolean isAllImagesFilled(Map<String, List<String>> uploadedUrls) {
        for (int i = 0; i < docTypes.size(); i++) {
            if (imageLists.get("单据") == null || imageLists.get("单据").size() == 0)
                return true;
            if (imageLists.get("单据") != null && imageLists.get("单据").size() == 1 && "".equals(imageLists.get("单据").get(0)))
                return true;
            List<String> list = uploadedUrls.get(docTypes.get(i));
            if (list == null || list.size() <= 0) {
                return false;
            }
            if (list != null && list.size() >= 1 && list.contains("") && list.size() - 1 == 0) {
                return false;
            }
            for (int j = 0; j < list.size(); j++) {
                if ("".equals(list.get(j))) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Lists from uploadedUrls are put in as-is, so a type with no upload contributes a null value.
     * The response is handled by BingjiaSubmitCallback.
     */
    private void submitLeave() {
        ArrayMap<String, Object> params = new ArrayMap<>();

        params.put("startDate", timeStart.getText().toString());
        params.put("endDate", timeEnd.getText().toString());
        params.put("number", etDay.getText().toString());
        params.put("hospital", etHospital.getText().toString());
        String reason = "".equals(etWhy.getText().toString()) ? "" : etWhy.getText().toString();
        params.put("reason", reason);

        params.put("diagnosisCertUrls", uploadedUrls.get("诊断证明"));
        params.put("registFormUrls", uploadedUrls.get("挂号单"));
        params.put("recipeUrls", uploadedUrls.get("处方"));
        params.put("expendReceiptUrls", uploadedUrls.get("费用收据"));
        params.put("documentUrls", uploadedUrls.get("单据"));

        // appointUserId is sent only when the leader row is shown, matching the check in
        // validateInput.
        if (rlLead.getVisibility() == View.VISIBLE) {
            params.put("appointUserId", leadId);
        }

        HttpRequests.postJsonWithToken("http://203.0.113.10:8080/subway/appLeaveInfo/askForSickLeave", JsonUtils.toJson(params), this, AppPrefs.getToken(this), new BingjiaSubmitCallback(this, this));
    }

    /**
     * Dispatches on resultCode first. A cancel returns without changes, and 204 or 205 comes from
     * the leader picker. Any other result is routed by requestCode and ends in updateImage with
     * the activity-level position and currentImagePath.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case Activity.RESULT_CANCELED:
                return;
            case 204:
            case 205:
                //审核领导
                String lead = data.getStringExtra("lead");
                // The last character of the returned string is dropped before display, so a
                // five-character value shows its first four.
                if (lead.length() > 0) {
                    lead = lead.substring(0, lead.length() - 1);
                    etLead.setText(lead);
                }
                // leadId is stored even when the lead text was empty.
                leadId = data.getStringExtra("leadId");
                break;
            default:
                switch (requestCode) {
                    case REQUEST_REPLACE_IMAGE:
                        if (data != null) {
                            int position = data.getIntExtra("position", 0);
                            ArrayList<String> xiuChengList = data.getStringArrayListExtra("select_result");
                            List<String> currentImages = imageLists.get(currentDocType);
                            // When the tapped slot is not the trailing placeholder, the old path
                            // is replaced in place. For example, ["a","b",""] at position 1
                            // becomes ["a",new,""]. At the placeholder slot nothing is removed, so
                            // ["a","b",""] at position 2 becomes ["a","b",new,""].
                            if (position != currentImages.size() - 1)
                                currentImages.remove(position);
                            currentImages.add(position, xiuChengList.get(0));
                            imageLists.put(currentDocType, currentImages);
                            adapter.notifyDataSetChanged();
                            currentImagePath = xiuChengList.get(0);
                        } else {
                            return;
                        }
                        break;
                    case REQUEST_DELETE_IMAGE:
                        if (data != null) {
                            String path = data.getStringExtra("path");
                            List<String> currentImages = imageLists.get(currentDocType);
                            // Keeps uploadedUrls aligned with imageLists by index. The uploaded
                            // URL at the deleted path's index is removed only if that index exists
                            // and holds a non-empty string. The empty currentImagePath then makes
                            // updateImage do nothing.
                            if (uploadedUrls != null && uploadedUrls.get(currentDocType) != null && currentImages.indexOf(path) >= 0 && uploadedUrls.get(currentDocType).size() > currentImages.indexOf(path)
                                    && uploadedUrls.get(currentDocType).get(currentImages.indexOf(path)) != null && !"".equals(uploadedUrls.get(currentDocType).get(currentImages.indexOf(path)))) {
                                uploadedUrls.get(currentDocType).remove(currentImages.indexOf(path));
                            }
                            currentImages.remove(path);
                            imageLists.put(currentDocType, currentImages);
                            adapter.notifyDataSetChanged();
                            currentImagePath = "";
                        } else {
                            return;
                        }
                        break;
                    case 4369:
                        String path = photoHelper.getPhotoPath(photoFile, resultCode);
                        if (!"".equals(path)) {
                            List<String> currentImages = imageLists.get(currentDocType);
                            // The new photo goes in just before the placeholder. If the user
                            // tapped the placeholder at index 1 of ["a",""], the list becomes
                            // ["a",p,""], and position 1 still points at p for the upload.
                            currentImages.add(currentImages.size() - 1, path);
                            imageLists.put(currentDocType, currentImages);
                            adapter.notifyDataSetChanged();
                            currentImagePath = path;
                        } else {
                            return;
                        }
                        break;
                    default:
                        break;
                }
                updateImage(position, currentImagePath, currentDocType);
                break;
        }
    }

    //照片 替换
    @Override
    public void onItemSelected(int parentPosition, int childPosition) {
        // parentPosition is turned into a key by indexing the HashMap's key-set order, the same
        // order docTypes was built from.
        ArrayList<String> key = new ArrayList<>(imageLists.keySet());
        List<String> paths = imageLists.get(key.get(parentPosition));
        currentDocType = key.get(parentPosition);
        position = childPosition;
        // The preview receives the whole list, including the trailing placeholder. The cast holds
        // because initDocTypes creates every list as an ArrayList.
        if (TextUtils.isEmpty(paths.get(childPosition))) {
            //最后一项和空（只有说明文字）
            photoHelper.showPhotoDialog(childPosition);
        } else {
            Intent intent1 = new Intent();
            intent1.setClass(this, ImageSelectPreviewActivity.class);
            intent1.putStringArrayListExtra("path", (ArrayList<String>) imageLists.get(currentDocType));
            intent1.putExtra("flag", 0);
            intent1.putExtra("position", position);
            startActivityForResult(intent1, REQUEST_DELETE_IMAGE);
        }
    }

    /**
     * Raw AsyncTask that works on the activity's shared maps and adapter by reference.
     * doInBackground compresses the file on a worker thread, and onPostExecute starts the upload
     * on the UI thread.
     */
    class CompressImageTask extends AsyncTask {
        private Activity activity;
        private ProgressDialog dialog;
        private HashMap<String, List<String>> imageLists;
        private FolderGridAdapter adapter;
        private HashMap<String, List<String>> uploadedUrls;
        private String docType;
        private int position;

        public CompressImageTask(Activity activity, ProgressDialog dialog, HashMap<String, List<String>> imageLists, FolderGridAdapter adapter, HashMap<String, List<String>> uploadedUrls, String docType, int position) {
            this.activity = activity;
            this.dialog = dialog;
            this.imageLists = imageLists;
            this.adapter = adapter;
            this.uploadedUrls = uploadedUrls;
            this.docType = docType;
            this.position = position;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // execute passes a String[] as its varargs array, so the cast to String[] holds.
            return compressImage((String[]) params);
        }

        @Override
        protected void onPostExecute(Object o) {
            uploadCompressed((String) o);
        }

        /**
         * Reads the EXIF rotation, decodes and rotates the bitmap, then writes a quality-80 JPEG
         * next to the original: "x.jpg" becomes "x1.jpg" and "x.png" becomes "x.png1.jpg". If
         * decoding fails, the original path is returned. If writing fails, the stack trace is
         * printed and the new file's path is still returned.
         */
        protected String compressImage(String... strings) {
            String absolutePath = strings[0];
            int degree = ImageUtils.getExifRotation(absolutePath);
            Bitmap oldImg = BitmapFactory.decodeFile(absolutePath);
            if (oldImg == null) {
                return absolutePath;
            }
            Bitmap newImage = ImageUtils.rotateBitmap(oldImg, degree);
            File file = new File(absolutePath.endsWith(".jpg") ? absolutePath.substring(0, absolutePath.length() - 4) + "1.jpg" : absolutePath + "1.jpg");
            FileOutputStream fos;
            try {
                fos = new FileOutputStream(file);
                BufferedOutputStream bos = new BufferedOutputStream(fos);
                newImage.compress(Bitmap.CompressFormat.JPEG, 80, bos);
                bos.flush();
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return file.toString();
        }

        /**
         * Runs from onPostExecute, so ImageUtils.uploadImageList is called on the UI thread with
         * the same docType and position the task was built with.
         */
        protected void uploadCompressed(String tempPath) {
            super.onPostExecute(tempPath);
            ImageUtils.uploadImageList(activity, dialog, imageLists, adapter, tempPath, uploadedUrls, docType, position);
        }
    }

    //上传照片
    private void updateImage(int position, String path, String docType) {
        // An empty path, as after a delete, does nothing. Any other path starts a
        // CompressImageTask under currentDocType at the given child position.
        if (!"".equals(path)) {
            if ("".equals(path) && uploadedUrls.containsKey(docType)) {
                List<String> mList = uploadedUrls.get(docType);
                mList.remove(this.position);
                uploadedUrls.put(currentDocType, mList);
            } else {
                new CompressImageTask(this, progressDialog, imageLists, adapter, uploadedUrls, currentDocType, position).execute
                        (new String[]{path});
            }
        }
    }

    /**
     * Creates five document types, each holding only the "" placeholder. docTypes is copied from
     * the key set after all puts, so it follows HashMap order, not insertion order. The listener
     * is attached last.
     */
    private void initDocTypes() {
        ArrayList<String> mList1 = new ArrayList<>();
        mList1.add("");
        imageLists.put("诊断证明", mList1);
        ArrayList<String> mList2 = new ArrayList<>();
        mList2.add("");
        imageLists.put("挂号单", mList2);
        ArrayList<String> mList3 = new ArrayList<>();
        mList3.add("");
        imageLists.put("处方", mList3);
        ArrayList<String> mList4 = new ArrayList<>();
        mList4.add("");
        imageLists.put("费用收据", mList4);
        ArrayList<String> mList5 = new ArrayList<>();
        mList5.add("");
        imageLists.put("单据", mList5);
        docTypes = new ArrayList(imageLists.keySet());
        adapter.notifyDataSetChanged();
        adapter.setListener(this);
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        title.setText("病假申请");
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        toolbar.setNavigationOnClickListener(new BingjiaBackClickListener(this));
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("提交");
        // progressDialog and photoHelper are created here and shared by the photo dialog and the
        // upload tasks.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("数据加载中");
        photoHelper = PhotoPicker.create(this, progressDialog);
    }

    private void showApproverDialog(final int type) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(this);
        // Opens a date picker; the listener gets the row type and the dialog itself.
        datePickerDialog.setOnDateSelectedListener(new BingjiaDatePickListener(this, type, datePickerDialog));
        datePickerDialog.show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The maps are cleared before being nulled, which also empties them for the adapter and
        // any running task that holds the same objects.
        imageLists.clear();
        imageLists = null;
        uploadedUrls.clear();
        uploadedUrls = null;
        docTypes.clear();
        docTypes = null;
    }

    /**
     * Stays "" until the leader picker returns; validateInput treats "" as no leader chosen.
     */
    private String leadId = "";
}
