/*
 * Learning tab: shows the user's header, a ranking list and five shortcut buttons to exam, score,
 * ranking, report and wrong-question screens. All data arrives through token-authenticated JSON
 * POSTs with empty bodies, handled by callback classes that receive this fragment. `userInfo` and
 * `roleId` gate and fill the intents for two of the buttons, so those buttons do nothing until the
 * fields are set.
 */
package com.bj.subway.ui.fragment.maintab;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bj.subway.R;
import com.bj.subway.bean.UserData;
import com.bj.subway.bean.beannew.PaiHangbangData;
import com.bj.subway.http.HttpRequests;
import com.bj.subway.ui.adapter.adapter2.BaseRecyclerAdapter;
import com.bj.subway.ui.activity.learn.ChengjiBaobiaoActivity;
import com.bj.subway.ui.activity.learn.ChengjiPaihangActivity;
import com.bj.subway.ui.activity.learn.KaishiDatiActivity;
import com.bj.subway.ui.activity.learn.WodeChengjiActivity;
import com.bj.subway.ui.base.BaseFragment;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.utils.ClickUtils;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;

public class LearnFragment extends BaseFragment {
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_kaishi_test)
    TextView tvKaishiTest;
    @BindView(R.id.tv_my_chengji)
    TextView tvMyChengji;
    @BindView(R.id.tv_chengji_paihang)
    TextView tvChengjiPaihang;
    @BindView(R.id.tv_baobiao)
    TextView tvBaobiao;
    @BindView(R.id.tv_my_cuoti)
    TextView tvMyCuoti;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_paihangbang)
    LinearLayout llPaihangbang;

    Unbinder unbinder2;
    /**
     * The same instance is passed to RankAdapter in `initRecyclerView`. Assigning a new list to
     * this field would not hand it to the existing adapter.
     */
    ArrayList<PaiHangbangData.DataBean.ListBean> rankList = new ArrayList<>();

    BaseRecyclerAdapter<PaiHangbangData.DataBean.ListBean> adapter;
    /**
     * Null until assigned outside this class's shown methods. While null, taps on tv_kaishi_test
     * and tv_baobiao are ignored.
     */
    UserData.DataBean userInfo;
    /**
     * Only read when building the report intent. It is passed as-is, so a null value sends a null
     * extra.
     */
    String roleId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_learn;
    }

    /**
     * The two requests are issued before `initRecyclerView` runs, so `adapter` is still null at
     * that point.
     */
    @Override
    protected void initViews(View root, Bundle savedInstanceState) {
        loadClockStatistics();
        loadRankList();
        initRecyclerView();
    }

    private void initRecyclerView() {
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter gets the fragment, the activity, the row layout item_learn_paihangbang and
        // `rankList` as its data.
        adapter = new RankAdapter(this, getActivity(), R.layout.item_learn_paihangbang, rankList);
        rv.setAdapter(adapter);
    }

    /**
     * This request is tagged with `getActivity()`, not the fragment, so `cancelTag(this)` in
     * `onDestroy` does not match it.
     */
    private void loadRankList() {
        HttpRequests.postJsonWithToken("http://203.0.113.1:8080/subway/KaoShi/paiHangBang", "", getActivity(),
                AppPrefs.getToken(getActivity()), new RankCallback(this, getActivity()));
    }

    /**
     * User info is requested only here, so `userInfo` is refreshed each time the fragment resumes.
     * Statistics and ranking are requested again on every resume as well.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadClockStatistics();
        loadUserInfo();
        loadRankList();
    }

    private void loadUserInfo() {
        HttpRequests.postJsonWithToken("http://203.0.113.1:8080/subway/appUser/getUserInfo", "", this,
                AppPrefs.getToken(getActivity()), new LearnUserInfoCallback(this, getActivity()));
    }

    @OnClick({R.id.tv_kaishi_test, R.id.tv_my_chengji, R.id.tv_chengji_paihang, R.id.tv_baobiao, R.id.tv_my_cuoti})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        // All five buttons share the one key R.id.tv_title_right. A tap on any of them counts
        // toward the fast-click check for the others, and a rejected tap returns before any
        // activity is started.
        if (ClickUtils.isFastClick(R.id.tv_title_right)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_kaishi_test:
                if (userInfo == null) {
                    break;
                }
                intent.setClass(getActivity(), KaishiDatiActivity.class);
                intent.putExtra("name", userInfo.getUsername());
                intent.putExtra("url", userInfo.getUrl());
                intent.putExtra("job", userInfo.getDeptName());
                intent.putExtra("gangwei", userInfo.getStationName());
                startActivity(intent);
                break;
            case R.id.tv_my_chengji:
                intent.setClass(getActivity(), WodeChengjiActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_chengji_paihang:
                intent.setClass(getActivity(), ChengjiPaihangActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_baobiao:
                if (userInfo == null) {
                    break;
                }
                // The report screen receives the department id, department name and `roleId`. The
                // user's name and photo are not passed.
                intent.putExtra("deptId", userInfo.getDeptId());
                intent.putExtra("deptName", userInfo.getDeptName());
                intent.putExtra("roleId", roleId);
                intent.setClass(getActivity(), ChengjiBaobiaoActivity.class);
                startActivity(intent);
                break;
            // No activity is started directly here. Any navigation depends on
            // LearnWrongQuestionCallback once the request completes.
            case R.id.tv_my_cuoti:
                loadWrongQuestions();
                break;
        }
    }

    private void loadWrongQuestions() {
        // A new empty raw-typed list is made for each tap and handed to the callback. Nothing in
        // this class keeps it.
        ArrayList questionList = new ArrayList<>();
        HttpRequests.postJsonWithToken("http://203.0.113.1:8080/subway/appTiKu/getCuoTiList", "", getActivity(),
                AppPrefs.getToken(getActivity()), new LearnWrongQuestionCallback(this, getActivity(), questionList));
    }

    private void loadClockStatistics() {
        HttpRequests.postJsonWithToken("http://203.0.113.1:8080/subway/appClockInStatistics/getUseInfo", "", this,
                AppPrefs.getToken(getActivity()), new LearnRoleCallback(this, getActivity()));
    }

    /**
     * Cancels only the requests tagged with this fragment, which are the user-info and statistics
     * calls. The ranking and wrong-question requests use the activity as their tag.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
    }
}
