/*
 * Reset-password screen where the user enters a phone number, requests an SMS verification code,
 * then submits that code with a new password. Clicks reach onClick through the view binding, which
 * dispatches to sendVerificationCode or resetPassword; both validate the phone number and post
 * JSON tagged with this activity. SendCodeCallback starts the countdown kept in verifyTimer on the
 * code button, and ResetPasswordCallback stores the returned session and routes the user.
 * onDestroy cancels that countdown and every pending request tagged with this activity.
 */
package com.bj.subway.ui.activity.login;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.subway.R;
import com.bj.subway.ui.base.BaseSwipeBackActivity;
import com.bj.subway.utils.AesCrypto;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.utils.CountdownHolder;
import com.bj.subway.utils.DateUtils;
import com.bj.subway.utils.DateUtils2;
import com.bj.subway.utils.JsonUtils;
import com.bj.subway.utils.StatusBarUtils;
import com.bj.subway.utils.ToastUtils;
import com.bj.subway.http.HttpRequests;
import com.lzy.okgo.OkGo;

/**
 * description : 忘记密码
 */

public class ForgetPassActivity extends BaseSwipeBackActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_message)
    EditText etMessage;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    /**
     * Set by SendCodeCallback only after the server accepts a code request, so it stays null until
     * then; onDestroy cancels it if present.
     */
    CountdownHolder verifyTimer;


    /**
     * Also called by ViewClickListener for the code button, so every tap on the three views ends
     * up in this switch.
     */
    @OnClick({R.id.rootview, R.id.tv_code, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rootview:
                DateUtils2.hideSoftInput(this);
                break;
            case R.id.tv_code: //获取验证码
                sendVerificationCode();
                break;

            case R.id.tv_next:
                resetPassword();
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pass;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        //适配状态栏
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitToolbar(this, toolbar);

        setupToolbar();
    }

    /**
     * 设置titttle样式
     */
    private void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        title.setText("重置密码");
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        toolbar.setNavigationOnClickListener(new FinishClickListener(this));

    }


    /**
     * Builds the enc value sent with a code request by AES-encrypting a time-based string and
     * Base64-encoding it. Returns null if encryption throws.
     */
    private String buildEncToken() {
        // The plaintext is the formatted current time plus a fixed suffix, so the token changes
        // with the clock.
        String enc = DateUtils.formatDate(System.currentTimeMillis()) + "-vendor";
        String base64_enc;

        try {
            base64_enc = AesCrypto.encryptToBase64(enc, "REPLACE_WITH_KEY");
        } catch (Exception e) {
            // On failure the token is null, and the string concatenation in sendVerificationCode
            // then writes the text null into the enc field.
            base64_enc = null;
            e.printStackTrace();
        }
        return base64_enc;
    }

    //获取验证码
    private void sendVerificationCode() {

        // The token is built before the phone check, so it is computed even when the check then
        // rejects the number.
        String s = buildEncToken();

        if (!DateUtils2.isPhoneNumber(etPhone.getText().toString().trim())) {
            ToastUtils.show(this, "手机格式错误");
            return;
        }

        // The push registration id goes along as device with the phone, SMS type and token.
        String device = AppPrefs.getRegistrationId(this);
        // The body is assembled by hand rather than with JsonUtils. The activity is passed as the
        // request tag and as both arguments of SendCodeCallback, which starts the countdown on
        // success.
        HttpRequests.postJsonWithToken("http://203.0.113.10:8080/subway/loginManage/sendVerification", "{\"iphone\":\"" + etPhone.getText().toString().trim() + "\",\"smsType\":\"SMS_RESETPASSWORD\",\"enc\":\"" + s + "\",\"device\":\"" + device + "\"}", this, "", new SendCodeCallback(this, this));

    }


    //重置密码
    private void resetPassword() {
        // Checks run in order: phone format, non-empty code, then a trimmed password of at least 6
        // characters. The first failure shows a toast and stops before any request is made.
        if (!DateUtils2.isPhoneNumber(etPhone.getText().toString().trim())) {
            ToastUtils.show(this, "手机格式错误");
            return;
        }
        if (TextUtils.isEmpty(etMessage.getText().toString().trim())) {
            ToastUtils.show(this, "请填写验证码");
            return;
        }
        if (etPassword.getText().toString().trim().length() < 6) {
            ToastUtils.show(this, "密码需至少6位");
            return;
        }

        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("iphone", etPhone.getText().toString().trim());
        params.put("verification", etMessage.getText().toString().trim());
        // The password is trimmed, passed through DateUtils2.encodePassword and lowercased, the
        // same steps LoginActivity applies, so a reset password and a later login send the same
        // value.
        params.put("password", DateUtils2.encodePassword(etPassword.getText().toString().trim()).toLowerCase());
        HttpRequests.postJsonWithToken("http://203.0.113.10:8080/subway/loginManage/resetPassword", JsonUtils.toJson(params), this, "", new ResetPasswordCallback(this, this));
    }

    @Override
    protected void onDestroy() {
        if (verifyTimer != null) {
            verifyTimer.cancel();
        }
        super.onDestroy();
        // Drops OkGo requests tagged with this activity, so late replies no longer reach callbacks
        // holding the destroyed screen.
        OkGo.getInstance().cancelTag(this);
    }
}
