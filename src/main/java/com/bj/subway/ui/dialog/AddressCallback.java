/*
 * Fills AddressDialog's shared threeAddresses list from the child-address reply, then refreshes
 * the adapter that displays it.
 */
package com.bj.subway.ui.dialog;

import android.app.Activity;

import com.bj.subway.R;
import com.bj.subway.bean.beanmeal.TwoAddressData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;

class AddressCallback extends ProgressCallback<TwoAddressData> {
    final AddressDialog dialog;

    AddressCallback(AddressDialog dialog, Activity activity) {
        super(activity);
        this.dialog = dialog;
    }

    // Success callback
    @Override
    public void onSuccess(Response<TwoAddressData> response) {
        super.onSuccess(response);
        // The list is cleared before any check, so a missing or error-coded reply leaves it empty
        // rather than showing the previous menu address's children.
        dialog.threeAddresses.clear();
        if(response == null || response.body() == null){
            ToastUtils.show(dialog.getContext(), dialog.getContext().getString(R.string.data_error));
        } else if (response.body().getCode() == 200) {
            dialog.threeAddresses.addAll(response.body().getData());
        } else {
            // Only an exactly empty message falls back to the data-error text.
            ToastUtils.show(dialog.getContext(), "".equals(response.body().getMsg()) ? dialog.getContext().getString(R.string.data_error) : response.body().getMsg());
        }
        dialog.threeAddressAdapter.notifyDataSetChanged();
    }

    // Errors are ignored here
    @Override
    public void onError(Response<TwoAddressData> response) {
    }
}
