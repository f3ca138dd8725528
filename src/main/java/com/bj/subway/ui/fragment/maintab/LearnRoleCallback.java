/*
 * Reads the user's role for LearnFragment and uses it to show or hide the tvBaobiao view. On code
 * 0 it stores the role id on the fragment. Any id other than null, "1" or "4" makes the view
 * visible, and those three hide it. Other outcomes toast the server message or data_error.
 */
package com.bj.subway.ui.fragment.maintab;

import android.app.Activity;

import com.bj.subway.R;
import com.bj.subway.bean.beannew.JueSe;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;

class LearnRoleCallback extends ProgressCallback<JueSe> {
        final LearnFragment fragment;

        LearnRoleCallback(LearnFragment learnfragment, Activity activity) {
            super(activity);
            fragment = learnfragment;
        }

        @Override
        public void onError(Response<JueSe> response) {
            JueSe juese = response.body();
            if(response != null && juese != null) {
                String s = juese.getMsg();
                ToastUtils.show(fragment.getActivity(), s);
            } else {
                ToastUtils.show(fragment.getActivity(), fragment.getResources().getString(R.string.data_error));
            }
        }

        @Override
        public void onSuccess(Response<JueSe> response) {
            super.onSuccess(response);
            if(response != null && response.body() != null) {
                JueSe juese = response.body();
                // A non-zero code toasts getMsg exactly as returned, with no fallback string.
                if(juese.getCode() == 0) {
                    JueSe.DataBean data = juese.getData();
                    // Stored on the fragment before the check, so the field is updated even when
                    // the view ends up hidden.
                    fragment.roleId = data.getRoleId();
                    // setVisibility(0) is View.VISIBLE and 8 is View.GONE. For example, roleId "2"
                    // shows the view, while "1", "4" or null removes it from the layout.
                    if(fragment.roleId != null && !fragment.roleId.equals("1") && !fragment.roleId.equals("4")) {
                        fragment.tvBaobiao.setVisibility(0);
                    } else {
                        fragment.tvBaobiao.setVisibility(8);
                    }
                } else {
                    ToastUtils.show(fragment.getActivity(), juese.getMsg());
                }
            } else {
                ToastUtils.show(fragment.getActivity(), fragment.getResources().getString(R.string.data_error));
            }
        }
    }
