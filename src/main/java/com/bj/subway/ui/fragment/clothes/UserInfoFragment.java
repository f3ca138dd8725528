/*
 * User info screen whose five clickable rows all go to one onClick handler. Only the size row
 * opens ClothesSizeActivity; clicks on the other four rows reach the handler and are ignored.
 */
package com.bj.subway.ui.fragment.clothes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.bj.subway.R;
import com.bj.subway.ui.activity.user.clothes.ClothesSizeActivity;
import com.bj.subway.ui.base.BaseFragment;

public class UserInfoFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_userinfo;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {

    }


    @OnClick({R.id.ll_size, R.id.ll_evaluate, R.id.ll_dis_address, R.id.ll_measure_address, R.id.ll_satisfaction})
    public void onClick(View view) {
        // The ids match the five registered in the annotation; every id except ll_size falls to
        // default and does nothing.
        switch (view.getId()) {
            case R.id.ll_size:
                startActivity(new Intent(getActivity(), ClothesSizeActivity.class));
                break;
            default:
                break;
        }
    }
}
