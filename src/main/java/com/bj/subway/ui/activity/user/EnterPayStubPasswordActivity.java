/*
 * Asks for the user's password and sends it to the server to be checked. Cancel just closes the
 * screen. Enter rejects a blank entry with a toast; otherwise it transforms the text with
 * DateUtils2.encodePassword, lowercases it, and posts it with the stored user id and token.
 * PayStubPasswordCallback handles the reply, so this class never acts on whether the password was
 * accepted.
 */
package com.bj.subway.ui.activity.user;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bj.subway.R;
import com.bj.subway.http.HttpRequests;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.utils.DateUtils2;
import com.bj.subway.utils.JsonUtils;
import com.bj.subway.utils.ToastUtils;

public class EnterPayStubPasswordActivity extends Activity {
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.bt_cancle)
    Button btCancle;
    @BindView(R.id.bt_enter)
    Button btEnter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_pay_stub);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.bt_cancle, R.id.bt_enter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_cancle:
                finish();
                break;
            case R.id.bt_enter:
                String passwordStr = etPassword.getText().toString().trim();
                // The text is trimmed first, so input made only of spaces also counts as empty.
                if (TextUtils.isEmpty(passwordStr)) {
                    ToastUtils.show(this, "密码不能为空！");
                } else {
                    verifyPassword(DateUtils2.encodePassword(passwordStr).toLowerCase());
                }
                break;
        }
    }

    /**
     * The body is a JSON object with the keys "passWord" and "userId". No check is made on the
     * device.
     */
    private void verifyPassword(String logPassword) {
        String url = "http://203.0.113.10:8080/subway/appUser/checkDengLuRen";

        ArrayMap<String, Object> paramsMap = new ArrayMap<>();
        paramsMap.put("passWord", logPassword);
        paramsMap.put("userId", AppPrefs.getUserId(this));

        HttpRequests.postJsonWithToken(url,
                JsonUtils.toJson(paramsMap),
                this,
                AppPrefs.getToken(this),
                new PayStubPasswordCallback(this, this));
    }
}
