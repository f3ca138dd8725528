/*
 * The fragment reloads the profile and the waiting list whenever it resumes or becomes visible. It
 * sends both requests tagged with itself, and onDestroy cancels them by that tag. Every bound
 * entry ends in onClick, which picks a screen by view id.
 */
package com.bj.subway.ui.fragment.maintab;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bj.subway.R;
import com.bj.subway.bean.UserData;
import com.bj.subway.http.HttpRequests;
import com.bj.subway.ui.activity.user.AboutActivity;
import com.bj.subway.ui.activity.user.ChuQinActivity;
import com.bj.subway.ui.activity.user.FeedbackActivity;
import com.bj.subway.ui.activity.user.MealActivity;
import com.bj.subway.ui.activity.user.MyCheckActivity;
import com.bj.subway.ui.activity.user.SettingActivity;
import com.bj.subway.ui.activity.user.UserInfoActivity;
import com.bj.subway.ui.activity.user.WaitCheckActivity;
import com.bj.subway.ui.activity.user.clothes.ClothesActivity;
import com.bj.subway.ui.base.BaseFragment;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.utils.JsonUtils;
import com.jauker.widget.BadgeView;
import com.lzy.okgo.OkGo;

import java.io.Serializable;

/**
 * The mine tab: the user's header, a badge of the approvals waiting for the user, and the entries
 * to the user's own screens.
 */
public class MineFragment extends BaseFragment {
    /**
     * Common prefix of both request URLs; each call appends its own path.
     */
    private static final String HOST = "http://203.0.113.10:8080/subway/";

    ImageView imgHead;
    TextView tvNickName;
    View linearFormal;
    TextView tvApartment;
    TextView tvJob;

    /**
     * onClick reads this to open the profile screen; while it is null, taps on the head are
     * ignored.
     */
    UserData.DataBean userData;
    int badgeCount;
    BadgeView badgeView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // The badge is attached to the wait-check placeholder once, when the views are created,
        // rather than on each reload.
        badgeView = new BadgeView(getActivity());
        badgeView.setTargetView(view.findViewById(R.id.view_wait_check_badge));
    }

    /**
     * Reloading here as well as in onHiddenChanged refreshes the data both when the screen returns
     * and when the tab is switched back to.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only becoming visible triggers a reload; hiding sends no request.
        if (!hidden) {
            loadData();
        }
    }

    /**
     * Each call sends both requests again; responses go to UserInfoCallback and WaitCheckCallback.
     * Tagging with this lets onDestroy cancel whatever is still in flight.
     */
    private void loadData() {
        // Sends an empty body, with the stored token for authorisation.
        HttpRequests.postJsonWithToken(HOST + "appUser/getUserInfo", "", this, AppPrefs.getToken(getActivity()),
                new UserInfoCallback(this, getActivity()));
        ArrayMap<String, String> params = new ArrayMap<>();
        // Only the first page is fetched, filtered by the fixed resultType value.
        params.put("resultType", "2");
        params.put("page", "1");
        HttpRequests.postJsonWithToken(HOST + "appAskFor/getMyAskForLists", JsonUtils.toJson(params), this,
                AppPrefs.getToken(getActivity()), new WaitCheckCallback(this, getActivity()));
    }

    /**
     * One handler for all bound entries; each view id picks a target activity on a fresh Intent,
     * and one startActivity at the end launches it.
     */
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.img_head:
                if (userData == null) {
                    return;
                }
                intent.setClass(getActivity(), UserInfoActivity.class);
                // The cast needs DataBean to implement Serializable; otherwise it fails here with
                // a ClassCastException.
                intent.putExtra("data", (Serializable) userData);
                break;
            case R.id.linear_leave:
                intent.setClass(getActivity(), ChuQinActivity.class);
                break;
            case R.id.linear_wait_check:
                intent.setClass(getActivity(), WaitCheckActivity.class);
                break;
            case R.id.linear_my_check:
                intent.setClass(getActivity(), MyCheckActivity.class);
                break;
            case R.id.linear_clothes:
                intent.setClass(getActivity(), ClothesActivity.class);
                break;
            case R.id.linear_feedback:
                intent.setClass(getActivity(), FeedbackActivity.class);
                break;
            case R.id.linear_meal:
                intent.setClass(getActivity(), MealActivity.class);
                break;
            case R.id.linear_setting:
                intent.setClass(getActivity(), SettingActivity.class);
                break;
            case R.id.linear_about:
                intent.setClass(getActivity(), AboutActivity.class);
                break;
            // Unknown ids return early, so startActivity never runs with an Intent that has no
            // target.
            default:
                return;
        }
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels both loadData requests by their shared tag, so no callback runs after the
        // fragment is destroyed.
        OkGo.getInstance().cancelTag(this);
    }
}
