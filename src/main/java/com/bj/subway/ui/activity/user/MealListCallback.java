/*
 * Handles the meal menu response for one date and meal type. Every outcome first stops the refresh
 * and load-more indicators and empties menuItems. On code 200 with data, it refills the menu,
 * rebuilds cartItems from the orderMap selections saved under the same date and type, and calls
 * restoreSelection. The adapter is then notified and the list scrolls to the top.
 */
package com.bj.subway.ui.activity.user;

import android.app.Activity;

import com.bj.subway.R;
import com.bj.subway.bean.beanmeal.MealListBean;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

class MealListCallback extends ProgressCallback<MealListBean> {
    final MealActivity activity;
    final String date;
    final String mealType;

    MealListCallback(MealActivity mealActivity, Activity hostActivity, String str, String str2) {
        super(hostActivity);
        this.activity = mealActivity;
        this.date = str;
        this.mealType = str2;
    }

    @Override
    public void onSuccess(Response<MealListBean> response) {
        super.onSuccess(response);
        this.activity.smartRefreshLayout.finishRefresh();
        this.activity.smartRefreshLayout.finishLoadmore();
        this.activity.menuItems.clear();
        // A new response resets paging to page 1, so the next pull-up, which increments page, asks
        // for page 2.
        this.activity.page = 1;
        if (response == null || response.body() == null) {
            // With no body, the adapter is notified here, because the shared notify below runs
            // only when a body is present.
            this.activity.mealAdapter.notifyDataSetChanged();
            ToastUtils.show(this.activity, this.activity.getString(R.string.data_error));
        } else {
            if (response.body().getCode() == 200) {
                MealListBean.DataBean data = response.body().getData();
                List<MealListBean.DataBean.DatasBean> datas = data == null ? null : data.getDatas();
                if (data == null || datas == null || datas.size() == 0) {
                    // An empty menu only shows a toast, leaving cartItems as it was.
                    ToastUtils.show(this.activity, "暂无更多餐品");
                } else {
                    this.activity.menuItems.addAll(datas);
                    this.activity.cartItems = new ArrayList<>();
                    // Selections are remembered per "<date> <meal type>" key
                    String key = this.date + " " + this.mealType;
                    // For example, date D and type T give the key "D T". Only a list saved under
                    // exactly that key is restored.
                    if (this.activity.orderMap.size() > 0 && this.activity.orderMap.keySet().contains(key)) {
                        // cartItems is a new list, so adding the saved entries to it does not
                        // change the list stored in orderMap.
                        this.activity.cartItems.addAll((Collection) this.activity.orderMap.get(key));
                    }
                    // Runs only after menuItems and cartItems both hold the new data.
                    this.activity.restoreSelection();
                }
            } else {
                // Only an exactly empty message falls back to data_error.
                String msg = "".equals(response.body().getMsg()) ? this.activity.getString(R.string.data_error) : response.body().getMsg();
                ToastUtils.show(this.activity, msg);
            }
            this.activity.mealAdapter.notifyDataSetChanged();
            this.activity.mLvMeal.setSelection(0);
        }
    }

    @Override
    public void onError(Response<MealListBean> response) {
        this.activity.smartRefreshLayout.finishRefresh();
        this.activity.smartRefreshLayout.finishLoadmore();
        // Unlike success, an error clears the menu but leaves page unchanged.
        this.activity.menuItems.clear();
        this.activity.mealAdapter.notifyDataSetChanged();
        // The toast uses the server message unless the body or its message is missing, or the
        // message is empty, in which case data_error is shown.
        if (response == null || response.body() == null || response.body().getMsg() == null) {
            ToastUtils.show(this.activity, this.activity.getString(R.string.data_error));
            return;
        }
        String msg = response.body().getMsg();
        if ("".equals(msg)) {
            msg = this.activity.getString(R.string.data_error);
        }
        ToastUtils.show(this.activity, msg);
    }
}
