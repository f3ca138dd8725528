/*
 * Shows the state of an already submitted join request. On start it posts an empty body with the
 * stored token. The response goes to ApplyStatusCallback, which gets this activity as both of its
 * arguments. When onStatusResult is called, it swaps an ApplyCheckFailFragment, built from the
 * department id and reason text, into the container. Requests tagged with the activity are
 * cancelled on destroy.
 */
package com.bj.subway.ui.activity.join;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bj.subway.R;
import com.bj.subway.http.HttpRequests;
import com.bj.subway.ui.base.BaseSwipeBackActivity;
import com.bj.subway.ui.fragment.other.ApplyCheckFailFragment;
import com.bj.subway.ui.fragment.other.ApplyCheckunFailFragment;
import com.bj.subway.utils.AppPrefs;
import com.lzy.okgo.OkGo;

/**
 * 已提交申请的界面，加载申请状态
 */
public class ApplyStatusActivity extends BaseSwipeBackActivity implements ApplyCheckunFailFragment.ApplyStatusListener {

    FragmentManager fragmentManager;
    @BindView(R.id.container)
    FrameLayout container;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_status;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // fragmentManager is set before the request starts because onStatusResult depends on it
        // once the response arrives.
        fragmentManager = getSupportFragmentManager();
        checkJoinStatus();
    }



    @Override
    public void onStatusResult(long deptId, String excuse) {
        // commitAllowingStateLoss lets the swap happen even if the result arrives after the
        // activity saved its state, where a plain commit would throw.
        fragmentManager.beginTransaction().replace(R.id.container, ApplyCheckFailFragment.newInstance(deptId, excuse)).commitAllowingStateLoss();
    }

    /**
     * 查询加入申请的状态
     */
    private void checkJoinStatus() {
        HttpRequests.postJsonWithToken("http://203.0.113.10:8080/subway/appUser/slectJoinOrNot", "",
                this, AppPrefs.getToken(this), new ApplyStatusCallback(this, this));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
    }
}
