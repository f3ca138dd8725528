/*
 * Handles a tap on a food list type row. It marks an unread item as read, then opens the file if a
 * local copy already exists. Otherwise it downloads the file, first requesting storage permission
 * on API 23 and later when that permission is not granted.
 */
package com.bj.subway.ui.activity.user;

import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bj.subway.bean.beannew.FoodListTypeData;
import com.bj.subway.ui.adapter.adapter2.ItemClickAdapter;

import java.io.File;

class FoodListTypeItemClickListener implements ItemClickAdapter.OnItemClickListener {
    final FoodListTypeActivity activity;

    FoodListTypeItemClickListener(FoodListTypeActivity foodListTypeActivity) {
        this.activity = foodListTypeActivity;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
        // A readOrNot value of "0" is treated as unread, and markNoticeRead receives that row's
        // menu id.
        if (((FoodListTypeData.DataBean) this.activity.datas.get(i)).getReadOrNot().equals("0")) {
            this.activity.markNoticeRead(((FoodListTypeData.DataBean) this.activity.datas.get(i)).getMenuId());
        }
        FoodListTypeData.DataBean dataBean = (FoodListTypeData.DataBean) this.activity.datas.get(i);
        // Kept on the activity because the download callback rebuilds the open path from
        // storageDir and fileName.
        this.activity.fileName = dataBean.getFileName();
        // downloadUrl is stored on the activity alongside fileName, and the download calls below
        // pass this field.
        this.activity.downloadUrl = dataBean.getMenuUrl();
        // Open a previously downloaded copy, otherwise download it (asking for storage permission on API 23+)
        if (new File(this.activity.storageDir + File.separator + this.activity.fileName).exists()) {
            this.activity.openFile(this.activity.storageDir + File.separator + this.activity.fileName);
        } else if (Build.VERSION.SDK_INT >= 23) {
            // A result other than 0 (PERMISSION_GRANTED) means the permission is missing, so this
            // tap only requests it and starts no download.
            if (ContextCompat.checkSelfPermission(this.activity, FoodListTypeActivity.storagePermissions[1]) != 0) {
                this.activity.requestStoragePermission();
            } else {
                this.activity.download(this.activity.downloadUrl);
            }
        } else {
            this.activity.download(this.activity.downloadUrl);
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
        // Returning false leaves long presses unhandled.
        return false;
    }
}
