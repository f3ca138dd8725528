/*
 * Loads the ranking for the ranking screen. On code 0 it replaces topRankList with the full
 * returned list and copies every entry after the first three into rankList, which the adapter
 * shows. It then refreshes the top-three display and notifies the adapter. Errors and non-zero
 * codes toast the server message, or the data error string when the body is missing.
 */
package com.bj.subway.ui.activity.learn;

import android.app.Activity;

import com.bj.subway.R;
import com.bj.subway.bean.beannew.ChengjiPaiHangData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;

class PaihangRankCallback extends ProgressCallback<ChengjiPaiHangData> {
    private final ChengjiPaihangActivity activity;

    PaihangRankCallback(ChengjiPaihangActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(Response<ChengjiPaiHangData> response) {
        ChengjiPaiHangData body = response.body();
        if (response == null || body == null) {
            ToastUtils.show(activity, activity.getResources().getString(R.string.data_error));
        } else {
            ToastUtils.show(activity, body.getMsg());
        }
    }

    @Override
    public void onSuccess(Response<ChengjiPaiHangData> response) {
        super.onSuccess(response);
        ChengjiPaiHangData body = response.body();
        if (response == null || body == null) {
            ToastUtils.show(activity, activity.getResources().getString(R.string.data_error));
            return;
        }
        if (body.getCode() == 0) {
            // 保存到topRankList
            if (activity.topRankList.size() > 0) activity.topRankList.clear();

            if (body.getData() != null && body.getData().getList() != null)
                activity.topRankList.addAll(body.getData().getList());

            // rankList is cleared on every success, so a reply with three or fewer entries leaves
            // it empty. For example, 10 entries put indexes 3 to 9, places 4 to 10, into rankList.
            if (activity.rankList.size() >= 0) {
                activity.rankList.clear();
                if (activity.topRankList.size() > 3) {
                    activity.rankList.addAll(activity.topRankList.subList(3, activity
                            .topRankList
                            .size()));
                }
            }
            // Both displays are refreshed after both lists are rebuilt, so they show the same
            // reply.
            activity.refreshTopThree();
            activity.rankAdapter.notifyDataSetChanged();

        } else {
            ToastUtils.show(activity, body.getMsg());
        }
    }

}
