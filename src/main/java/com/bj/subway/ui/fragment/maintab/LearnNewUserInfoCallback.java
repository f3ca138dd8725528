/*
 * Fills the LearnFragmentNew header from a user info reply. On code 0 it stores the user on the
 * fragment, loads the avatar with the default head drawable as both placeholder and error image,
 * and shows the username and a "dept-station" job line. Any other outcome shows a toast, using the
 * server message when there is one and a data or network error string otherwise.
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

class LearnNewUserInfoCallback extends ProgressCallback<UserData> {
        final LearnFragmentNew fragment;

        LearnNewUserInfoCallback(LearnFragmentNew learnfragmentnew, Activity activity) {
            super(activity);
            fragment = learnfragmentnew;
        }

        @Override
        public void onSuccess(Response<UserData> response) {
            super.onSuccess(response);
            UserData userdata = response.body();
            if(response != null && userdata != null) {
                if(userdata.getCode() == 0) {
                    // Kept on the fragment because LearnNewWrongQuestionCallback later reads the
                    // name, url, dept and station from it.
                    fragment.userInfo = userdata.getData();
                    ImageLoader.getInstance().loadImage(fragment.getActivity(), fragment.imgHead, userdata.getData().getUrl(), R.drawable.icon_default_head, R.drawable.icon_default_head);
                    fragment.tvNickname.setText(userdata.getData().getUsername());
                    // Joins the two parts with a hyphen, so dept "A" and station "B" show "A-B". A
                    // null part is appended as the text "null".
                    fragment.tvJob.setText((new StringBuilder()).append(fragment.userInfo.getDeptName()).append("-").append(fragment.userInfo.getStationName()).toString());
                } else {
                    String s = response.body().getMsg();
                    // Only a null message falls back to data_error here, while onError below also
                    // treats an empty one as missing.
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
                // TextUtils.isEmpty is true for both null and "", so either value falls back to
                // net_error.
                if(TextUtils.isEmpty(s)) {
                    s = fragment.getString(R.string.net_error);
                }
                ToastUtils.show(fragment.getActivity(), s);
            } else {
                ToastUtils.show(fragment.getActivity(), fragment.getString(R.string.net_error));
            }
        }
    }
