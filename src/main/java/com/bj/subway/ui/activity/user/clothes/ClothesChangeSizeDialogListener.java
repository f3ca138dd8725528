/*
 * Dialog item listener that puts the chosen size string into the activity's tvNewSize text view.
 */
package com.bj.subway.ui.activity.user.clothes;

import android.content.DialogInterface;

class ClothesChangeSizeDialogListener implements DialogInterface.OnClickListener{
  final ClothesChangeActivity activity;
  final String[] sizes;
  ClothesChangeSizeDialogListener(ClothesChangeActivity activity, String[] sizes){
    this.activity = activity;
    this.sizes = sizes;
  }


  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    // i is the clicked item's index, so sizes must list the dialog's items in the same order.
    activity.tvNewSize.setText(sizes[i]);
  }
}
