/*
 * Collects a shift-change request and sends it with the user's token. initData fits the toolbar,
 * presets the date field and attaches a watcher to the reason box. The toolbar's right-hand text
 * triggers submitChange, which posts the four form values only when none of them is empty. Tapping
 * the date row opens ShiftDatePickerDialog, and its pick listener receives this activity.
 */
package com.bj.subway.ui.activity.user;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.subway.R;
import com.bj.subway.http.HttpRequests;
import com.bj.subway.ui.base.BaseSwipeBackActivity;
import com.bj.subway.ui.dialog.ShiftDatePickerDialog;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.utils.DateUtils;
import com.bj.subway.utils.JsonUtils;
import com.bj.subway.utils.StatusBarUtils;
import com.bj.subway.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ChangeShiftActivity extends BaseSwipeBackActivity {

  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.change_time)
  TextView changeTime;
  @BindView(R.id.rl_change_time)
  RelativeLayout rlChangeTime;
  @BindView(R.id.et_people_number)
  TextView propleNumber;
  @BindView(R.id.rl_people_number)
  RelativeLayout rlPeopleNumber;
  @BindView(R.id.et_people_name)
  TextView propleName;
  @BindView(R.id.rl_people_name)
  RelativeLayout rlPeopleName;
  @BindView(R.id.et_change_reason)
  EditText changReason;
  @BindView(R.id.tv_count)
  TextView tvCount;
  @BindView(R.id.tv_title_right)
  TextView tvTitleRight;

  @Override protected int getLayoutId() {
    return R.layout.activity_change_shift;
  }

  @Override protected void initData(Bundle savedInstanceState) {
    StatusBarUtils.setTranslucent(this);
    StatusBarUtils.fitToolbar(this, toolbar);
    initToolbar();
    setCurrentDate();
    watchReason();
  }

  //获取当前日期
  private void setCurrentDate() {
    // The date field starts as DateUtils.addDays applied to today's date, formatted as yyyy-MM-dd,
    // with an offset of 2. Whatever string addDays returns is what submitChange sends as
    // tiaoBanShiJian, unless the picker replaces it.
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    String date = simpleDateFormat.format(new Date());
    changeTime.setText(DateUtils.addDays(this, date, 2));
  }

  private void initToolbar() {
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    title.setText("\u8c03\u73ed");
    toolbar.setNavigationIcon(R.drawable.icon_back_white);
    toolbar.setNavigationOnClickListener(new ChangeShiftFinishListener(this));
    // This text is the only submit trigger; onViewClicked maps its id to submitChange.
    tvTitleRight.setVisibility(View.VISIBLE);
    tvTitleRight.setText("\u63d0\u4ea4");
  }

  @OnClick({ R.id.rl_change_time, R.id.tv_title_right, R.id.rl_people_number })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.rl_change_time:
        showShiftPicker();
        break;
      case R.id.tv_title_right:
        submitChange();
        break;
      case R.id.rl_people_number:
        break;
    }
  }

  private void watchReason() {
    changReason.addTextChangedListener(new ChangeShiftReasonWatcher(this));
  }

  /**
   * All four values are compared against the empty string without trimming, so text made only of
   * spaces counts as filled in. If any value is empty, nothing is sent and a toast is shown
   * instead.
   */
  private void submitChange() {
    if (!"".equals(changeTime.getText().toString()) && !"".equals(propleName.getText().toString()) && !""
        .equals(propleNumber.getText().toString()) && !""
        .equals(changReason.getText().toString())) {
      ArrayMap<String, String> params = new ArrayMap<>();
      params.put("tiaoBanShiJian", changeTime.getText().toString());
      params.put("beiTiaoBanRenName", propleName.getText().toString());
      params.put("beiTiaoBanRenNo", propleNumber.getText().toString());
      params.put("tiaoBanYuanYin", changReason.getText().toString());
      params.put("ty", "1");
      HttpRequests.postJsonWithToken("http://203.0.113.10:8080/subway/appAskFor/faQiTiBanShenQin",
          JsonUtils.toJson(params), this, AppPrefs.getToken(this),
          new ChangeShiftSubmitCallback(this, this));
    } else {
      ToastUtils.show(this, "\u8bf7\u5b8c\u5584\u4fe1\u606f");
    }
  }

  private void showShiftPicker() {
    ShiftDatePickerDialog shiftDatePickerDialog =
        new ShiftDatePickerDialog(this, 2, -1);
    // The picked result goes to TimeSelectListenerImpl. A new dialog is built on every tap of the
    // date row.
    shiftDatePickerDialog.setOnDatePickListener(new TimeSelectListenerImpl(this));
    shiftDatePickerDialog.show();
  }
}
