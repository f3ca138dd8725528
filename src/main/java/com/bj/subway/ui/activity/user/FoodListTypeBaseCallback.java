/*
 * Callback for a food-list-type request that returns a plain BaseData result. Success only runs
 * ProgressCallback's default handling, and onError does nothing, so neither outcome changes the
 * activity.
 */
package com.bj.subway.ui.activity.user;

import android.app.Activity;

import com.bj.subway.bean.BaseData;
import com.bj.subway.http.callback.ProgressCallback;
import com.lzy.okgo.model.Response;

class FoodListTypeBaseCallback extends ProgressCallback<BaseData> {
    final FoodListTypeActivity activity;

    FoodListTypeBaseCallback(FoodListTypeActivity foodListTypeActivity, Activity hostActivity) {
        super(hostActivity);
        this.activity = foodListTypeActivity;
    }

    @Override
    public void onError(Response<BaseData> response) {
    }

    @Override
    public void onSuccess(Response<BaseData> response) {
        super.onSuccess(response);
    }
}
