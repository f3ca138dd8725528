/*
 * Runs a maternity-leave form. It derives the leave length and end date from the start date, the
 * newborn count and the dystocia and abortion checkboxes, keeps a set of certificate photo slots
 * that matches those choices, and posts the form as JSON. photoPaths holds each slot's local image
 * path and certMap holds what compressImage writes back, both under the same slot names. photoKeys
 * fixes the order that grid positions index into. refreshPhotoSlots rebuilds all three and drops
 * any chosen photos. Submission runs submitLeave's field checks, then checkPhotos, then
 * requestLeave.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import java.util.Map;

public class ChanjiaActivity extends BaseSwipeBackActivity {

    /**
     * Request codes for photo results, matched against requestCode in onActivityResult; the camera
     * result is matched as 4369.
     */
    private static final int REQUEST_GALLERY = 2;
    private static final int REQUEST_CLEAR = 3;
    /**
     * Bundle key read in initData to get back the pending camera file, so a capture started before
     * the activity was recreated can still be read or deleted.
     */
    private static final String EXTRA_RESTORE_PHOTO = "extra_restore_photo";
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_startTime_chan)
    RelativeLayout startTime;
    @BindView(R.id.rl_num_chan)
    RelativeLayout rlNum;
    @BindView(R.id.tv_timeStart_chan)
    TextView tvStartDate;
    @BindView(R.id.tv_timeEnd_chan)
    TextView tvEndDate;
    @BindView(R.id.et_days_chan)
    TextView etDay;
    @BindView(R.id.et_num_chan)
    EditText etNum;
    @BindView(R.id.rb_nan_chan)
    CheckBox rbNan;
    @BindView(R.id.rb_lessApril_chan)
    CheckBox lessApril;
    @BindView(R.id.rb_bigApril_chan)
    CheckBox bigApril;

    @BindView(R.id.ll_material)
    LinearLayout material;
    @BindView(R.id.et_address_chan)
    EditText address;
    @BindView(R.id.et_hospital_chan)
    EditText hospital;
    @BindView(R.id.et_childrenName_chan)
    EditText childrenName;
    @BindView(R.id.et_childrenSex_chan)
    EditText childrenSex;
    @BindView(R.id.et_childrenDate_chan)
    EditText childrenDate;
    @BindView(R.id.et_name_chan)
    EditText name;
    @BindView(R.id.et_date_chan)
    EditText date;
    @BindView(R.id.selected_image_gridview)
    CustomGridView gridview;

    @BindView(R.id.ll_childer)
    LinearLayout llChilder;
    @BindView(R.id.rl_jia_lead)
    RelativeLayout rlLead;
    @BindView(R.id.et_lead)
    EditText etLead;

    private ImageTextAdapter adapter;
    private PhotoPicker photoPicker;
    /**
     * Slot name to local image path; an empty string marks a slot with no photo chosen. The grid
     * adapter is built on this map.
     */
    private HashMap<String, String> photoPaths = new HashMap<>();
    /**
     * Same slot names as photoPaths; refreshPhotoSlots fills it with empty values and
     * compressImage receives it to store each slot's result, and checkPhotos treats any empty
     * value as an image still being submitted.
     */
    private HashMap<String, String> certMap = new HashMap<>();
    /**
     * Slot names in HashMap key-set order, taken once per refresh; grid positions and "position"
     * extras are used as indexes into this list, so it must be rebuilt together with photoPaths.
     */
    private ArrayList<String> photoKeys;
    ProgressDialog progressDialog;
    /**
     * Grid position tapped last; a camera result is stored under photoKeys.get(selectedPosition)
     * because that result is read without a position extra.
     */
    private int selectedPosition = 0;
    /**
     * -1 until the first photo result; afterwards the slot index whose image is handed to
     * compressImage.
     */
    private int lastPosition = -1;
    private String lastPath = "";
    private File photoFile;
    private CameraFileHolder cameraFileHolder;
    /**
     * Refilled by collectPhotos with every slot value whose key contains "出生证明"; after checkPhotos
     * succeeds it holds certMap values and is sent as childBirthCertUrls.
     */
    private ArrayList<String> childCertUrls = new ArrayList<>();//新生儿出生证明
    /**
     * Approver id from the lead picker; empty means none chosen, which blocks submission while the
     * approver row is visible.
     */
    private String leaderId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chanjia;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityHelper.addActivity(this);
        if (savedInstanceState != null
                && savedInstanceState.containsKey(EXTRA_RESTORE_PHOTO)) {
            photoFile = (File) savedInstanceState.getSerializable(EXTRA_RESTORE_PHOTO);
        }
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitToolbar(this, toolbar);
        setupToolbar();
        setupViews();
    }

    private void setupViews() {
        // The start date defaults to today, and setLeaveDays derives the end date from this text,
        // so it must be set first.
        tvStartDate.setText(DateUtils.formatDate(System.currentTimeMillis()));
        // 128 is the base length that updateLeaveDays also uses when no box is ticked and there is
        // one newborn.
        setLeaveDays(128);
        // The adapter must exist before refreshPhotoSlots, which calls notifyDataSetChanged on it.
        adapter = new ImageTextAdapter(this, photoPaths, 1);
        gridview.setAdapter(adapter);
        refreshPhotoSlots();
        bindListeners();
    }

    private void bindListeners() {
        etNum.addTextChangedListener(new NumberTextWatcher(this));
        rbNan.setOnCheckedChangeListener(new ChanjiaCheckedListener(this));
        lessApril.setOnCheckedChangeListener(new LessAprilCheckListener(this));
        bigApril.setOnCheckedChangeListener(new BigAprilCheckListener(this));
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        title.setText("产假申请");
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        toolbar.setNavigationOnClickListener(new FinishClickListener(this));
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("提交");
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("数据加载中");
        photoPicker = PhotoPicker.create(this, progressDialog);
        // Only leader-level users see the approver row; its visibility later decides both whether
        // leaderId is required and whether appointUserId is sent.
        if (AppPrefs.isLeaderLevel(this)) {
            rlLead.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.rl_startTime_chan, R.id.rl_num_chan, R.id.tv_title_right, R.id.rl_jia_lead,
            R.id.et_childrenDate_chan, R.id.et_date_chan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_jia_lead:
                // The reply is recognised in onActivityResult by its result code 204 or 205, not
                // by this request code.
                startActivityForResult(new Intent(this, LeadActivity.class), 102);
                break;
            case R.id.rl_num_chan:
                // Puts the cursor after the existing digits before focusing, so tapping the row
                // lets the user keep typing.
                etNum.setSelection(etNum.getText().toString().length());
                etNum.requestFocus();
                break;
            case R.id.rl_startTime_chan:
                // The type tells DatePickerListener which row opened the picker: 1 start date, 2
                // child birth date, 3 the date field.
                showDatePicker(1);
                // show() returns before a date is picked, so this recomputes from the start date
                // currently displayed.
                updateLeaveDays();
                break;
            case R.id.et_childrenDate_chan:
                showDatePicker(2);
                break;
            case R.id.et_date_chan:
                showDatePicker(3);
                break;
            case R.id.tv_title_right:
                // Ignores a repeated tap within ClickUtils' interval so the request is not sent
                // twice.
                if (ClickUtils.isFastClick(view.getId())) return;
                submitLeave();
                break;
            default:
                break;
        }
    }

    /**
     * Checks in order and toasts the first failure: dates and day count present, approver chosen
     * if required, newborn count 1 to 9, and address, hospital, name and date filled. With neither
     * abortion box ticked, child fields and type-1 photos must be complete; with either ticked,
     * only type-2 photos are checked.
     */
    private void submitLeave() {
        if ("".equals(tvStartDate.getText().toString()) || "".equals(tvEndDate.getText().toString()) || "".equals(etDay.getText().toString())) {
            ToastUtils.show(this, "请输入正确的请假时间");
        } else {
            if (rlLead.getVisibility() == View.VISIBLE && "".equals(leaderId)) {
                ToastUtils.show(this, "请选择审核领导");
            } else {
                // "[1-9]" must match the whole text, so "0", "10" or an empty field fail; this
                // also keeps the Integer.parseInt in collectPhotos from throwing.
                if (etNum.getText().toString().matches("[1-9]")) {
                    if (!"".equals(address.getText().toString()) && !"".equals(hospital.getText().toString()) && !"".equals(name.getText().toString()) && !"".equals(date.getText().toString())) {
                        if ((!lessApril.isChecked()) && (!bigApril.isChecked())) {
                            if (!"".equals(childrenDate.getText().toString()) && !"".equals(childrenName.getText().toString()) && !"".equals(childrenSex.getText().toString())) {
                                if(checkPhotos(1)) {
                                    //提交
                                    requestLeave(1);
                                }
                            } else {
                                ToastUtils.show(this, "信息未填写完成");
                            }
                        }
                        if (lessApril.isChecked() || bigApril.isChecked()) {
                            if(checkPhotos(2)) {
                                //提交
                                requestLeave(2);
                            }
                        }
                    } else {
                        ToastUtils.show(this, "信息未填写完成");
                    }
                } else {
                    ToastUtils.show(this, "请输入正确数值");
                }
            }
        }
    }

    /**
     * num 1 is a birth and adds child details, the dystocia certificate when ticked, and the birth
     * certificate list; num 2 is an abortion and adds only its certificate. The Y/N flags are sent
     * in both cases.
     */
    private void requestLeave(int num) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("startDate", tvStartDate.getText().toString());
        params.put("endDate", tvEndDate.getText().toString());
        params.put("reason", "");
        if (rlLead.getVisibility() == View.VISIBLE) {
            // Sent only when the approver row is shown, matching the leaderId check in
            // submitLeave.
            params.put("appointUserId", leaderId);
        }
        params.put("number", etDay.getText().toString());
        params.put("quantitateNumber", etNum.getText().toString());
        params.put("address", address.getText().toString());
        params.put("hospitalName", hospital.getText().toString());
        params.put("partnerName", name.getText().toString());
        params.put("partnerBirthday", date.getText().toString());
        if (num == 1) {
            params.put("childName", childrenName.getText().toString());
            params.put("childSex", childrenSex.getText().toString());
            params.put("childBirthday", childrenDate.getText().toString());
            if (rbNan.isChecked()) {
                params.put("dystociaCertUrl", certMap.get("难产诊断证明"));
            }
            // childCertUrls was last filled from certMap by checkPhotos, so it holds processed
            // values rather than local paths.
            params.put("childBirthCertUrls", childCertUrls);
        }
        if (num == 2){
            params.put("abortionCertUrl",certMap.get("流产诊断证明"));
        }
        params.put("dystocia", rbNan.isChecked() ? "Y" : "N");
        params.put("abortionGt4month", bigApril.isChecked() ? "Y" : "N");//超过四个月的流产
        params.put("abortionIt4month", lessApril.isChecked() ? "Y" : "N");//不超过四个月的流产
        params.put("marriageCertUrl", certMap.get("本人结婚证"));
        // Posts the form as JSON with the stored token; SubmitCallback handles the reply.
        HttpRequests.postJsonWithToken("http://203.0.113.10:8080/subway/appLeaveInfo/askForMaternityLeave",
                JsonUtils.toJson(params), this, AppPrefs.getToken(this), new SubmitCallback(this, this));
    }

    /**
     * Three checks in order, each with its own toast: every photoPaths slot has a path (and, for
     * num 1, enough birth certificates), certMap has one entry per slot, and no certMap value is
     * still empty. The last call also leaves childCertUrls filled from certMap for requestLeave.
     */
    private boolean checkPhotos(int num) {
        boolean isOk = false;
        if (!collectPhotos(num, photoPaths)) {
            ToastUtils.show(this, "图片信息未提交完全");
        } else {
            if (collectPhotos(num, photoPaths) && (certMap.size() != photoKeys.size())) {
                ToastUtils.show(this, "图片信息提交中");
            } else {
                if (!collectPhotos(num, certMap)) {
                    ToastUtils.show(this, "图片信息提交中");
                } else {
                    isOk = true;
                }
            }
        }
        return isOk;
    }

    /**
     * Returns false if any slot value in map is empty, or, for num 1, if there are fewer
     * birth-certificate slots than newborns. It also refills childCertUrls, so the last map passed
     * wins. Example: 2 newborns give "子女出生证明" and "出生证明(2)", both containing "出生证明", so the count
     * is 2 and passes.
     */
    private boolean collectPhotos(int num, Map<String, String> map) {
        childCertUrls.clear();
        boolean isAllSelect = true;
        for (int i = 0; i < photoKeys.size(); i++) {
            // A key absent from map yields null, which does not equal "" and so counts as filled.
            if ("".equals(map.get(photoKeys.get(i)))) isAllSelect = false;
            if (photoKeys.get(i).indexOf("出生证明") != -1) {
                //出生证明
                childCertUrls.add(map.get(photoKeys.get(i)));
            }
        }
        //出生证明小于新生儿数量提交失败
        if ((1 == num) && (childCertUrls.size() < Integer.parseInt(etNum.getText().toString()))) {
            isAllSelect = false;
        }
        return isAllSelect;
    }

    /**
     * Leave length: 15 days for the first abortion box, 42 for the second, otherwise 128, or 143
     * with dystocia, plus 15 per extra newborn. Example: dystocia with 3 newborns gives 143 + (3 -
     * 1) * 15 = 173.
     */
    final void updateLeaveDays() {
        if (lessApril.isChecked()) {
            setLeaveDays(15);
        } else if (bigApril.isChecked()) {
            setLeaveDays(42);
        } else {
            int days = 128;
            if (rbNan.isChecked()) {
                days = 143;
            }
            // An empty count skips the extra days instead of reaching Integer.parseInt;
            // non-numeric text would still throw.
            if (!"".equals(etNum.getText().toString()) && (Integer.parseInt(etNum.getText().toString()) > 1)) {
                //新生儿双胞胎每加一个加15天
                days += (Integer.parseInt(etNum.getText().toString()) - 1) * 15;
                // Rebuilds the slots so extra birth certificates appear, which also discards
                // photos already chosen.
                refreshPhotoSlots();
            }
            setLeaveDays(days);
        }
    }

    /**
     * Passes days - 1 so the start date counts as day one: 128 days ends 127 days after the start.
     * Also writes the day count shown on the form.
     */
    private void setLeaveDays(int days) {
        if (tvStartDate.getText() != null) {
            tvEndDate.setText(DateUtils.addDays(this, tvStartDate.getText()
                    .toString(), days - 1));
            etDay.setText(days + "");
        }
    }

    private void showDatePicker(int type) {
        DatePickerDialog picker = new DatePickerDialog(this);
        picker.setOnDateSelectedListener(new DatePickerListener(this, type));
        picker.show();
    }

    /**
     * Rebuilds the required slots, always including "本人结婚证". Either abortion box gives one
     * "流产诊断证明"; otherwise the slots are "子女出生证明", plus "难产诊断证明" with dystocia, plus "出生证明(2)" to
     * "出生证明(n)" for n newborns. Every previous path and result is dropped.
     */
    final void refreshPhotoSlots() {
        photoPaths.clear();
        certMap.clear();

        photoPaths.put("本人结婚证", "");
        //流产选择流产诊断证明
        if (lessApril.isChecked() || bigApril.isChecked()) {
            photoPaths.put("流产诊断证明", "");
        } else {
            photoPaths.put("子女出生证明", "");
            if (rbNan.isChecked()) {
                photoPaths.put("难产诊断证明", "");
            }
            //新生儿数目大于1才会出现更多的出生证明（双胞胎）
            if (etNum.getText() != null && !"".equals(etNum.getText().toString()) && Integer.parseInt(etNum.getText().toString()) > 1) {
                for (int i = 2; i <= Integer.parseInt(etNum.getText().toString()); i++) {
                    photoPaths.put("出生证明" + "(" + i + ")", "");
                }
            }
        }
        // certMap gets the same keys with empty values, so checkPhotos can compare sizes and
        // detect unfinished images.
        certMap.putAll(photoPaths);
        // HashMap order is not insertion order, so slot order can differ from the puts above;
        // positions stay consistent because all lookups index this one list.
        photoKeys = new ArrayList<>(photoPaths.keySet());
        adapter.notifyDataSetChanged();
    }

    @OnItemClick(R.id.selected_image_gridview)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectedPosition = position;
        photoPicker.showPhotoDialog(position);
    }

    /**
     * Result codes are checked first: a cancel deletes the pending camera file and stops, and 204
     * or 205 are treated as the approver picker's reply whatever the request was. Otherwise the
     * request code selects camera, clear or gallery handling, the slot is updated, and its image
     * goes to compressImage.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String path;
        switch (resultCode) {
            case Activity.RESULT_CANCELED:
                if (cameraFileHolder != null) {
                    File file = cameraFileHolder.getFile();
                    if (file != null && file.exists()) {
                        file.delete();
                    }
                } else {
                    if (photoFile != null && photoFile.exists()) {
                        photoFile.delete();
                    }
                }
                return;
            case 204:
            case 205:
                String leads = data.getStringExtra("lead");
                // Drops the final character of the names text before showing it; an empty string
                // is left unshown.
                if (leads.length() > 0) {
                    etLead.setText(leads.substring(0, leads.length() - 1));
                }
                leaderId = data.getStringExtra("leadId");
                return;
        }
        switch (requestCode) {
            case 4369:
                path = photoPicker.getPhotoPath(photoFile, resultCode);
                // An empty path means no photo came back; returning here skips the grid refresh
                // and compression.
                if (!"".equals(path)) {
                    photoPaths.put(photoKeys.get(selectedPosition), path);
                    lastPosition = selectedPosition;
                    lastPath = path;
                } else {
                    return;
                }
                break;
            case REQUEST_CLEAR:
                int deleteIndex = data.getIntExtra("position", 0);
                // Clearing stores an empty path, so the slot fails the next checkPhotos until a
                // new photo is chosen.
                photoPaths.put(photoKeys.get(deleteIndex), "");
                lastPosition = deleteIndex;
                lastPath = "";
                break;
            case REQUEST_GALLERY:
                path = photoPicker.getSelectedPath(data);
                int position = data.getIntExtra("position", 0);
                photoPaths.put(photoKeys.get(position), path);
                lastPosition = position;
                lastPath = path;
                break;
            default:
                break;
        }
        adapter.notifyDataSetChanged();
        // Compresses the last changed slot, passing certMap and that slot's key so the result is
        // stored there.
        if (-1 != lastPosition) {
            photoPicker.compressImage(lastPath, certMap, photoKeys.get(lastPosition), photoPaths, adapter);
        }
    }

    /**
     * Releases the photo state; photoKeys is non-null here because setupViews always calls
     * refreshPhotoSlots.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        photoPaths.clear();
        photoPaths = null;
        certMap.clear();
        certMap = null;
        photoKeys.clear();
        photoKeys = null;
    }
}
