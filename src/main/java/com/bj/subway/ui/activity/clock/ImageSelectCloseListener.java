/*
 * Click handler that finishes the ImageSelectPreviewActivity it holds, without setting any result
 * first.
 */
package com.bj.subway.ui.activity.clock;

import android.view.View;

class ImageSelectCloseListener implements View.OnClickListener {
   final ImageSelectPreviewActivity activity;

       ImageSelectCloseListener(ImageSelectPreviewActivity activity) {
              this.activity = activity;
          }

   @Override
   public void onClick(View view) {
              activity.finish();
          }
}
