/*
 * ProgressCallback for the user-info request, writing into the fragment's bound header views when
 * a successful response arrives. Errors leave the header unchanged.
 */
package com.bj.subway.ui.fragment.maintab;

import android.app.Activity;

import com.bj.subway.R;
import com.bj.subway.bean.UserData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.image.ImageLoader;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * Fills the clock tab's header (head, name, "dept-station") from the user's profile.
 */
class ClockUserInfoCallback extends ProgressCallback<UserData> {
    final ClockFragment fragment;

    ClockUserInfoCallback(ClockFragment fragment, Activity activity) {
        super(activity);
        this.fragment = fragment;
    }

    /**
     * Empty override without super, so the base class's start handling is skipped for this
     * request.
     */
    @Override
    public void onStart(Request<UserData, ? extends Request> request) {
    }

    @Override
    public void onSuccess(Response<UserData> response) {
        super.onSuccess(response);
        UserData userData = response.body();
        // Stops on a missing body, a non-zero code, missing data, or an unbound imgHead. The other
        // two views are assumed bound whenever imgHead is.
        if (userData == null || userData.getCode() != 0 || userData.getData() == null || fragment.imgHead == null) {
            return;
        }
        UserData.DataBean data = userData.getData();
        // The default head drawable is passed for both slots, so the same picture shows while
        // loading and on failure.
        ImageLoader.getInstance().loadImage(fragment.getActivity(), fragment.imgHead, data.getUrl(), R.drawable.icon_default_head, R.drawable.icon_default_head);
        fragment.tvNickname.setText(data.getUsername());
        // Joins two fields with a hyphen, e.g. "Ops" and "North" become "Ops-North"; a null field
        // is printed as "null".
        fragment.tvJob.setText(data.getDeptName() + "-" + data.getStationName());
    }

    /**
     * Empty override without super: failures change nothing on screen.
     */
    @Override
    public void onError(Response<UserData> response) {
    }
}
