/*
 * Sets up the training screen. initData styles the toolbar, then posts a token-authenticated
 * request whose response goes to a MyTrainCallback built with this activity. setupViewPager fills
 * the pager with three tabs, each a TrainFragment over the shared trainList, and is not called
 * from this class. The three header buttons reach onClick, where tv_unLine does nothing and the
 * other two show a toast.
 */
package com.bj.subway.ui.fragment.learn;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.subway.R;
import com.bj.subway.bean.UserData;
import com.bj.subway.bean.trainbean.MyTrainData;
import com.bj.subway.http.HttpRequests;
import com.bj.subway.ui.adapter.FragmentTabAdapter;
import com.bj.subway.ui.base.BaseActivity;
import com.bj.subway.ui.fragment.other.TrainFragment;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.utils.StatusBarUtils;
import com.bj.subway.utils.ToastUtils;
import com.bj.subway.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class MyTrainActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.vp_train)
    NoScrollViewPager mViewPager;

    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private UserData userData;
    private TrainFragment trainFragment;

    /**
     * The same list instance is handed to every TrainFragment in setupViewPager.
     */
    List<MyTrainData.DataBean> trainList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_train;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setupToolbar();
        loadTrains();
    }

    private void loadTrains() {
        // Sends an empty body with the token stored in AppPrefs; the response is handled by
        // MyTrainCallback.
        HttpRequests.postJsonWithToken("http://203.0.113.10:8080/trainOffline/articipantUser/getStudentTrains", "", this,
                AppPrefs.getToken(this), new MyTrainCallback(this, this));
    }

    final void setupViewPager() {
        // Three titles for three fragments; keep both the same length when adding a tab.
        String[] titles = new String[]{"线下培训", "线上培训", "直播培训"};

        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager());
        ArrayList fragments = new ArrayList<>();
        fragments.add(new TrainFragment(trainList));
        fragments.add(new TrainFragment(trainList));
        fragments.add(new TrainFragment(trainList));

        adapter.setData(titles, fragments);
        mViewPager.setAdapter(adapter);
    }

    private void setupToolbar() {
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitToolbar(this, toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar ran just before; the
        // text goes into the custom title view instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        title.setText("我的培训");
        toolbar.setNavigationOnClickListener(new MyTrainBackClickListener(this));
    }

    @OnClick({R.id.tv_unLine, R.id.tv_line, R.id.tv_video})
    public void onClick(View view) {
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();

        switch (view.getId()) {
            // tv_unLine has no action; tv_line falls through to tv_video and both show the same
            // toast.
            case R.id.tv_unLine:
                break;
            case R.id.tv_line:
            case R.id.tv_video:
                ToastUtils.show(this, "该功能暂未开放");
                break;
        }
    }
}
