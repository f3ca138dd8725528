/*
 * Base OkGo callback that shows a blocking progress dialog while a request runs, turns the body
 * into T, and reacts to server result codes. onStart() opens the dialog and onFinish() closes it,
 * and both check whether the activity is still alive. convertResponse() reads T from the concrete
 * subclass's generic superclass. onSuccess() inspects BaseData codes and either asks the user to
 * log in again or calls logout(), which the package's dialog listeners also call.
 */
package com.bj.subway.http.callback;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.view.Gravity;

import com.bj.subway.MyApplication;
import com.bj.subway.R;
import com.bj.subway.bean.BaseData;
import com.bj.subway.http.parser.GsonParser;
import com.bj.subway.http.parser.JsonParser;
import com.bj.subway.ui.activity.login.LoginActivity;
import com.bj.subway.ui.dialog.DialogHelper;
import com.bj.subway.utils.AppPrefs;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * 回调桥接类，处理loading
 */
public abstract class ProgressCallback<T> implements Callback<T> {

    /**
     * The dialog is created on each request start and set back to null once dismissed, so
     * onFinish() can tell whether one is still up.
     */
    private ProgressDialog progressDialog;
    private JsonParser jsonParser;
    private Activity activity;

    public ProgressCallback(Activity activity, JsonParser jsonParser) {
        this.jsonParser = jsonParser;
        this.activity = activity;
    }

    public ProgressCallback(Activity activity) {
        this.jsonParser = new GsonParser();
        this.activity = activity;
    }

    @Override
    public void onCacheSuccess(com.lzy.okgo.model.Response<T> response) {

    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        // The dialog cannot be closed by Back or an outside touch, so it stays until onFinish()
        // dismisses it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !activity.isDestroyed()) {
            // isDestroyed() does not exist below API 17, so on older devices the dialog is built
            // without that check. From API 17 on, a destroyed activity gets no dialog.
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage("数据加载中...");
            if (activity != null) {
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
            }
        }
    }

    @Override
    public void uploadProgress(Progress progress) {

    }

    @Override
    public void downloadProgress(Progress progress) {

    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        // An OkHttp body can be read only once, so the text is kept in s and used by both the
        // String path and the parsed path.
        String s = response.body().string();
        // T must be a plain class bound directly by the subclass. For example, class A extends
        // ProgressCallback<BaseData> yields BaseData.class, while a raw subclass fails this cast.
        ParameterizedType genType = (ParameterizedType) getClass().getGenericSuperclass();
        Type type = genType.getActualTypeArguments()[0];
        Class<T> rawType = (Class<T>) type;
        // String callbacks get the raw text without logging. Any other type is logged as JSON and
        // parsed; with GsonParser, a parse failure gives null.
        if (rawType != String.class) {
            Logger.json(s);
            return (T) jsonParser.parse(s, rawType);
        }
        return (T) s;
    }



    @Override
    public void onSuccess(com.lzy.okgo.model.Response<T> response) {
        if(response.body() instanceof BaseData) {
            int errorCode = ((BaseData) response.body()).getCode();
            // Only codes 1 to 99 do anything. Code 15 opens the re-login dialog, and any other
            // code in that range logs out at once. For example, 0 or 100 does nothing here.
            if (errorCode < 100 && errorCode > 0) {
                if(errorCode == 15) {
                    DialogHelper.MessageDialogBuilder messageDialogBuilder = new DialogHelper.MessageDialogBuilder(activity);
                    messageDialogBuilder.setCancelable(false);
                    DialogHelper dialogHelper = messageDialogBuilder.setGravity(Gravity.CENTER)
                            .setMessage(activity.getString(R.string.outline))
                            .setPositiveButton("重新登录", new ReloginClickListener(this))
                            .setNegativeButton("取消", new CancelClickListener(this))
                            .create();
                    dialogHelper.setCancelable(false);
                    dialogHelper.setOnKeyListener(new KeyBlockListener(this));
                    if (!activity.isFinishing())
                        dialogHelper.show();
                }else {
                    logout();
                }
            }
        }

    }


    /**
     * Clears AppPrefs, has MyApplication finish its activities, then opens LoginActivity. The
     * intent is started from MyApplication's instance rather than an activity, which is why
     * NEW_TASK is set.
     */
    final void logout() {
        AppPrefs.clearAll(activity);
        MyApplication.getInstance().finishAllActivities();
        Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        MyApplication.getInstance().startActivity(intent);

    }

    /**
     * cancel progressDialog
     */
    @Override
    public void onFinish() {

        // In both branches the field is nulled only after an actual dismiss. A dialog that is not
        // showing keeps its reference until the next onStart() replaces it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (progressDialog != null && progressDialog.isShowing() && !activity.isDestroyed()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }else                if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }

    }
}
