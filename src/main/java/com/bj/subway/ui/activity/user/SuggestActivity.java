package com.bj.subway.ui.activity.user;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.bj.subway.R;
import com.bj.subway.bean.FeedbackTypeData;
import com.bj.subway.bean.SuggestImgData;
import com.bj.subway.http.HttpRequests;
import com.bj.subway.ui.activity.clock.ImageSelectPreviewActivity;
import com.bj.subway.ui.activity.user.holiday.PhotoPicker;
import com.bj.subway.ui.select.ImageSelectAdapter;
import com.bj.subway.ui.base.BaseSwipeBackActivity;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.utils.JsonUtils;
import com.bj.subway.utils.StatusBarUtils;
import com.bj.subway.utils.ToastUtils;
import com.bj.subway.widget.CustomGridView;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 意见反馈
 */
public class SuggestActivity extends BaseSwipeBackActivity implements AdapterView.OnItemSelectedListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.et_suggest)
    EditText etSuggest;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.ll_myContent)
    LinearLayout llMyContent;
    @BindView(R.id.ll_reply)
    LinearLayout llReply;
    @BindView(R.id.ll_img)
    LinearLayout llImg;

    @BindView(R.id.my_content)
    TextView myContent;
    @BindView(R.id.reply)
    TextView reply;

    @BindView(R.id.selected_image_gridview)
    CustomGridView mGridView;
    @BindView(R.id.sp_suggest)
    Spinner spSuggest;
    @BindView(R.id.tv_img)
    TextView tvImg;

    @BindView(R.id.cgv_img)
    CustomGridView gvImg;
    private Intent intent;

    List<FeedbackTypeData.DataBean> feedbackTypes;
    FeedbackTypeData.DataBean selectedType;
    ArrayList<String> imagePaths=new ArrayList<>();
    ArrayList<String> uploadedImages = new ArrayList<>();
    ImageSelectAdapter imageAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_suggest;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if(savedInstanceState != null && savedInstanceState.containsKey(EXTRA_RESTORE_PHOTO)){
            photoFile = (File) savedInstanceState.getSerializable(EXTRA_RESTORE_PHOTO);
        }
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitToolbar(this, toolbar);
        intent = getIntent();
        String tag = intent.getStringExtra("tag");
        initTitleBar(tag);

        if ("1".equals(tag)) {
            loadOpinionTypes();
        }

        if ("2".equals(tag)) {
            loadMyOpinion();
        }
    }

    //意见详情
    private void loadMyOpinion() {
        llMyContent.setVisibility(View.VISIBLE);
        llReply.setVisibility(View.VISIBLE);

        Map<String, String> map = new HashMap<>();
        map.put("opinionId", intent.getStringExtra("id") + "");
        HttpRequests.postJsonWithToken("http://203.0.113.10:8080/subway/appOpinion/getMyOpinionById", JsonUtils.toJson(map), SuggestActivity.this, AppPrefs.getToken(SuggestActivity.this), new SuggestDetailsCallback(this, this));
    }

    //类型列表
    private void loadOpinionTypes() {

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("数据加载中");
        photoHelper = PhotoPicker.create(this, progressDialog);

        llType.setVisibility(View.VISIBLE);
        rlContent.setVisibility(View.VISIBLE);
        llImg.setVisibility(View.VISIBLE);

        initImageGrid();

        HttpRequests.postJsonWithToken("http://203.0.113.10:8080/subway/appOpinion/getOpinionTypeList", "", SuggestActivity.this, AppPrefs.getToken(SuggestActivity.this), new SuggestTypeCallback(this, this));

        spSuggest.setOnItemSelectedListener(this);
        etSuggest.addTextChangedListener(new SuggestTextWatcher(this));
    }

    private void initTitleBar(String tag) {

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        title.setText("我的心声");
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        toolbar.setNavigationOnClickListener(new SuggestFinishListener(SuggestActivity.this));

        if ("1".equals(tag)) {
            tvTitleRight.setVisibility(View.VISIBLE);
            tvTitleRight.setText("提交");
            tvTitleRight.setOnClickListener(new SuggestSubmitListener(SuggestActivity.this));
        } else {
            tvTitleRight.setVisibility(View.GONE);
        }
    }

    //提交意见
    final void submitOpinion(String content) {

        Map<String, String> map = new ArrayMap<>();
        map.put("text", content);

        if (selectedType == null || (spSuggest.getSelectedItem().toString() == null)) {
            ToastUtils.show(this, "请选择反馈类型");
        } else {

            map.put("type", selectedType.getTypeId());

            //处理图片
            if (uploadedImages != null && uploadedImages.size() > 0) {
                map.put("opinionImage", uploadedImages.get(0));
            } else {
                map.put("opinionImage", "");
            }

            HttpRequests.postJsonWithToken("http://203.0.113.10:8080/subway/appOpinion/addOption", JsonUtils.toJson(map), SuggestActivity.this, AppPrefs.getToken(SuggestActivity.this), new SuggestSubmitCallback(this, this));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        selectedType = feedbackTypes.get(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }


    // 图片
    private static final int REQUEST_PICK_IMAGE = 2;
    private static final int REQUEST_PREVIEW_IMAGE = 3;

    private ProgressDialog progressDialog;
    private PhotoPicker photoHelper;
    private File photoFile;
    private static final String EXTRA_RESTORE_PHOTO = "extra_restore_photo";

    private void initImageGrid() {
        imagePaths.add("");
        imageAdapter = new ImageSelectAdapter(this, imagePaths,0);
        mGridView.setAdapter(imageAdapter);
    }

    @OnItemClick(R.id.selected_image_gridview)
    public void onItemClick(AdapterView<?> parent, View v, final int position, long id) {
        if (TextUtils.isEmpty(imageAdapter.getPath(position))) {
            photoHelper.showPhotoDialog(position);
        } else {
            Intent intent = new Intent();
            intent.setClass(SuggestActivity.this, ImageSelectPreviewActivity.class);
            intent.putStringArrayListExtra("path", imagePaths);
            intent.putExtra("flag", 0);
            intent.putExtra("position", position);
            startActivityForResult(intent, REQUEST_PREVIEW_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String picPath = "";
        switch (requestCode) {
            case 4369: //拍照返回
                picPath = photoHelper.getPhotoPath(photoFile, resultCode);
                if (!"".equals(picPath)) {
                    imagePaths.remove(""); //去掉数组中的空值
                    imagePaths.add(picPath);
                } else {
                    return;
                }
                break;
            case REQUEST_PICK_IMAGE:
                picPath = photoHelper.getSelectedPath(data);
                imagePaths.remove(""); //去掉数组中的空值
                imagePaths.add(picPath);
                break;
            case REQUEST_PREVIEW_IMAGE: //删除的预览图片的响应代码
                if (resultCode != RESULT_OK || data == null) {
                    return;
                }
                imagePaths.remove(data.getStringExtra("path"));
                imagePaths.add("");
                break;
            default:
                break;
        }
        imageAdapter.notifyDataSetChanged();

        if (imagePaths != null && imagePaths.size() > 0) {
            uploadImage(imagePaths.get(0));
        }
    }

    //上传反馈图片
    private void uploadImage(final String path) {
        if ("".equals(path)) {
            uploadedImages.clear();
            uploadedImages.add("");
            return;
        }
        OkGo.<SuggestImgData>post("http://203.0.113.10:8080/subway/appOpinion/uploadMyOpinionImage").tag(this).params("file", new File(path)).headers("token", AppPrefs.getToken(this)).headers("userId", AppPrefs.getUserId(this)).execute(new SuggestImageUploadCallback(this, this));
    }
}
