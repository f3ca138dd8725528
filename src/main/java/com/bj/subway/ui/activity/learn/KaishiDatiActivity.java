/*
 * Start screen for an exam. initData styles the status bar and toolbar, then shows the name, job
 * and avatar passed in the launching intent. It then posts a request for exam information with the
 * stored token and hands the reply to KaishiDatiCallback. The package-visible data field,
 * fillTiList and disableStartButton let code in this package store the reply, build a flat
 * question list and turn off the start button. Tapping start launches DaTiActivity with the exam
 * settings and that question list, then closes this screen.
 */
package com.bj.subway.ui.activity.learn;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.subway.R;
import com.bj.subway.bean.beannew.KaishiDatiData;
import com.bj.subway.bean.beannew.TisBean;
import com.bj.subway.http.HttpRequests;
import com.bj.subway.ui.base.BaseSwipeBackActivity;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.utils.StatusBarUtils;
import com.bj.subway.utils.ToastUtils;
import com.bj.subway.utils.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class KaishiDatiActivity extends BaseSwipeBackActivity {
    @BindView(R.id.tv_start_test)
    TextView tvStartTest;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_station_name)
    TextView tvStationName;
    @BindView(R.id.tv_test_type)
    TextView tvTestType;
    @BindView(R.id.tv_test_detail)
    TextView tvTestDetail;
    @BindView(R.id.tv_pass_rule)
    TextView tvPassRule;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private String name;
    private String job;
    private String url;
    private String gangwei;
    /**
     * Flat list of every question, reset to not done. It is declared as an ArrayList, not a List,
     * so the whole list can go into the Bundle as a Serializable.
     */
    private ArrayList<TisBean> tiList=new ArrayList<>();
    /**
     * Not set anywhere in this class; while it is null, the start button only shows a toast.
     */
    KaishiDatiData data;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_peixun_starttest;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitToolbar(this,toolbar);
        initToolbar();
        // Intent values are read before the request is sent, so name, job, gangwei and url are
        // already set when the start button is used.
        loadIntentData();
        loadExamInfo();
    }

    /**
     * 接收上一级界面传来的数据
     */
    private void loadIntentData() {
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        job = intent.getStringExtra("job");
        url = intent.getStringExtra("url");
        gangwei = intent.getStringExtra("gangwei");
        tvNickname.setText(name);
        tvStationName.setText(job);
        // The same default head drawable is used as the placeholder and as the error image.
        ImageLoader.getInstance().loadImage(this, imgHead, url, R.drawable.icon_default_head, R.drawable.icon_default_head);
    }

    /**
     * 加载考试数据
     */
    private void loadExamInfo() {
        // The request body is empty; only the token goes with it.
        HttpRequests.postJsonWithToken("http://203.0.113.10:8080/subway/KaoShi/kaiShiKaoShi", "", this, AppPrefs.getToken(this), new KaishiDatiCallback(this, this));
    }

    /**
     * Swaps in the not-started background and stops the button taking clicks; it is not called in
     * this class.
     */
    final void  disableStartButton(){
        tvStartTest.setBackgroundResource(R.drawable.shape_notstarttest);
        tvStartTest.setClickable(false);
    }
    /**
     * 整理题目列表
     */
    void fillTiList(KaishiDatiData data) {
        // Cleared first so repeated calls replace the list instead of appending to it.
        if (tiList.size() > 0) {
            tiList.clear();
        }
        // Groups with a null or empty question list are skipped, and questions keep their group
        // order.
        List<KaishiDatiData.DataBean.TiMuGouChengsBean> list = data.getData().getTiMuGouChengs();
        if (null != list && list.size() > 0) {
            for (KaishiDatiData.DataBean.TiMuGouChengsBean tiMuGouChengsBean : list) {
                List<TisBean> tis = tiMuGouChengsBean.getTis();
                if (null != tis && tis.size() > 0) {
                    for (TisBean tisBean : tis) {
                        // The beans from the reply are reset in place, so data and tiList share
                        // the same objects: isDo false, JieGuo "1" and DaTiXiang empty.
                        tisBean.setIsDo(false);
                        tisBean.setJieGuo("1");
                        tisBean.setDaTiXiang("");
                        tiList.add(tisBean);
                    }
                }
            }
        }
    }
    /**
     * 初始化toolbar
     */
    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        toolbar.setNavigationOnClickListener(new KaishiDatiCloseListener(this));
    }

    /**
     * View的点击事件
     */
    @OnClick(R.id.tv_start_test)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start_test:
                // Starts only when a non-zero total question count came back; parseInt throws if
                // the count is not numeric.
                if (data!=null&&data.getData()!=null&&data.getData().getTmSum()!=null&&Integer.parseInt(data.getData().getTmSum())!=0) {
                    Intent intent = new Intent();
                    intent.setClass(this, DaTiActivity.class);
                    intent.putExtra("type", 0);
                    intent.putExtra("name", name);
                    // Combines job and gangwei into one label, for example "A" and "B" give "A-B";
                    // gangwei is also sent on its own.
                    intent.putExtra("job", job + "-" + gangwei);
                    intent.putExtra("gangwei", gangwei);
                    intent.putExtra("shijian", data.getData()
                            .getKaoShiShiJian());//考试时间
                    // Integer division drops the remainder of 100: 30 questions give 3 points each
                    // (90 in total) and 7 give 14 each (98).
                    intent.putExtra("everyFen", 100 / Integer.parseInt(data.getData().getTmSum()));//每题的分数
                    intent.putExtra("hegefenshu", data.getData().getHeGeFenShu());//合格分数
                    intent.putExtra("ctmbId", data.getData().getCtmbId());
                    intent.putExtra("url", url);
                    intent.putExtra("ctmbname", data.getData().getMbName());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("tiList", tiList);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    // Finishing removes this screen from the back stack, so leaving DaTiActivity
                    // does not return here.
                    finish();
                }else {
                    ToastUtils.show(this,"暂无题目");
                }

                break;
            default:
                break;
        }
    }


}
