/*
 * Fills the count badge of MessageFragment from a FoodListTypeData reply. On code 0 it makes
 * rvGongGao visible and writes the list size into tvGonggaoCount, or hides that view when the list
 * is empty. A non-zero code changes nothing and shows nothing. Only a missing body produces a
 * data_error toast.
 */
package com.bj.subway.ui.fragment.maintab;

import android.app.Activity;
import android.view.View;

import com.bj.subway.R;
import com.bj.subway.bean.beannew.FoodListTypeData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.List;

class GongGaoCountCallback extends ProgressCallback<FoodListTypeData> {
    final MessageFragment fragment;

    GongGaoCountCallback(MessageFragment fragment, Activity activity) {
        super(activity);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<FoodListTypeData> response) {
        super.onSuccess(response);
        FoodListTypeData foodData = response.body();
        if (response != null && foodData != null) {
            if (foodData.getCode() == 0) {
                List alldatas = foodData.getData();
                this.fragment.rvGongGao.setVisibility(View.VISIBLE);
                // Example: three entries set the text to "3", while zero entries hide the count
                // view with GONE rather than showing "0".
                if (alldatas.size() > 0) {
                    this.fragment.tvGonggaoCount.setText("" + alldatas.size());
                    return;
                } else {
                    this.fragment.tvGonggaoCount.setVisibility(View.GONE);
                    return;
                }
            }
            return;
        }
        ToastUtils.show(this.fragment.getActivity(), this.fragment.getString(R.string.data_error));
    }

    /**
     * This override is empty, so a network failure leaves the views unchanged and shows no
     * message.
     */
    @Override
    public void onError(Response<FoodListTypeData> response) {
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }
}
