/*
 * Downloads a food list file to the given directory and file name. It shows a progress dialog
 * while the download runs and opens the file through the activity when it completes.
 */
package com.bj.subway.ui.activity.user;

import android.app.ProgressDialog;

import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.bj.subway.utils.ToastUtils;

import java.io.File;

class FoodListTypeDownloadCallback extends FileCallback {
    final FoodListTypeActivity activity;

    FoodListTypeDownloadCallback(FoodListTypeActivity foodListTypeActivity, String destFileDir, String destFileName) {
        super(destFileDir, destFileName);
        this.activity = foodListTypeActivity;
    }

    @Override
    public void onStart(Request<File, ? extends Request> request) {
        super.onStart(request);
        // The dialog is stored on the activity so that onSuccess and onError can dismiss it.
        this.activity.progressDialog = new ProgressDialog(this.activity, 0);
        this.activity.progressDialog.setMessage("正在下载...");
        this.activity.progressDialog.show();
    }

    @Override
    public void onSuccess(Response<File> response) {
        this.activity.progressDialog.dismiss();
        ToastUtils.show(this.activity, "下载完成");
        // The path is rebuilt from the activity's storageDir and fileName, which the item click
        // set before starting the download. These must match the directory and name passed to the
        // constructor, or a different path is opened.
        this.activity.openFile(this.activity.storageDir + File.separator + this.activity.fileName);
    }

    @Override
    public void onError(Response<File> response) {
        super.onError(response);
        // The null check covers an error reported when no dialog has been created.
        if (this.activity.progressDialog != null) {
            this.activity.progressDialog.dismiss();
        }
        ToastUtils.show(this.activity, "下载失败");
    }

    @Override
    public void downloadProgress(Progress progress) {
        super.downloadProgress(progress);
    }
}
