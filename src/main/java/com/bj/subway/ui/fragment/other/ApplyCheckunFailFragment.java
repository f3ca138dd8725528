/*
 * Shows whether an application review is still in progress or has passed, based on the status
 * integer passed through newInstance. initViews highlights either the checking step or the success
 * step, sets a matching button label, and attaches ApplyCheckFailClickListener2 to the button.
 * checkJoinStatus posts an empty body with the stored token to the join-status endpoint and hands
 * the reply to ApplyCheckFailCallback.
 */
package com.bj.subway.ui.fragment.other;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bj.subway.R;
import com.bj.subway.http.HttpRequests;
import com.bj.subway.ui.activity.join.ApplyStatusActivity;
import com.bj.subway.ui.base.BaseFragment;
import com.bj.subway.utils.AppPrefs;

public class ApplyCheckunFailFragment extends BaseFragment {

    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.view_checking)
    View viewChecking;
    @BindView(R.id.view_check_sucess)
    View viewCheckSucess;
    @BindView(R.id.tv_checking)
    TextView tvChecking;
    @BindView(R.id.tv_check_sucess)
    TextView tvCheckSucess;
    @BindView(R.id.tv_start)
    TextView tvStart;
    int status;
    /**
     * Stays null unless the fragment is attached to an ApplyStatusActivity, so any caller must
     * check it before use.
     */
    ApplyStatusListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ApplyStatusActivity) {
            // The cast relies on ApplyStatusActivity implementing ApplyStatusListener; if it does
            // not, this throws ClassCastException at attach time.
            listener = (ApplyStatusListener) context;
        }
    }

    public static Fragment newInstance(int status) {
        ApplyCheckunFailFragment fragment = new ApplyCheckunFailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_apply_check_unfail;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {

        status = getArguments().getInt("status");

        // Only 0 selects the checking state; any other value, such as 1 or -1, shows the success
        // state and its label.
        if (status == 0) {
            viewChecking.setBackgroundResource(R.drawable.shape_circle_c8c8c8_border);
            viewCheckSucess.setBackgroundResource(R.drawable.shape_circle_c8c8c8);
            tvChecking.setTextColor(getResources().getColor(R.color.colorAccent));
            tvCheckSucess.setTextColor(getResources().getColor(R.color.color_969696));
            tvStart.setText("刷新状态");
        } else {
            viewChecking.setBackgroundResource(R.drawable.shape_circle_c8c8c8);
            viewCheckSucess.setBackgroundResource(R.drawable.shape_circle_c8c8c8_border);
            tvChecking.setTextColor(getResources().getColor(R.color.color_969696));
            tvCheckSucess.setTextColor(getResources().getColor(R.color.colorAccent));
            tvStart.setText("开始使用");
        }

        tvStart.setOnClickListener(new ApplyCheckFailClickListener2(this));
    }

    final void checkJoinStatus() {
        String url = "http://203.0.113.10:8080/subway/appUser/slectJoinOrNot";
        // The reply is handled by ApplyCheckFailCallback, which receives this fragment and its
        // activity.
        HttpRequests.postJsonWithToken(url, "", this, AppPrefs.getToken(getActivity()), new ApplyCheckFailCallback(this, getActivity()));
    }

    /**
     * Lets the host receive a review time and note, the same pair that
     * ApplyCheckFailFragment.newInstance takes.
     */
    public interface ApplyStatusListener {
        void onStatusResult(long time, String note);
    }

}
