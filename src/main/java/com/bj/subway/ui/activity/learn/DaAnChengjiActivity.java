/*
 * Shows the result of a finished test. Every value comes from the launching Intent's extras, which
 * are read once in initData after the status bar and toolbar are set up and written straight into
 * the bound views. Nothing is computed here: counts only get the 道 suffix, and missing int extras
 * show as 0. onViewClicked routes the two bottom buttons. One closes the screen; the other posts a
 * request for the wrong-question list and hands the response to DaAnTisCallback along with an
 * empty list.
 */
package com.bj.subway.ui.activity.learn;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.subway.R;
import com.bj.subway.bean.beannew.TisBean;
import com.bj.subway.http.HttpRequests;
import com.bj.subway.ui.base.BaseSwipeBackActivity;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.utils.StatusBarUtils;
import com.bj.subway.utils.image.ImageLoader;

import java.util.ArrayList;

/**
 * @description 答案并获取成绩界面
 */

public class DaAnChengjiActivity extends BaseSwipeBackActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_station_name)
    TextView tvStationName;
    @BindView(R.id.tv_test_type)
    TextView tvTestType;
    @BindView(R.id.tv_test_time)
    TextView tvTestTime;
    @BindView(R.id.tv_all_count)
    TextView tvAllCount;
    @BindView(R.id.tv_havetest_count)
    TextView tvHavetestCount;
    @BindView(R.id.tv_error_count)
    TextView tvErrorCount;
    @BindView(R.id.tv_right_count)
    TextView tvRightCount;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_back_cuoti)
    TextView tvBackCuoti;
    @BindView(R.id.tv_back)
    TextView tvBack;

    /**
     * Profile image address, name and job taken from the Intent in initData and kept for the life
     * of the screen.
     */
    String url;
    String name;
    String job;
    private String ctmbname;

    @Override
    protected int getLayoutId() {//布局文件
        return R.layout.activity_peixun_test_result;
    }

    /**
     * The toolbar is fitted under the translucent status bar before initToolbar installs it as the
     * action bar, and only then are the views filled.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitToolbar(this, toolbar);
        initToolbar();
        initData();
    }

    /**
     * 初始化ToolBar
     */
    private void initToolbar(){//实现ToolBar导航栏的设置
        setSupportActionBar(toolbar);//设置support actionBar
        ActionBar ab = getSupportActionBar();//获取actionbar, 同时隐藏默认Title
        // getSupportActionBar returns the toolbar just installed, so its default title is hidden
        // here.
        ab.setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        toolbar.setNavigationOnClickListener(new DaAnFinishClickListener(this));
    }

    private void initData(){
        Intent intent = getIntent();
         url = intent.getStringExtra("url");
         name = intent.getStringExtra("name");
         job = intent.getStringExtra("job");
         ctmbname=intent.getStringExtra("ctmbname");
        ImageLoader.getInstance().loadImage(this,imgHead,url,
                R.drawable.icon_default_head,R.drawable.icon_default_head);
         tvNickname.setText(name);
        tvStationName.setText(job);
        tvTestType.setText(ctmbname);
        tvTestTime.setText(intent.getStringExtra("currenttime"));
        // Int extras default to 0, so a missing count shows as "0道"; for example allcount 20 shows
        // "20道".
        tvAllCount.setText(intent.getIntExtra("allcount",0)+"道");
        tvHavetestCount.setText(intent.getIntExtra("hasdocount",0)+"道");
        tvErrorCount.setText(intent.getIntExtra("cuocount",0)+"道");
        tvRightCount.setText(intent.getIntExtra("rightcount",0)+"道");
        // The grade is shown as a bare number with no unit; for example chengji 60 shows "60".
        // Appending the empty string turns the int into text.
        tvGrade.setText(intent.getIntExtra("chengji",0)+"");
    }

    /**
     * One handler serves both buttons and branches on the clicked view's id; any other id falls
     * through and does nothing.
     */
    @OnClick({R.id.tv_back_cuoti, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_cuoti:
                requestWrongList();
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }


    private void requestWrongList() {
        // This list is handed to the callback together with the activity; it is not read again in
        // this method.
        final ArrayList<TisBean> tiList = new ArrayList<>();
        final String url = "http://203.0.113.10:8080/subway/appTiKu/getCuoTiList";
        String jsonQnodel = "";
        // The request carries the stored login token and is handled asynchronously by
        // DaAnTisCallback, so this method returns before any list has loaded.
        HttpRequests.postJsonWithToken(url, jsonQnodel, this, AppPrefs.getToken(this), new DaAnTisCallback(this,this,tiList));
    }




}
