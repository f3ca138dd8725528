/*
 * Lets the user pick how long messages are kept, from five checkboxes. The current choice arrives
 * as the saveTime extra and is checked by matching the checkbox labels. A tap sends the choice
 * through SaveTimeClickListener, whose callback sets result 203 and closes the screen. Leaving by
 * back or by the toolbar instead sets result 202 with an empty saveTime.
 */
package com.bj.subway.ui.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.bj.subway.R;
import com.bj.subway.ui.base.BaseSwipeBackActivity;
import com.bj.subway.utils.StatusBarUtils;

import java.util.ArrayList;

public class SaveMsgSaveTimeActivity extends BaseSwipeBackActivity {

  /**
   * Holds the five options in display order; SaveTimeClickListener and SaveTimeCallback walk it to
   * find the tapped box and uncheck the others.
   */
  ArrayList<CheckBox> checkBoxes = new ArrayList<>();
  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.line)
  View line;
  @BindView(R.id.cb_onemonth)
  CheckBox cbOnemonth;
  @BindView(R.id.cb_twomonth)
  CheckBox cbTwomonth;
  @BindView(R.id.cb_threemonth)
  CheckBox cbThreemonth;
  @BindView(R.id.cb_halfyear)
  CheckBox cbHalfyear;
  @BindView(R.id.cb_forever)
  CheckBox cbForever;

  /**
   * Label of the option restored from the intent, empty when none matched; unchecking a box resets
   * it to empty.
   */
  String saveTime = "";

  private View.OnClickListener clickListener = new SaveTimeClickListener(this);

  @Override
  protected int getLayoutId() {
    return R.layout.activity_msg_save_time;
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    StatusBarUtils.setTranslucent(this);
    StatusBarUtils.fitToolbar(this, toolbar);
    setupToolbar();
    // The checkboxes must be collected before restoreSelection walks the list, or nothing gets
    // checked.
    setupCheckBoxes();
    restoreSelection();
  }

  private void restoreSelection() {
    Intent intent = getIntent();
    String saveTime = intent.getStringExtra("saveTime");
    for (CheckBox checkBox : checkBoxes) {
      // Matching uses the trimmed label text, so the extra must equal a label exactly; a null or
      // unknown value leaves every box unchecked.
      if (checkBox.getText().toString().trim().equals(saveTime)) {
        checkBox.setChecked(true);
        this.saveTime = checkBox.getText().toString().trim();
        break;
      }
    }
  }

  private void setupCheckBoxes() {
    checkBoxes.add(cbOnemonth);
    checkBoxes.add(cbTwomonth);
    checkBoxes.add(cbThreemonth);
    checkBoxes.add(cbHalfyear);
    checkBoxes.add(cbForever);
    cbOnemonth.setOnClickListener(clickListener);
    cbTwomonth.setOnClickListener(clickListener);
    cbThreemonth.setOnClickListener(clickListener);
    cbHalfyear.setOnClickListener(clickListener);
    cbForever.setOnClickListener(clickListener);
  }

  private void setupToolbar() {
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    title.setText("消息保留时间");
    toolbar.setNavigationIcon(R.drawable.icon_back_white);
    toolbar.setNavigationOnClickListener(new BackClickListener(this));
  }


  //返回---带回结果
  public void finishWithResult() {
    Intent intent = new Intent();
    // The result carries an empty saveTime whichever box is checked.
    intent.putExtra("saveTime", "");
    setResult(202, intent);
    finish();
  }

  @Override
  public void onBackPressed() {
    finishWithResult();
  }
}
