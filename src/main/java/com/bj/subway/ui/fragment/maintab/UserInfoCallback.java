/*
 * Fills MineFragment's profile area from a UserData reply and saves parts of it. On code 0 it
 * stores the data in fragment.userData and loads the head image, using a default drawable for both
 * placeholder and error. It also sets the nickname. The formal section is shown only when
 * getPractice() is non-zero, and three values are then written to AppPrefs. A non-zero code or an
 * error shows the server message, falling back to data_error or net_error.
 */
package com.bj.subway.ui.fragment.maintab;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.bj.subway.R;
import com.bj.subway.bean.UserData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.utils.ToastUtils;
import com.bj.subway.utils.image.ImageLoader;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

class UserInfoCallback extends ProgressCallback<UserData> {
    final MineFragment fragment;

    UserInfoCallback(MineFragment fragment, Activity activity) {
        super(activity);
        this.fragment = fragment;
    }

    /**
     * This override is empty, so the base start handling is skipped.
     */
    @Override
    public void onStart(Request<UserData, ? extends Request> request) {
    }

    @Override
    public void onSuccess(Response<UserData> response) {
        super.onSuccess(response);
        UserData inforData = response.body();
        if (response == null || inforData == null) {
            ToastUtils.show(fragment.getActivity(), fragment.getString(R.string.data_error));
        } else if (inforData.getCode() == 0) {
            // userData is assigned first because the lines below read from this field rather than
            // from the local reply.
            fragment.userData = inforData.getData();
            ImageLoader.getInstance().loadImage(fragment.getActivity(), fragment.imgHead, inforData.getData().getUrl(), R.drawable.icon_default_head, R.drawable.icon_default_head);
            fragment.tvNickName.setText(inforData.getData().getUsername());

            // Example: practice 0 hides linearFormal and leaves tvApartment and tvJob unchanged.
            // Any other value, such as 1, shows the section and fills both fields.
            if (fragment.userData.getPractice() == 0) {
                fragment.linearFormal.setVisibility(View.GONE);
            } else {
                fragment.linearFormal.setVisibility(View.VISIBLE);
                fragment.tvApartment.setText(fragment.userData.getDeptName());
                fragment.tvJob.setText(fragment.userData.getStationName());
            }


            // A null XingZhengJiBie or dept type is saved as an empty string, while crew is saved
            // as returned.
            AppPrefs.setXzjb(fragment.getActivity(), fragment.userData.getXingZhengJiBie() == null ? "" : fragment.userData.getXingZhengJiBie());
            AppPrefs.setDeptType(fragment.getActivity(), fragment.userData.getDeptType() == null ? "" : fragment.userData.getDeptType());
            AppPrefs.setCrew(fragment.getActivity(), fragment.userData.getCrew());
        } else {
            String errorMessage = response.body().getMsg();
            // Only a null message falls back here; an empty one is still shown, unlike onError,
            // which checks with TextUtils.isEmpty.
            if (errorMessage == null) {
                errorMessage = fragment.getString(R.string.data_error);
            }
            ToastUtils.show(fragment.getActivity(), errorMessage);
        }
    }

    @Override
    public void onError(Response<UserData> response) {
        if (response == null || response.body() == null) {
            ToastUtils.show(fragment.getActivity(), fragment.getString(R.string.net_error));
            return;
        }
        String errorMsg = response.body().getMsg();
        if (TextUtils.isEmpty(errorMsg)) {
            errorMsg = fragment.getString(R.string.net_error);
        }
        ToastUtils.show(fragment.getActivity(), errorMsg);
    }
}
