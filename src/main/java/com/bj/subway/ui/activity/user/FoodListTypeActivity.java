/*
 * Shows a paged, pull-to-refresh list of company notices and lets the user open or download
 * attached files. initData wires the RecyclerView, adapter, load/retry wrapper and refresh
 * listener, then calls loadNotices(0), which posts a token-authenticated JSON query; the response
 * goes to FoodListTypeDataCallback together with the load type. Downloads go through OkGo into
 * storageDir and are tagged with the activity so onDestroy can cancel them. Request code 321 links
 * requestStoragePermission to onRequestPermissionsResult, which downloads downloadUrl once access
 * is granted. openFile maps a file's extension to a MIME type and builds a view intent, using a
 * FileProvider URI on Android N and later.
 */
package com.bj.subway.ui.activity.user;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bj.subway.R;
import com.bj.subway.bean.beannew.FoodListTypeData;
import com.bj.subway.http.HttpRequests;
import com.bj.subway.ui.adapter.adapter2.BaseRecyclerAdapter;
import com.bj.subway.ui.base.BaseSwipeBackActivity;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.utils.JsonUtils;
import com.bj.subway.utils.StatusBarUtils;
import com.bj.subway.utils.ToastUtils;
import com.bj.subway.widget.loadandretry.LoadService;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FoodListTypeActivity extends BaseSwipeBackActivity {
    /**
     * Both permissions are requested together, but onRequestPermissionsResult only looks at the
     * first entry's result.
     */
    static String[] storagePermissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * The adapter is built over datas, so it renders this same list object.
     */
    BaseRecyclerAdapter<FoodListTypeData.DataBean> adapter;
    /**
     * One-based page number sent as currentPage; loadNotices resets it or advances it.
     */
    private int currentPage;

    /**
     * Wraps smartRefreshLayout; it is created in initData with a retry listener bound to this
     * activity.
     */
    LoadService loadService;

    List<FoodListTypeData.DataBean> datas = new ArrayList<>();

    /**
     * URL fetched by download once storage permission is granted in onRequestPermissionsResult.
     */
    String downloadUrl;
    String fileName;

    ProgressDialog progressDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_foodlist_type;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitToolbar(FoodListTypeActivity.this, toolbar);
        initToolbar();

        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setLayoutManager(new LinearLayoutManager(FoodListTypeActivity.this));
        // The adapter is assigned inline, so the field and the RecyclerView share one instance
        // before the item click listener is set on it.
        rv.setAdapter(adapter = new FoodListTypeAdapter(this, FoodListTypeActivity.this, R.layout.item_foodlist_type, datas));

        loadService = LoadService.create(smartRefreshLayout, new FoodListTypeRetryListener(this));

        smartRefreshLayout.setOnRefreshLoadmoreListener(new FoodListTypeRefreshListener(this));


        adapter.setOnItemClickListener(new FoodListTypeItemClickListener(this));

        // The first load uses type 0, which starts at page 1.
        loadNotices(0);
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        title.setText("公告");
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        toolbar.setNavigationOnClickListener(new FoodListTypeCloseClickListener(this));
    }

    /**
     * The view must contain R.id.linear_retry. Otherwise findViewById returns null and
     * setOnClickListener throws a NullPointerException. Only that child gets the reload listener.
     */
    void setRetryClickListener(View view) {
        view.findViewById(R.id.linear_retry).setOnClickListener(new FoodListTypeReloadClickListener(this));
    }

    void loadNotices(int type) {
        // Types 0 and 1 start over at page 1. Any other value asks for the next page: with
        // currentPage 3 and type 2, page 4 is sent.
        if (type == 0 || type == 1) {
            currentPage = 1;
        } else {
            currentPage += 1;
        }

        ArrayMap<String, String> paramMap = new ArrayMap<>();
        paramMap.put("currentPage", "" + currentPage);
        paramMap.put("size", "10");
        // The readOrNot filter comes straight from the launching intent's "type" extra.
        paramMap.put("readOrNot", getIntent().getStringExtra("type"));

        // The same type value is handed to FoodListTypeDataCallback along with the request.
        HttpRequests.postJsonWithToken("http://203.0.113.10:8080/subway/CMSSysCompanyNotice/getNewNotice", JsonUtils.toJson(paramMap), FoodListTypeActivity.this, AppPrefs.getToken(FoodListTypeActivity.this), new FoodListTypeDataCallback(this, FoodListTypeActivity.this, type));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 取消以本页面为标记的请求
        OkGo.getInstance().cancelTag(this);
    }

    public void download(String url) {
        // The file is saved in storageDir under fileName. The request is tagged with this
        // activity, so cancelTag in onDestroy stops it if the page closes mid-download.
        GetRequest<File> request = OkGo.get(url);
        request.tag(this)
                .execute(new FoodListTypeDownloadCallback(this, storageDir, fileName));
    }

    final void requestStoragePermission() {
        // Request code 321 must match the check in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(FoodListTypeActivity.this, storagePermissions, 321);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull final String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only results for request 321 are handled, and only on Android M or later, where runtime
        // permissions apply.
        if (requestCode == 321 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Only the first grant result decides the outcome; a denial shows a toast and skips
            // the download.
            if (grantResults.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                if (!shouldShowRequestPermissionRationale(permissions[0])) {
                    ToastUtils.show(FoodListTypeActivity.this, "存储权限被拒绝");
                } else {
                    ToastUtils.show(FoodListTypeActivity.this, "存储权限被拒绝");
                }
            } else {
                Toast.makeText(this, "权限获取成功", Toast.LENGTH_SHORT).show();
                // With permission granted, the pending downloadUrl is fetched.
                download(downloadUrl);
            }
        }
    }

    /**
     * 打开文件
     */
    final void openFile(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            ToastUtils.show(FoodListTypeActivity.this, "文件不存在");
            return;
        }
        /**得到文件的扩展名*/
        String end = file.getName().substring(file.getName().lastIndexOf(".") + 1, file.getName().length()).toLowerCase(Locale.getDefault());
        // end holds the text after the last dot, lowercased, so "Notice.PDF" gives "pdf". A name
        // with no dot gives the whole lowercased name.
        Intent intent;
        if (end.equals("jpg") || end.equals("gif") || end.equals("png") ||
                end.equals("jpeg") || end.equals("bmp")) {
            intent = buildOpenIntent(filePath, mimeImage);
        } else if (end.equals("apk")) {
            intent = buildOpenIntent(filePath, mimeApk);
        } else if (end.equals("html") || end.equals("htm")) {
            // HTML files take a separate path that builds a content URI on the htmlfileprovider
            // authority instead of going through toFileUri.
            intent = buildHtmlIntent(filePath);
        } else if (end.equals("ppt")) {
            intent = buildOpenIntent(filePath, mimePpt);
        } else if (end.equals("xls")) {
            intent = buildOpenIntent(filePath, mimeXls);
        } else if (end.equals("doc") || end.equals("docx")) {
            intent = buildOpenIntent(filePath, mimeDoc);
        } else if (end.equals("pdf")) {
            intent = buildOpenIntent(filePath, mimePdf);
        } else if (end.equals("chm")) {
            intent = buildOpenIntent(filePath, mimeChm);
        } else if (end.equals("txt")) {
            intent = buildOpenIntent(filePath, mimeTxt);
        } else {
            intent = buildOpenIntent(filePath, mimeAny);
        }
        // startActivity throws ActivityNotFoundException when no installed app handles the intent;
        // any exception here is caught and openFile returns with no message.
        try {
            startActivity(intent);
        } catch (Exception e) {
            ;
        }
    }

    /**
     * Reports one notice as read by its menuId; the response goes to FoodListTypeBaseCallback.
     */
    final void markNoticeRead(String menuId) {
        ArrayMap<String, String> paramMap = new ArrayMap<>();
        paramMap.put("menuId", menuId);
        HttpRequests.postJsonWithToken("http://203.0.113.10:8080/subway/CMSSysCompanyNotice/updateNoticeReaded", JsonUtils.toJson(paramMap),
                FoodListTypeActivity.this, AppPrefs.getToken(FoodListTypeActivity.this), new FoodListTypeBaseCallback(FoodListTypeActivity.this, FoodListTypeActivity.this));
    }

    /* 相应路径 */
    String storageDir =
            Environment.getExternalStorageDirectory().getAbsolutePath();
    /** MIME 类型 */
    private final String mimeAny = "*/*";
    /**
     * Each constant is the type openFile passes to buildOpenIntent for a group of extensions;
     * mimeHtml is used only by buildHtmlIntent.
     */
    private final String mimeApk = "application/vnd.android.package-archive";
    private final String mimeHtml = "text/html";
    private final String mimeImage = "image/*";
    private final String mimePpt = "application/vnd.ms-powerpoint";
    private final String mimeXls = "application/vnd.ms-excel";
    private final String mimeDoc = "application/msword";
    private final String mimeChm = "application/x-chm";
    private final String mimeTxt = "text/plain";
    private final String mimePdf = "application/pdf";

    private Intent buildOpenIntent(String filePath, String intentType) {
        Intent openIntent = new Intent();
        // FLAG_ACTIVITY_NEW_TASK starts the viewer as its own task.
        openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        openIntent.setAction(Intent.ACTION_VIEW);
        // toFileUri may add a read-permission flag to openIntent, so it must receive the same
        // intent that is returned.
        Uri uri = toFileUri(openIntent, new File(filePath));
        openIntent.setDataAndType(uri, intentType);
        return openIntent;
    }

    private Uri toFileUri(Intent intent, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is the package name plus ".fileprovider" and must match a provider
            // declared in the manifest, or getUriForFile throws IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(FoodListTypeActivity.this,
                    getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            return uri;
        } else {
            return Uri.fromFile(file);
        }
    }

    private Intent buildHtmlIntent(String filePath) {
        Uri localUri = Uri.parse(filePath);
        Uri.Builder localBuilder = localUri.buildUpon();
        localBuilder.encodedAuthority("com.android.htmlfileprovider");
        localBuilder.scheme("content");
        localBuilder.encodedPath(filePath);
        Uri uri = localBuilder.build();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mimeHtml);
        return intent;
    }

}
