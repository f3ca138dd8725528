/*
 * Shows a failed application review. newInstance puts the review time and reason into the
 * arguments bundle, and initViews writes them into views bound by the generated ViewBinding.
 * Tapping the reapply view opens ImproveInfoActivity and finishes the hosting activity, so
 * pressing back does not return to it.
 */
package com.bj.subway.ui.fragment.other;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.subway.R;
import com.bj.subway.ui.activity.join.ImproveInfoActivity;
import com.bj.subway.ui.base.BaseFragment;
import com.bj.subway.utils.DateUtils2;

public class ApplyCheckFailFragment extends BaseFragment {

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_reason)
    TextView tvReason;

    public static Fragment newInstance(long time, String note) {
        ApplyCheckFailFragment fragment = new ApplyCheckFailFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("time", time);
        bundle.putString("note", note);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_apply_check_fail;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // The time is read as a long of milliseconds and rendered in the yyyy-MM-dd HH:mm:ss
        // pattern; if no "time" argument was set, getLong yields 0.
        tvTime.setText(DateUtils2.format(getArguments().getLong("time"),"yyyy-MM-dd HH:mm:ss"));
        tvReason.setText(getArguments().getString("note"));
    }


    @OnClick(R.id.tv_reapply)
    public void onClick() {
        startActivity(new Intent(getActivity(), ImproveInfoActivity.class));
        getActivity().finish();
    }

}
