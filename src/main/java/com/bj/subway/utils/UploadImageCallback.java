/*
 * Handles the server reply for one uploaded image. With code 0 and data, it stores the returned
 * URL under key in urlMap. With code 0 and no data, it sets key to "" in both urlMap and imageMap,
 * refreshes the adapter and shows a toast. A null body shows the data error toast; any other code,
 * and onError, change nothing.
 */
package com.bj.subway.utils;

import android.app.Activity;

import com.bj.subway.R;
import com.bj.subway.bean.leavebean.LeaveImgBean;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.ui.select.ImageTextAdapter;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

final class UploadImageCallback
        extends ProgressCallback<LeaveImgBean> {
    final Activity hostActivity;
    final HashMap urlMap;
    final String key;
    final HashMap imageMap;
    final ImageTextAdapter adapter;

    UploadImageCallback(Activity activity, Activity hostActivity, HashMap urlMap, String key, HashMap imageMap, ImageTextAdapter adapter) {
        super(activity);
        this.hostActivity = hostActivity;
        this.urlMap = urlMap;
        this.key = key;
        this.imageMap = imageMap;
        this.adapter = adapter;
    }

    @Override
    public void onStart(Request<LeaveImgBean, ? extends Request> request) {
    }

    @Override
    public void onSuccess(Response<LeaveImgBean> response) {
        // The superclass handler runs first, before the maps are touched.
        super.onSuccess(response);
        if (response != null && response.body() != null) {
            LeaveImgBean leaveImgBean = response.body();
            if (leaveImgBean.getCode() == 0) {
                ImageUtils.lastUploadedImage = leaveImgBean.getData();
                // With no data, the image entry is cleared rather than kept, so the list stops
                // showing a picture that has no server URL.
                if (ImageUtils.lastUploadedImage == null) {
                    this.urlMap.put(this.key, "");
                    this.imageMap.put(this.key, "");
                    this.adapter.notifyDataSetChanged();
                    ToastUtils.show(this.hostActivity, "\u56fe\u7247\u8f6c\u6362\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u63d0\u4ea4\u56fe\u7247");
                    return;
                }
                this.urlMap.put(this.key, ImageUtils.lastUploadedImage);
            }
        } else {
            ToastUtils.show(this.hostActivity, this.hostActivity.getString(R.string.data_error));
        }
    }

    @Override
    public void onError(Response<LeaveImgBean> response) {
    }
}
