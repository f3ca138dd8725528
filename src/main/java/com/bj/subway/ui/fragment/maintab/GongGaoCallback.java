/*
 * Handles a GongGaoData reply for MessageFragmentNew. On code 0 it opens FoodListTypeActivity, but
 * only when the name given at construction is non-empty; otherwise nothing visible happens. A
 * non-zero code shows the server message. A missing body or an error response shows data_error.
 */
package com.bj.subway.ui.fragment.maintab;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.bj.subway.R;
import com.bj.subway.bean.beannew.GongGaoData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.ui.activity.user.FoodListTypeActivity;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

class GongGaoCallback extends ProgressCallback<GongGaoData> {
    /**
     * Decides whether a successful reply opens FoodListTypeActivity; a null or empty name means no
     * navigation.
     */
    final String name;
    final MessageFragmentNew fragment;

    GongGaoCallback(MessageFragmentNew fragment, Activity activity, String name) {
        super(activity);
        this.fragment = fragment;
        this.name = name;
    }

    /**
     * This override is empty, so the base start handling is skipped.
     */
    @Override
    public void onStart(Request<GongGaoData, ? extends Request> request) {
    }

    @Override
    public void onSuccess(Response<GongGaoData> response) {
        super.onSuccess(response);
        GongGaoData inforData = response.body();
        if (response != null && inforData != null) {
            if (inforData.getCode() == 0) {
                if (!TextUtils.isEmpty(name)) {
                    fragment.startActivity(new Intent(fragment.getActivity(), FoodListTypeActivity.class));
                    return;
                }
                return;
            }
            // The server text is shown unchanged. There is no fallback for an empty message,
            // unlike the other callbacks here.
            ToastUtils.show(fragment.getActivity(), inforData.getMsg());
            return;
        }
        ToastUtils.show(fragment.getActivity(), fragment.getResources().getString(R.string.data_error));
    }

    @Override
    public void onError(Response<GongGaoData> response) {
        ToastUtils.show(fragment.getActivity(), fragment.getResources().getString(R.string.data_error));
    }
}
