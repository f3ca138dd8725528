/*
 * Fills SearchWokerActivity's user list from a search reply. With code 0 it replaces
 * activity.userList with the results and refreshes the adapter. Other codes show the server
 * message, and a missing body shows the data-error text.
 */
package com.bj.subway.ui.activity.clock;

import android.app.Activity;

import com.bj.subway.R;
import com.bj.subway.bean.beannew.SearchUserInfoData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.List;

class SearchWokerUserCallback extends ProgressCallback<SearchUserInfoData> {
    final SearchWokerActivity activity;

    SearchWokerUserCallback(SearchWokerActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(Response<SearchUserInfoData> response) {

    }

    @Override
    public void onSuccess(Response<SearchUserInfoData> response) {
        super.onSuccess(response);
        SearchUserInfoData data = response.body();
        if (response == null || data == null) {
            ToastUtils.show(activity, activity.getResources().getString(R.string.data_error));
            return;
        }
        if (data.getCode() == 0) {
            // The parentheses around data change nothing; this is just data.getData().
            List<SearchUserInfoData.DataBean> datas = (data).getData();
            // The list is cleared and refilled in place, and notifyDataSetChanged redraws all
            // rows, so zero results leave an empty list.
            activity.userList.clear();
            activity.userList.addAll(datas);
            activity.adapter.notifyDataSetChanged();
        } else {
            ToastUtils.show(activity, (data).getMsg());
        }
    }

}
