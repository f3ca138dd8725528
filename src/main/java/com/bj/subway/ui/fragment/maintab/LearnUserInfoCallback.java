/*
 * Fills the LearnFragment header from a user info reply. On code 0 it stores the user on the
 * fragment, loads the avatar with the default head drawable as placeholder and error image, and
 * shows the username and a "dept-station" job line. Failures toast the server message or a data or
 * network error string. Because onStart is overridden with an empty body, ProgressCallback's start
 * handling is skipped for this request, while success still calls the parent.
 */
package com.bj.subway.ui.fragment.maintab;

import android.app.Activity;
import android.text.TextUtils;

import com.bj.subway.R;
import com.bj.subway.bean.UserData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.bj.subway.utils.image.ImageLoader;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

class LearnUserInfoCallback extends ProgressCallback<UserData> {
        final LearnFragment fragment;

        LearnUserInfoCallback(LearnFragment learnfragment, Activity activity) {
            super(activity);
            fragment = learnfragment;
        }

        // Replaces the parent's start handling with nothing.
        @Override
        public void onStart(Request<UserData, ? extends Request> request) {
        }

        @Override
        public void onSuccess(Response<UserData> response) {
            super.onSuccess(response);
            UserData userdata = response.body();
            if(response != null && userdata != null) {
                if(userdata.getCode() == 0) {
                    // Kept on the fragment because LearnWrongQuestionCallback later builds its
                    // intent extras from this object.
                    fragment.userInfo = userdata.getData();
                    ImageLoader.getInstance().loadImage(fragment.getActivity(), fragment.imgHead, userdata.getData().getUrl(), R.drawable.icon_default_head, R.drawable.icon_default_head);
                    fragment.tvNickname.setText(userdata.getData().getUsername());
                    // Builds the job line as dept, hyphen, station: dept "A" and station "B" give
                    // "A-B", and a null part shows as "null".
                    fragment.tvJob.setText((new StringBuilder()).append(fragment.userInfo.getDeptName()).append("-").append(fragment.userInfo.getStationName()).toString());
                } else {
                    String s = response.body().getMsg();
                    // Falls back to data_error only when the message is null. An empty message is
                    // shown as is.
                    if(s == null)
                        s = fragment.getString(R.string.data_error);
                    ToastUtils.show(fragment.getActivity(), s);
                }
            } else {
                ToastUtils.show(fragment.getActivity(), fragment.getString(R.string.data_error));
            }
        }

        @Override
        public void onError(Response<UserData> response) {
            if(response != null && response.body() != null) {
                String s = response.body().getMsg();
                // isEmpty catches both null and "", so either value is replaced by net_error.
                if(TextUtils.isEmpty(s)) {
                    s = fragment.getString(R.string.net_error);
                }
                ToastUtils.show(fragment.getActivity(), s);
            } else {
                ToastUtils.show(fragment.getActivity(), fragment.getString(R.string.net_error));
            }
        }
    }
