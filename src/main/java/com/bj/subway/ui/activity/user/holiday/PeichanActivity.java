/*
 * Collects a leave application with a fixed 15-day range, child and partner details, and two
 * required certificate images, then posts it as JSON. initData runs initViews first, because
 * initToolbar creates the progress dialog and PhotoPicker there, and only then fills in dates and
 * image slots. Grid taps open PhotoPicker's dialog. The results come back through
 * onActivityResult, which records local paths in imageUrls and has PhotoPicker compress them into
 * uploadedImages. The submit button checks text fields, the leader choice and both image maps
 * before submitApplication sends everything with the saved token.
 */
package com.bj.subway.ui.activity.user.holiday;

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
import java.util.Map;

/**
 * 陪产假
 */

public class PeichanActivity extends BaseSwipeBackActivity {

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
    @BindView(R.id.time_end_arrow)
    ImageView timeEndArrow;
    @BindView(R.id.et_days)
    TextView etDay;
    @BindView(R.id.rl_why)
    RelativeLayout why;
    @BindView(R.id.et_why)
    EditText etWhy;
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

    //选图
    private PhotoPicker uploadHelper;
    private CameraFileHolder cameraFileHolder;
    private ImageTextAdapter adapter;
    private File photoFile;

    private ArrayList<String> imageKeys = new ArrayList<>();
    /**
     * Local path for each slot name, where "" means no image is chosen yet. It is given to
     * ImageTextAdapter and rewritten by onActivityResult.
     */
    private HashMap<String, String> imageUrls = new HashMap<>();//本地图片路径

    /**
     * Slot names in the order used to turn a grid position into a map key. initImageSlots rebuilds
     * it from the key set of imageUrls.
     */
    private ArrayList<String> imageTypeKeys = new ArrayList<>();
    /**
     * Upload result for each slot name, starting as "" for every slot. It is passed to
     * uploadHelper.compressImage, and submitApplication reads the certificate URLs from it.
     */
    private HashMap<String, String> uploadedImages = new HashMap<>();

    private static final String EXTRA_RESTORE_PHOTO = "extra_restore_photo";

    /**
     * Grid position of the last tapped slot. Only the 4369 result uses it, because that branch
     * reads no position from the returned intent.
     */
    private int clickedPosition = 0;
    /**
     * Stays -1 until a result names a slot. After that it keeps the last slot, and every later
     * result that reaches the end of onActivityResult compresses selectedImagePath for that slot
     * again.
     */
    private int selectedPosition = -1;
    private String selectedImagePath = "";
    /**
     * Stays "" until a lead result arrives. When the leader row is visible, the submit check
     * treats "" as no leader chosen.
     */
    private String leadId = "";//领导id

    /**
     * Compared with requestCode in onActivityResult: 2 means a picked image and 3 a deletion, and
     * both name their slot through the "position" extra.
     */
    private static final int REQUEST_PICK_IMAGE = 2;

    private static final int REQUEST_DELETE_IMAGE = 3;  //删除

    /**
     * Returns false if any slot name in imageTypeKeys maps to "". A name absent from the map reads
     * as null and does not clear the flag. It walks the first map.size() names, so the map must
     * not hold more entries than imageTypeKeys. For example, one slot holding a path and the other
     * holding "" gives false.
     */
    private boolean allValuesFilled(Map<String, String> map) {

        boolean flag = true;

        for (int i = 0; i < map.size(); i++) {

            String name = imageTypeKeys.get(i);

            if ("".equals(map.get(name))) {

                flag = false;

            }
        }

        return flag;
    }

    /**
     * 提交数据
     */
    private void submitApplication() {

        Map<String, Object> param = new ArrayMap<>();

        param.put("startDate", timeStart.getText().toString());

        param.put("endDate", timeEnd.getText().toString());

        param.put("number", etDay.getText().toString());

        // reason is always sent empty, to match the reason row that initViews hides.
        param.put("reason", "");

        // appointUserId is sent only when the leader row is shown. In that case the submit check
        // has already made sure leadId is not "".
        if (rlLead.getVisibility() == View.VISIBLE) {

            param.put("appointUserId", leadId);
        }

        param.put("address", address.getText().toString());

        param.put("hospitalName", hospital.getText().toString());

        param.put("childName", childrenName.getText().toString());

        param.put("childSex", childrenSex.getText().toString());

        param.put("childBirthday", childrenDate.getText().toString());

        param.put("partnerName", name.getText().toString());

        param.put("partnerBirthday", date.getText().toString());

        // Both certificate URLs are looked up by the slot names created in initImageSlots, and the
        // submit check has made sure neither is "".
        param.put("childBirthCertUrl", uploadedImages.get("子女出生证明"));

        param.put("marriageCertUrl", uploadedImages.get("本人结婚证"));

        // Posts the map as JSON together with the token saved in AppPrefs, and
        // PeichanSubmitCallback receives the reply.
        HttpRequests.postJsonWithToken("http://203.0.113.1:8080/subway/appLeaveInfo/askForPaternityLeave",
                JsonUtils.toJson(param),
                this, AppPrefs.getToken(this),
                new PeichanSubmitCallback(this,this));
    }

    /**
     * Sets the end date to the start date shifted by days - 1 and shows days as the count. This
     * makes the start the first day, so 15 days gives an offset of 14. The start text must hold a
     * date that DateUtils.addDays can read.
     */
    void setLeaveDays(int days) {
        if (timeStart.getText() != null) {
            timeEnd.setText(DateUtils.addDays(PeichanActivity.this,timeStart.getText().toString(), days - 1));
            etDay.setText(days + "");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_peichan;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityHelper.addActivity(this);
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitToolbar(this,toolbar);

        // initViews must come first: its initToolbar call creates progressDialog and uploadHelper,
        // which photo handling needs later.
        initViews();

        initData();
    }

    private void initViews() {
        initToolbar();

        //顶部布局修改
        arrowType.setVisibility(View.GONE);
        // The leave type is fixed, so its selector arrow is hidden and the label text is set
        // directly.
        tvType.setText("陪产假");
        tvType.setGravity(66);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tvType.getLayoutParams();
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, R.id.tv_type);
        // setLeaveDays sets the end date and the day count, so the end-date arrow is hidden and
        // the count cannot take focus.
        timeEndArrow.setVisibility(View.GONE);
        etDay.setFocusable(false);

        why.setVisibility(View.GONE);

        // Only leader-level users see the leader row. Its visibility later decides both the leadId
        // check and whether appointUserId is sent.
        if (AppPrefs.isLeaderLevel(this)) {

            rlLead.setVisibility(View.VISIBLE);

        }

    }

    private void initData(){
        // The start date defaults to the current time formatted by DateUtils, and the fixed 15-day
        // length fills in the end date and count.
        timeStart.setText(DateUtils.formatDate(System.currentTimeMillis()));
        setLeaveDays(15);
        adapter = new ImageTextAdapter(this, imageUrls, 1);
        gridview.setAdapter(adapter);
        // Runs after the adapter is set, because initImageSlots fills imageUrls and then calls
        // notifyDataSetChanged on it.
        initImageSlots();
    }

    @OnClick({R.id.tv_title_right,R.id.rl_start_time,R.id.et_childrenDate_chan,R.id.et_date_chan,R.id.rl_jia_lead})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            // Checks run in this order: the fast-click guard, every text field non-empty, a leader
            // chosen when the row is shown, a local image in every slot, then an upload result in
            // every slot. The first failure shows its toast and nothing is sent.
            case R.id.tv_title_right:

                // A true result from ClickUtils.isFastClick for this id drops the tap.
                if (ClickUtils.isFastClick(R.id.tv_title_right)) {

                    return;

                }

                if (!"".equals(timeStart.getText().toString()) && !"".equals(timeEnd.getText().toString())
                        && !"".equals(etDay.getText().toString()) && !"".equals(address.getText().toString())
                        && !"".equals(hospital.getText().toString())
                        && !"".equals(childrenDate.getText().toString())
                        && !"".equals(childrenName.getText().toString())
                        && !"".equals(childrenSex.getText().toString())
                        && !"".equals(name.getText().toString())
                        && !"".equals(date.getText().toString())) {

                    if (rlLead.getVisibility() == View.VISIBLE && "".equals(leadId)) {

                        ToastUtils.show(PeichanActivity.this, "请选择审核领导");

                    } else {

                        // imageUrls holds local paths, so this tests that every slot has an image
                        // chosen.
                        if (!allValuesFilled(imageUrls)) {

                            ToastUtils.show(this, "请提交图片");

                        } else {

                            // Two checks share the in-progress toast. A size mismatch means some
                            // slot has no uploadedImages entry at all, and an empty value means no
                            // upload result is stored for that slot yet.
                            if (uploadedImages.size() != imageTypeKeys.size()) {

                                ToastUtils.show(this, "图片提交中");

                            } else if (!allValuesFilled(uploadedImages)) {

                                ToastUtils.show(this, "图片提交中");

                            } else {
                                // 提交申请到服务端
                                submitApplication();

                            }
                        }
                    }

                } else {

                    ToastUtils.show(PeichanActivity.this, "请填写完整信息");

                }

                break;

            // Each date view opens the picker with its own type: 1 for rl_start_time, 2 for
            // et_childrenDate_chan and 3 for et_date_chan. PeichanDatePickListener receives that
            // type.
            case R.id.rl_start_time:

                showDatePicker(1);

                break;

            case R.id.et_childrenDate_chan:

                showDatePicker(2);

                break;

            case R.id.et_date_chan:

                showDatePicker(3);

                break;

            case R.id.rl_jia_lead:

                // Opens LeadActivity with request code 102. onActivityResult picks its answer out
                // by result code 204 or 205, not by the request code.
                startActivityForResult(new Intent(PeichanActivity.this, LeadActivity.class), 102);

                break;
            default:
                break;

        }

    }



    private void initToolbar() {

        setSupportActionBar(toolbar);

        // Turns off the action bar's own title so that only the custom title view shows text.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        title.setText("陪产假申请");

        toolbar.setNavigationIcon(R.drawable.icon_back_white);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                finish();
            }
        });

        tvTitleRight.setVisibility(View.VISIBLE);

        tvTitleRight.setText("提交");

        // progressDialog is created here and handed to PhotoPicker.create, so no photo action can
        // work before initToolbar has run.
        progressDialog = new ProgressDialog(PeichanActivity.this);

        progressDialog.setMessage("数据加载中");

        uploadHelper = PhotoPicker.create(this,progressDialog);
    }

    private void showDatePicker(int type) {
        // A new dialog is built for each tap, and the listener is given this activity and the type
        // that picks the target field.
        DatePickerDialog dialog = new DatePickerDialog(PeichanActivity.this);
        dialog.setOnDateSelectedListener(new PeichanDatePickListener(this,type));
        dialog.show();
    }

    /**
     * Created in initToolbar. It is package-private, so classes in this package can reach it.
     */
    ProgressDialog progressDialog;

    /**
     * 初始化图片位置
     * <p>
     * 设置默认位置
     */
    private void initImageSlots() {

        //初始化Slots

        imageUrls.put("本人结婚证", "");

        // Two slots, each starting with "". The names are also the keys that submitApplication
        // reads.
        imageUrls.put("子女出生证明", "");

        // uploadedImages gets the same keys with "" values. The size check in onViewClicked
        // therefore passes from the start, and only the empty-value check holds submission back.
        uploadedImages.putAll(imageUrls);

        // The list follows the HashMap's iteration order, not the order of the put calls. Grid
        // positions are mapped to slot names through this list.
        imageTypeKeys = new ArrayList<>(imageUrls.keySet());

        adapter.notifyDataSetChanged();

    }

    /**
     * Remembers the tapped position for the 4369 result, then lets PhotoPicker show its dialog for
     * that position.
     */
    @OnItemClick(R.id.selected_image_gridview)
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

        clickedPosition = position;

        uploadHelper.showPhotoDialog(position);

    }

    /**
     * Switches on resultCode first. Only the default branch, or the lead cases that fall into it,
     * looks at requestCode.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        String path = "";

        switch (resultCode) {

            // On cancel it deletes a leftover file: the file of cameraFileHolder when a holder
            // exists, otherwise photoFile.
            case RESULT_CANCELED:

                // 用户未选择，释放持有的资源
                if (null != cameraFileHolder) {

                    File file = cameraFileHolder.getFile();

                    if (file != null && file.exists()) {

                        file.delete();

                    }

                } else {
                    // 用户取消拍照，删除原拍照之前存储位置
                    if (photoFile != null && photoFile.exists()) {

                        photoFile.delete();

                    }
                }

                break;

            // Results 204 and 205 carry lead and leadId extras. The last character of lead is
            // dropped before the text is shown, and leadId replaces the stored id.
            case 204:

            case 205:

                String leads = data.getStringExtra("lead");

                if (leads.length() > 0) {

                    leads = leads.substring(0, leads.length() - 1);

                    etLead.setText(leads);

                }

                leadId = data.getStringExtra("leadId");

                // 继续执行下面的图片处理

            default:

                // A picked image names its slot through the "position" extra, with 0 as the
                // default, and supplies its path through uploadHelper.getSelectedPath.
                if (requestCode == REQUEST_PICK_IMAGE) {

                    path = uploadHelper.getSelectedPath(data);

                    selectedPosition = data.getIntExtra("position", 0);

                    imageUrls.put(imageTypeKeys.get(selectedPosition), path);

                    selectedImagePath = path;

                } else if (requestCode == REQUEST_DELETE_IMAGE) {

                    // Deletion sets the slot's local path to "" and then still reaches
                    // compressImage, this time with an empty selectedImagePath.
                    selectedPosition = data.getIntExtra("position", 0);

                    imageUrls.put(imageTypeKeys.get(selectedPosition), "");

                    selectedImagePath = "";

                } else if (requestCode == 4369) {

                    // This request uses clickedPosition from the last grid tap. An empty path
                    // returns before the adapter refresh and the compression.
                    path = uploadHelper.getPhotoPath(photoFile, resultCode);

                    if (!"".equals(path)) {

                        imageUrls.put(imageTypeKeys.get(clickedPosition), path);

                        selectedPosition = clickedPosition;

                        selectedImagePath = path;

                    } else {

                        return;

                    }
                }

                // Refreshes the grid from imageUrls before compression starts.
                adapter.notifyDataSetChanged();

                // selectedPosition keeps its value from earlier results. Once a slot has been
                // used, any later result that reaches this point, under any request code, runs
                // compressImage for that slot again.
                if (-1 != selectedPosition) {

                    uploadHelper.compressImage(selectedImagePath, uploadedImages, imageTypeKeys.get(selectedPosition), imageUrls, adapter);

                }

                break;

        }


    }

    /**
     * Leader row and its text, bound like the fields above. The submit checks, submitApplication
     * and the 204/205 result branch read them.
     */
    @BindView(R.id.rl_jia_lead)
    RelativeLayout rlLead;
    @BindView(R.id.et_lead)
    EditText etLead;

    @Override
    protected void onDestroy() {
        // After the base teardown, the three slot collections are emptied and set to null, so
        // nothing may touch them once the activity is destroyed.
        super.onDestroy();

        imageUrls.clear();

        uploadedImages.clear();

        imageTypeKeys.clear();

        imageUrls = null;

        uploadedImages = null;

        imageTypeKeys = null;

    }
}
