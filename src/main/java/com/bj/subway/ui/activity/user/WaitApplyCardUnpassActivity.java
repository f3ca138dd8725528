/*
 * Lets a reviewer enter a reason for rejecting an apply-card request and send it to the server.
 * initData sets up the status bar and toolbar and attaches a text watcher to the reason field. The
 * toolbar's right-hand "send" text triggers a listener, and submitCheck builds and posts the
 * review request. The request is tagged with this activity, so onDestroy can cancel anything still
 * in flight.
 */
package com.bj.subway.ui.activity.user;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.bj.subway.R;
import com.bj.subway.bean.WaitApplyCardData;
import com.bj.subway.http.HttpRequests;
import com.bj.subway.ui.base.BaseSwipeBackActivity;
import com.bj.subway.ui.dialog.DialogHelper;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.utils.JsonUtils;
import com.bj.subway.utils.StatusBarUtils;
import com.lzy.okgo.OkGo;

public class WaitApplyCardUnpassActivity extends BaseSwipeBackActivity {

  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.tv_title_right)
  TextView tvTitleRight;
  @BindView(R.id.et_suggest)
  EditText etSuggest;
  @BindView(R.id.tv_count)
  TextView tvCount;

  @Override
  protected int getLayoutId() {
    // Supplies the layout that the base activity inflates before the views are bound and initData
    // runs.
    return R.layout.activity_unpass_reason;
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    // The status bar is made translucent before fitToolbar, so the toolbar is adjusted for the
    // translucent bar it will sit under.
    StatusBarUtils.setTranslucent(this);
    StatusBarUtils.fitToolbar(this, toolbar);
    initToolbar();
    // Every edit to the reason field is reported to the watcher, which holds this activity.
    etSuggest.addTextChangedListener(new UnpassTextWatcher(this));
  }

  private void initToolbar() {
    // setSupportActionBar must come first; otherwise getSupportActionBar on the next line would
    // have no action bar to return.
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    title.setText("拒绝理由");
    toolbar.setNavigationIcon(R.drawable.icon_back_white);
    toolbar.setNavigationOnClickListener(new WaitApplyCardUnpassBackClickListener(this));
    tvTitleRight.setVisibility(View.VISIBLE);
    tvTitleRight.setText("发送");
    // The right-hand title view is made visible and turned into the send button; its listener gets
    // this activity so it can call submitCheck.
    tvTitleRight.setOnClickListener(new WaitApplyCardUnpassSubmitClickListener(this));
  }


  /**
   * Builds the review body from the request data and the typed reason. For example, askForId 12
   * and result_type 2 become the strings "12" and "2", while resultType is always the fixed "4".
   * The reason is trimmed, so surrounding spaces are not sent.
   */
  void submitCheck(WaitApplyCardData data) {
    ArrayMap<String, Object> paramsMap = new ArrayMap<>();
    paramsMap.put("askForId", data.getData().getAskForId() + "");
    paramsMap.put("oldResultType", data.getData().getResult_type() + "");
    paramsMap.put("resultType", "4");
    paramsMap.put("checkNote", etSuggest.getText().toString().trim());
    // applyUserId and buKaTimez are put in as returned by the getters, without the string
    // conversion used for the two ids above.
    paramsMap.put("applyUserId", data.getData().getApplyUserId());
    paramsMap.put("buKaTimez", data.getData().getShangBanShiJian());

    // The map is serialized to JSON and posted with the saved token. The activity serves as both
    // the request tag and the context for the callback's progress handling.
    HttpRequests.postJsonWithToken("http://203.0.113.10:8080/subway/appAskFor/doCheck",
        JsonUtils.toJson(paramsMap), this, AppPrefs.getToken(this),
        new WaitApplyCardUnpassCallback(this, this));

  }

  /**
   * Shows a centered message with one acknowledging button; that button's listener is built with
   * this activity.
   */
  void showMessageDialog(String message) {
    new DialogHelper.MessageDialogBuilder(this)
        .setMessageGravity(Gravity.CENTER)
        .setMessage(message)
        .setPositiveButton("知道了",
            new WaitApplyCardUnpassDismissListener(this)).create().show();
  }


  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Any request still tagged with this activity is cancelled, so its callback no longer has work
    // pending once the screen is gone.
    OkGo.getInstance().cancelTag(this);
  }
}
