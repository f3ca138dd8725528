/*
 * Page-change listener that, when flag is 0 or 2, keeps the preview title showing the one-based
 * page number and records the selected path.
 */
package com.bj.subway.ui.activity.clock;

import android.support.v4.view.ViewPager;

class ImageSelectPageListener implements ViewPager.OnPageChangeListener {
   final ImageSelectPreviewActivity activity;

       ImageSelectPageListener(ImageSelectPreviewActivity activity) {
              this.activity = activity;
          }

   @Override
   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
          }

   @Override
   public void onPageSelected(int position) {
              if (activity.flag == 0 || activity.flag == 2) {
                      // position starts at zero, so the third of five pages shows "3/5". Any other
                      // flag value leaves both the title and currentPath unchanged.
                      activity.title.setText(position + 1 + "/" + activity.paths.size());
                      activity.currentPath = (String)activity.paths.get(position);
                  }
          }

   @Override
   public void onPageScrollStateChanged(int state) {
          }
}
