/*
 * Login screen. It checks that an id or phone and a password were entered, then posts them with
 * the push registration id, and the reply goes to LoginSuccessCallback. An eye icon switches the
 * password field between hidden and visible input, and a link opens ForgetPassActivity with type
 * 0. Each time the screen resumes, stored preferences are cleared and the JPush alias is reset, so
 * data from an earlier session is dropped. Pending requests tagged with the activity are cancelled
 * on destroy.
 */
package com.bj.subway.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.bj.subway.R;
import com.bj.subway.ui.base.BaseActivity;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.utils.DateUtils2;
import com.bj.subway.utils.JsonUtils;
import com.bj.subway.utils.StatusBarUtils;
import com.bj.subway.utils.ToastUtils;
import com.bj.subway.http.HttpRequests;
import com.lzy.okgo.OkGo;

/**
 * description : 登录页面
 */

public class LoginActivity extends BaseActivity {


    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.img_new_eye)
    ImageView imgNewEye;
    /**
     * Matches the field's starting state; the first tap on the eye icon shows the password.
     */
    private boolean passwordHidden = true;  //默认隐藏密码

    @OnClick({R.id.img_new_eye, R.id.tv_login, R.id.tv_forget_password, R.id.rootview})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.img_new_eye:
                passwordHidden = !passwordHidden;

                // The flag was just flipped, so this tests the new state: true means switch back
                // to masked input and the closed-eye icon.
                if (passwordHidden) {  //隐藏密码
                    imgNewEye.setImageResource(R.drawable.img_eye_close);
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    imgNewEye.setImageResource(R.drawable.img_eye_open);
                    etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                Selection.setSelection(etPassword.getText(), etPassword.length());
                //设置当文本输入结束后，选中的文本应该置于EditText中字符串的末尾位置
                break;

            case R.id.tv_login:
                // Only emptiness is checked, not phone format, because the prompt allows a staff
                // number as well as a phone number.
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    ToastUtils.show(this, "请输入工号或手机号");
                    return;
                }
                if (TextUtils.isEmpty(etPassword.getText().toString().trim())) {
                    ToastUtils.show(this, "请输入密码");
                    return;
                }
                login();
                break;

            case R.id.tv_forget_password:  //跳转到重置密码
                Intent it = new Intent(this, ForgetPassActivity.class);
                // Type 0 makes ResetPasswordCallback clear all activities and route the user
                // onward after a reset instead of only finishing; a missing extra is read as 0
                // too.
                it.putExtra("type", 0);
                startActivity(it);
                break;

            case R.id.rootview:
                DateUtils2.hideSoftInput(this);
                break;
        }


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        //适配状态栏
        StatusBarUtils.setTranslucent(this);
    }


    /**
     * 登录
     */
    private void login() {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("iphone", etPhone.getText().toString().trim());
        // Same transform as the register and reset screens: trimmed, encoded by
        // DateUtils2.encodePassword, then lowercased.
        params.put("password", DateUtils2.encodePassword(etPassword.getText().toString().trim()).toLowerCase());
        params.put("device", AppPrefs.getRegistrationId(this));

        HttpRequests.postJsonWithToken("http://203.0.113.10:8080/subway/loginManage/login", JsonUtils.toJson(params), this, "", new LoginSuccessCallback(this, this));
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, not just on first start, so whatever an earlier session saved is
        // wiped whenever this screen is shown.
        AppPrefs.clearAll(this);
        // An empty alias unbinds this device from any JPush alias; LoginAliasCallback receives the
        // result.
        JPushInterface.setAlias(this, "", new LoginAliasCallback(this));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels OkGo requests tagged with this activity so a late login reply is not delivered
        // to a destroyed screen.
        OkGo.getInstance().cancelTag(this);
    }
}
