/*
 * Shows offline training details: a toolbar plus staff header views and a course list for the
 * training named by the "trainId" and "trainName" intent extras. The toolbar is set up once in
 * initData. On every onResume, the course list is requested again. The user info is requested only
 * while user is still null. Replies go to TrainDetailsUserCallback and TrainLineListCallback.
 * Repeating the requests on each resume means the screen reloads whenever it becomes visible
 * again.
 */
package com.bj.subway.ui.fragment.learn;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.bj.subway.R;
import com.bj.subway.bean.UserData;
import com.bj.subway.bean.trainbean.TrainLineListData;
import com.bj.subway.http.HttpRequests;
import com.bj.subway.ui.adapter.common.SingleTypeAdapter;
import com.bj.subway.ui.base.BaseActivity;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.utils.JsonUtils;
import com.bj.subway.utils.StatusBarUtils;

import java.util.HashMap;
import java.util.List;

public class TrainDetailsActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.ll_course)
    ListView lvCourse;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvStaffName;
    @BindView(R.id.tv_job)
    TextView tvStaffJob;
    @BindView(R.id.tv_time)
    TextView tvStaffTime;
    /**
     * The list, adapter and user fields are not assigned anywhere in this class.
     */
    List<TrainLineListData.DataBean.CoursesBean> courses;
    SingleTypeAdapter<TrainLineListData.DataBean.CoursesBean> courseAdapter;
    UserData user;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_train_details;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setupToolbar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadUserAndCourses();
    }

    /**
     * The user info request sends an empty body. Because it is guarded by user == null, it repeats
     * on each resume until user is assigned.
     */
    private void loadUserAndCourses() {
        if (null == user) {
            HttpRequests.postJsonWithToken("http://203.0.113.10:8080/subway/appUser/getUserInfo", "", this,
                    AppPrefs.getToken(this), new TrainDetailsUserCallback(this, this));
        }
        HashMap<String, String> map = new HashMap<>();
        // Missing extras are put into the map as null values. They are serialized as-is in the
        // course request.
        map.put("trainId",getIntent().getStringExtra("trainId"));
        map.put("trainName",getIntent().getStringExtra("trainName"));
        HttpRequests.postJsonWithToken("http://203.0.113.10:8080/trainOffline/articipantUser/listCourse",
                JsonUtils.toJson(map), this, AppPrefs.getToken(this), new
                TrainLineListCallback(this, this));
    }

    private void setupToolbar() {
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitToolbar(this, toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        title.setText("线下培训");
        toolbar.setNavigationOnClickListener(new TrainDetailsFinishListener(this));
    }
}
