/*
 * Lets the user set an email address. The toolbar's right-hand text view becomes a save button
 * whose SetEmailSubmitListener receives this activity. submitEmail posts the trimmed input as a
 * JSON object under the "email" key, along with the stored token, and hands the response to
 * SetEmailResultCallback. Requests are tagged with the activity so that onDestroy can cancel any
 * still in flight.
 */
package com.bj.subway.ui.activity.user;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.bj.subway.R;
import com.bj.subway.http.HttpRequests;
import com.bj.subway.ui.base.BaseSwipeBackActivity;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.utils.JsonUtils;
import com.bj.subway.utils.StatusBarUtils;
import com.lzy.okgo.OkGo;

public class SetEmailActivity extends BaseSwipeBackActivity {
    public static final int MAX_LENGTH = 5;
    @BindView(R.id.title)
    TextView title;    @BindView(R.id.toolbar)
    Toolbar toolbar;    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;    @BindView(R.id.et_email)
    EditText etEmail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_email;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitToolbar(this, toolbar);
        initToolbar();
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        title.setText("\u8bbe\u7f6e\u90ae\u7bb1");
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        toolbar.setNavigationOnClickListener(new SetEmailFinishListener(this));
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("\u4fdd\u5b58");
        tvTitleRight.setOnClickListener(new SetEmailSubmitListener(this));
    }

    final void submitEmail() {
        ArrayMap map = new ArrayMap<>();
        // Only leading and trailing whitespace is removed; an empty field is sent as an empty
        // string.
        map.put("email", etEmail.getText().toString().trim());
        String json = JsonUtils.toJson(map);
        String url = "http://203.0.113.10:8080/subway/appUser/setUserEmail";
        // The activity is the request tag, the same one cancelTag matches in onDestroy.
        HttpRequests.postJsonWithToken(url, json, this,
                AppPrefs.getToken(this), new SetEmailResultCallback(this, this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling by tag keeps requests started from this activity from running on after it is
        // destroyed.
        OkGo.getInstance().cancelTag(this);
    }


}
