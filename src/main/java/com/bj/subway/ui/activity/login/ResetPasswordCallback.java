/*
 * Handles the reset-password reply for ForgetPassActivity. On result code 0 it binds the JPush
 * alias to the returned user id, copies the session fields into AppPrefs, and then either restarts
 * the app flow at a screen chosen by the stored check status or just finishes the reset screen.
 * Any other code or an empty body shows the server message or a data-error string. onError shows
 * the body's message or a network-error string.
 */
package com.bj.subway.ui.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.bj.subway.MyApplication;
import com.bj.subway.R;
import com.bj.subway.bean.LoginData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.ui.activity.MainActivity;
import com.bj.subway.ui.activity.join.ApplyJoinActivity;
import com.bj.subway.ui.activity.join.ApplyStatusActivity;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;

class ResetPasswordCallback extends ProgressCallback<LoginData>
{
    final ForgetPassActivity activity;
    
    ResetPasswordCallback(ForgetPassActivity activity, Activity host)
    {
        super(host);
        this.activity = activity;
    }
    
    @Override
    public void onSuccess(Response<LoginData> response)
    {
        super.onSuccess(response);
        LoginData respData = response.body();
        if (response != null && respData != null)
        {
            // Code 0 is the only success value; any other code falls through to showing the server
            // message.
            if (respData.getCode() == 0)
            {
                // The alias is the user id, so pushes addressed to that user reach this device.
                // AliasCallback only logs the result.
                JPushInterface.setAlias(this.activity, respData.getData().getUserId(), new AliasCallback(this));
                AppPrefs.setToken(this.activity, respData.getData().getToken());
                AppPrefs.setUsername(this.activity, respData.getData().getUsername());
                AppPrefs.setStaffPhone(this.activity, respData.getData().getIphone());
                // The join state must be numeric text; anything else makes parseInt throw a
                // NumberFormatException before the remaining preferences are saved.
                AppPrefs.setCheckStatus(this.activity, Integer.parseInt(respData.getData().getJoinOrnot()));
                // A null face token, administrative level or department type is stored as an empty
                // string.
                AppPrefs.setFaceToken(this.activity, respData.getData().getFaceToken() == null ? "" : respData.getData().getFaceToken());
                AppPrefs.setUserId(this.activity, respData.getData().getUserId());
                AppPrefs.setXzjb(this.activity, respData.getData().getXingZhengJiBie() == null ? "" : respData.getData().getXingZhengJiBie());
                AppPrefs.setDeptType(this.activity, respData.getData().getDeptType() == null ? "" : respData.getData().getDeptType());
                AppPrefs.setDeptId(this.activity, respData.getData().getDeptId());
                // LoginActivity sends type 0, and a missing extra also reads as 0, so only an
                // explicit non-zero type takes the toast-and-finish path.
                if (activity.getIntent().getIntExtra("type", 0) == 0)
                {
                    // Every open activity is closed before the next screen starts, so the new one
                    // becomes the only screen.
                    MyApplication.getInstance().finishAllActivities();
                    Intent intent = new Intent();          
                    // Routing by check status: 0 opens ApplyJoinActivity, 1 opens
                    // ApplyStatusActivity with status 1, 2 opens MainActivity, and any other
                    // value, such as 5, opens ApplyStatusActivity with status 3.
                    if (AppPrefs.getCheckStatus(this.activity) == 0)
                    {
                        intent.setClass(MyApplication.getInstance(), ApplyJoinActivity.class);    
                    }
                    else if (AppPrefs.getCheckStatus(this.activity) == 1)
                    {
                        intent.setClass(MyApplication.getInstance(), ApplyStatusActivity.class);
                        intent.putExtra("status", 1);   
                    }
                    else if (AppPrefs.getCheckStatus(this.activity) == 2)
                    {
                        intent.setClass(MyApplication.getInstance(), MainActivity.class);        
                    }
                    else
                    {
                        intent.setClass(MyApplication.getInstance(), ApplyStatusActivity.class);
                        intent.putExtra("status", 3);   
                    }
                    // NEW_TASK together with CLEAR_TOP starts the chosen screen as the root of a
                    // task after the stack has been cleared.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    this.activity.startActivity(intent);
                    
                }
                else
                {
                    ToastUtils.show(this.activity, "修改密码成功");
                    this.activity.finish();
                }
            }
            else
            {
                // Uses the server's message when it is non-empty, otherwise the generic data-error
                // string.
                ToastUtils.show(this.activity, TextUtils.isEmpty(respData.getMsg()) ? this.activity.getString(R.string.data_error) : respData.getMsg());
            }
        }
        else
        {
            ToastUtils.show(this.activity, this.activity.getString(R.string.data_error));
        }
    
    }

    @Override
    public void onError(Response<LoginData> response)
    {
        // Error replies may still carry a parsed body; its message is shown if it is non-empty,
        // otherwise the network-error string.
        if (response != null && response.body() != null)
        {
            String back = response.body().getMsg();
            ToastUtils.show(this.activity, TextUtils.isEmpty(back) ? this.activity.getString(R.string.net_error) : back);
        }
        else
        {
            ToastUtils.show(this.activity, this.activity.getString(R.string.net_error));
        }
    }

}
