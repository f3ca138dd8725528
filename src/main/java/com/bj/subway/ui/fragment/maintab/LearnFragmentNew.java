/*
 * Shows a learning tab that fetches the signed-in user's info again each time it resumes, and
 * sends four tappable entries either to other activities or to a network request. Requests go
 * through HttpRequests with the token from AppPrefs, and their results arrive in separate callback
 * classes that are given this fragment and its activity. Requests tagged with the fragment are
 * cancelled through OkGo in onDestroy. The tv_answer entry works only after userInfo has been
 * assigned.
 */
package com.bj.subway.ui.fragment.maintab;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.subway.R;
import com.bj.subway.bean.UserData;
import com.bj.subway.http.HttpRequests;
import com.bj.subway.ui.activity.learn.KaishiDatiActivity;
import com.bj.subway.ui.base.BaseFragment;
import com.bj.subway.ui.fragment.learn.MyTrainActivity;
import com.bj.subway.ui.fragment.learn.UnlineSignActivity;
import com.bj.subway.utils.AppPrefs;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;

public class LearnFragmentNew extends BaseFragment {
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_job)
    TextView tvJob;
    /**
     * Stays null until some other code assigns it, and while it is null a tap on tv_answer does
     * nothing.
     */
    UserData.DataBean userInfo;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_learn_new;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {


    }

    @Override
    public void onResume() {
        super.onResume();
        // The fetch runs in onResume rather than initViews, so the user data is requested again
        // every time the tab returns to the foreground, not only when the fragment is first
        // created.
        loadUserInfo();
    }

    private void loadUserInfo() {
        String url = "http://203.0.113.10:8080/subway/appUser/getUserInfo";
        // Sends an empty body and tags the request with this fragment, which lets cancelTag(this)
        // in onDestroy drop it.
        HttpRequests.postJsonWithToken(url, "", LearnFragmentNew.this, AppPrefs.getToken(getActivity()),
                new LearnNewUserInfoCallback(LearnFragmentNew.this, getActivity()));

    }

    @OnClick({R.id.tv_online_train, R.id.tv_unline_sign, R.id.tv_my_train, R.id.tv_answer})
    public void onViewClicked(View view) {
        // One Intent is created before the switch and reused by whichever branch needs it; the
        // tv_online_train branch ignores it and sends a request instead.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_online_train:
                //在线培训
                loadWrongQuestions();
                break;
            case R.id.tv_my_train:
                //我的培训
                intent.setClass(getActivity(), MyTrainActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_answer:
                //考试回答
                if (userInfo == null) {
                    break;
                }
                intent.setClass(getActivity(), KaishiDatiActivity.class);
                // The extra keys do not match the getters: "job" carries getDeptName() and
                // "gangwei" carries getStationName().
                intent.putExtra("name", userInfo.getUsername());
                intent.putExtra("url", userInfo.getUrl());
                intent.putExtra("job", userInfo.getDeptName());
                intent.putExtra("gangwei", userInfo.getStationName());
                startActivity(intent);

                break;
            case R.id.tv_unline_sign:
                //线下签到
                intent.setClass(getActivity(), UnlineSignActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending requests tagged with this fragment, so their callbacks are not delivered
        // after it is destroyed.
        OkGo.getInstance().cancelTag(this);
    }

    private void loadWrongQuestions() {
        // The callback receives this list while it is still empty.
        ArrayList data = new ArrayList<>();
        String url = "http://203.0.113.10:8080/subway/appTiKu/getCuoTiList";
        HttpRequests.postJsonWithToken(url, "", getActivity(), AppPrefs.getToken(getActivity()),
                new LearnNewWrongQuestionCallback(LearnFragmentNew.this, getActivity(), data));
    }
}
