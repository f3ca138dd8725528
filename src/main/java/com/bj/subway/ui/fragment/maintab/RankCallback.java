/*
 * Handles the ranking response for LearnFragment. A code of 0 replaces the fragment's rankList
 * with the returned rows, refreshes its adapter and shows or hides the ranking block. Any other
 * code, or a failed request, only shows a toast.
 */
package com.bj.subway.ui.fragment.maintab;

import android.app.Activity;
import android.view.View;

import com.bj.subway.R;
import com.bj.subway.bean.beannew.PaiHangbangData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;

/**
 * Fills the learning tab's ranking; the ranking block shows only while it has rows.
 */
class RankCallback extends ProgressCallback<PaiHangbangData> {
    final LearnFragment fragment;

    RankCallback(LearnFragment learnfragment, Activity activity) {
        super(activity);
        fragment = learnfragment;
    }

    @Override
    public void onSuccess(Response<PaiHangbangData> response) {
        super.onSuccess(response);
        PaiHangbangData body = response.body();
        if (body == null) {
            ToastUtils.show(fragment.getActivity(), fragment.getString(R.string.data_error));
            return;
        }
        if (body.getCode() == 0) {
            // Clearing before adding makes each response replace the rows instead of appending to
            // them. A null data or list leaves the list empty, which hides the block.
            fragment.rankList.clear();
            if (body.getData() != null && body.getData().getList() != null) {
                fragment.rankList.addAll(body.getData().getList());
            }
            fragment.adapter.notifyDataSetChanged();
            fragment.llPaihangbang.setVisibility(fragment.rankList.size() > 0 ? View.VISIBLE : View.GONE);
        } else {
            ToastUtils.show(fragment.getActivity(), body.getMsg());
        }
    }

    @Override
    public void onError(Response<PaiHangbangData> response) {
        // Only a toast is shown, so the rows already on screen stay as they were.
        ToastUtils.show(fragment.getActivity(), fragment.getString(R.string.net_error));
    }
}
