/*
 * Updates MineFragment's badge from a WaitCheckData1 reply. On code 0, the dsum of the sum map
 * becomes fragment.badgeCount and the shown badge count, and a zero count hides the badge. A
 * non-zero code changes nothing and shows nothing. A missing body shows data_error, and an error
 * response shows the server message or net_error.
 */
package com.bj.subway.ui.fragment.maintab;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.bj.subway.R;
import com.bj.subway.bean.WaitCheckData1;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;

class WaitCheckCallback extends ProgressCallback<WaitCheckData1> {
    final MineFragment fragment;

    WaitCheckCallback(MineFragment fragment, Activity activity) {
        super(activity);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<WaitCheckData1> response) {
        super.onSuccess(response);
        WaitCheckData1 baseData = response.body();
        if (response == null || baseData == null) {
            ToastUtils.show(fragment.getActivity(), fragment.getString(R.string.data_error));
        } else if (baseData.getCode() == 0) {
            WaitCheckData1.DataBean data = baseData.getData();
            WaitCheckData1.DataBean.SumMapBean sumBean = data.getSumMap();
            // A null sum map leaves badgeCount and the badge as they were.
            if (sumBean != null) {
                fragment.badgeCount = sumBean.getDsum();
                fragment.badgeView.setBadgeCount(fragment.badgeCount);
                // Example: dsum 4 sets the badge to 4, while dsum 0 sets 0 and then hides the view
                // with GONE.
                if (fragment.badgeCount == 0) {
                    fragment.badgeView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onError(Response<WaitCheckData1> response) {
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
