/*
 * Writes the option chosen in an OptionPickerDialog into its TextView. For the tv_identify field
 * it also toggles which of ImproveInfoActivity's two sections, linearPractice or linearFormal, is
 * visible.
 */
package com.bj.subway.ui.activity.join;

import android.view.View;
import android.widget.TextView;

import com.bj.subway.R;
import com.bj.subway.ui.dialog.OptionPickerDialog;

final class IdentifyPickListener implements OptionPickerDialog.ChoiceListener {
  final ImproveInfoActivity activity;

  final TextView textView;

  IdentifyPickListener(ImproveInfoActivity activity, TextView textView) {
    this.activity = activity;
    this.textView = textView;
  }

  @Override
  public void onChoice(String option, int position) {
    textView.setText(option);
    // Because of the id check, this class can serve other text fields without changing visibility.
    // For tv_identify, an option that matches neither case leaves both sections as they were.
    if (textView.getId() == R.id.tv_identify) {
      switch (option) {
        case "实习":
          activity.linearPractice.setVisibility(View.VISIBLE);
          activity.linearFormal.setVisibility(View.GONE);
          break;
        case "正式":
          activity.linearPractice.setVisibility(View.GONE);
          activity.linearFormal.setVisibility(View.VISIBLE);
          break;
      }
    }
  }
}
