/*
 * Handles the reply for one image in a list stored under key. With code 0 and data, it inserts the
 * returned URL into urlListMap's list at index and creates that list if it is missing. With no
 * data, it removes the entry at index from imageListMap's list, refreshes the adapter and shows a
 * toast. A null body shows the data error toast; other codes and onError change nothing.
 */
package com.bj.subway.utils;

import android.app.Activity;

import com.bj.subway.R;
import com.bj.subway.bean.leavebean.LeaveImgBean;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.ui.select.FolderGridAdapter;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class UploadImageListCallback
        extends ProgressCallback<LeaveImgBean> {
    final Activity hostActivity;
    final HashMap imageListMap;
    final String key;
    final int index;
    final FolderGridAdapter adapter;
    final HashMap urlListMap;

    UploadImageListCallback(Activity activity, Activity hostActivity, HashMap imageListMap, String key, int index, FolderGridAdapter adapter, HashMap urlListMap) {
        super(activity);
        this.hostActivity = hostActivity;
        this.imageListMap = imageListMap;
        this.key = key;
        this.index = index;
        this.adapter = adapter;
        this.urlListMap = urlListMap;
    }

    @Override
    public void onStart(Request<LeaveImgBean, ? extends Request> request) {
    }

    @Override
    public void onSuccess(Response<LeaveImgBean> response) {
        super.onSuccess(response);
        if (response != null && response.body() != null) {
            List list;
            LeaveImgBean leaveImgBean = response.body();
            if (leaveImgBean.getCode() == 0) {
                ImageUtils.lastUploadedImage = leaveImgBean.getData();
                if (ImageUtils.lastUploadedImage == null) {
                    // Removal needs the key present with a non-empty list, and index must lie
                    // inside that list, or remove throws IndexOutOfBoundsException.
                    if (this.imageListMap.containsKey(this.key) && ((List) this.imageListMap.get(this.key)).size() > 0) {
                        list = (List) this.imageListMap.get(this.key);
                        list.remove(this.index);
                        this.imageListMap.put(this.key, list);
                        this.adapter.notifyDataSetChanged();
                    }
                    ToastUtils.show(this.hostActivity, "\u56fe\u7247\u4e0a\u4f20\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u4f20\u5165\u56fe\u7247");
                    return;
                }
                if (this.urlListMap.containsKey(this.key)) {
                    list = (List) this.urlListMap.get(this.key);
                    // With 2 URLs stored, index 1 inserts at position 1, index 2 inserts at the
                    // end, and index 3 is past the size, so it appends instead of throwing.
                    if (this.index > list.size()) {
                        list.add(ImageUtils.lastUploadedImage);
                    } else {
                        list.add(this.index, ImageUtils.lastUploadedImage);
                    }
                    this.urlListMap.put(this.key, list);
                } else {
                    // The first URL for a key starts a new list whatever the index, so index only
                    // matters once a list exists.
                    list = new ArrayList();
                    list.add(ImageUtils.lastUploadedImage);
                    this.urlListMap.put(this.key, list);
                }
            }
        } else {
            ToastUtils.show(this.hostActivity, this.hostActivity.getString(R.string.data_error));
        }
    }

    @Override
    public void onError(Response<LeaveImgBean> response) {
    }
}
