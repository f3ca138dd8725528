/*
 * Handles the reply to a role query sent with a progress indicator and opens a count screen based
 * on the returned role. A reply with code 0 is routed by roleId. Any other code or a missing body
 * shows a toast, using the server message when a body exists and the generic data_error string
 * when it does not.
 */
package com.bj.subway.ui.fragment.maintab;

import android.app.Activity;
import android.content.Intent;

import com.bj.subway.R;
import com.bj.subway.bean.beannew.JueSe;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.ui.activity.clock.CountActivity;
import com.bj.subway.ui.activity.clock.MyCountActivity;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;

class ClockRoleCallback extends ProgressCallback<JueSe> {
    final ClockFragment fragment;

    ClockRoleCallback(ClockFragment fragment, Activity activity) {
        super(activity);
        this.fragment = fragment;
    }

    @Override
    public void onError(Response<JueSe> response) {
        JueSe jueSe = response.body();
        if (response != null && jueSe != null) {
            // On error, the body's own message is preferred; the data_error resource is the
            // fallback when no body came back.
            ToastUtils.show(fragment.getActivity(), jueSe.getMsg());
        } else {
            ToastUtils.show(fragment.getActivity(), fragment.getResources().getString(R.string.data_error));
        }
    }

    @Override
    public void onSuccess(Response<JueSe> response) {
        super.onSuccess(response);
        JueSe jueSe = response.body();
        if (response != null && jueSe != null) {
            // Only code 0 counts as success; any other code, such as 1, just shows the server
            // message and opens nothing.
            if (jueSe.getCode() == 0) {
                String roleId = jueSe.getData().getRoleId();
                Intent intent = new Intent();
                // A null roleId or "1" opens MyCountActivity with no extras. Any other value, say
                // "3", opens CountActivity with that value passed as the "roleId" extra.
                if (roleId == null || "1".equals(roleId)) {
                    intent.setClass(fragment.getActivity(), MyCountActivity.class);
                } else {
                    intent.setClass(fragment.getActivity(), CountActivity.class);
                    intent.putExtra("roleId", roleId);
                }
                fragment.startActivity(intent);
            } else {
                ToastUtils.show(fragment.getActivity(), jueSe.getMsg());
            }
        } else {
            ToastUtils.show(fragment.getActivity(), fragment.getResources().getString(R.string.data_error));
        }
    }
}
