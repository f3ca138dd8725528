/*
 * Date-picker callback that puts the chosen year and month into tvTime and then reloads the
 * statistics.
 */
package com.bj.subway.ui.activity.clock;

import com.bj.subway.ui.dialog.DatePickerDialog;

class MyCountTimePickListener implements DatePickerDialog.DatePickerListener {
   final MyCountActivity activity;

       MyCountTimePickListener(MyCountActivity activity) {
              this.activity = activity;
          }

   @Override
   public void onDateSet(int year, int month, int day) {

              // Months below 10 get a leading zero, so month 3 appears after the year and a dot as
              // "03".
              String monthText = month < 10?"0" + month:String.valueOf(month);
              String dayText = day < 10?"0" + day:String.valueOf(day);
              String timeText = year + "." + monthText;
              activity.tvTime.setText(timeText);
              activity.loadStatistics();
          }
}
