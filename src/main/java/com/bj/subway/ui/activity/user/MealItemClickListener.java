/*
 * Shows a full-screen popup with the details of a tapped meal: its name, an optional description,
 * image and price. The popup is anchored below the activity's toolbar. Taps on the background
 * layout or the close icon dismiss it through the two popup listeners, which reach the window
 * through this listener's activity.
 */
package com.bj.subway.ui.activity.user;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bj.subway.R;
import com.bj.subway.bean.beanmeal.MealListBean;
import com.bj.subway.utils.ClickUtils;
import com.bumptech.glide.Glide;

class MealItemClickListener implements AdapterView.OnItemClickListener {
    final MealActivity activity;

    MealItemClickListener(MealActivity mealActivity) {
        this.activity = mealActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // Fast repeated taps, as judged by ClickUtils for this view id, are ignored, as are taps
        // while a popup is already showing, so at most one popup is open at a time.
        if (!ClickUtils.isFastClick(view.getId()) && (this.activity.popupWindow == null || !this.activity.popupWindow.isShowing())) {
            View inflate = LayoutInflater.from(this.activity).inflate(R.layout.meal_popup, null, false);
            ((TextView) inflate.findViewById(R.id.tv_name)).setText(((MealListBean.DataBean.DatasBean) this.activity.menuItems.get(i)).getName());
            TextView textView = (TextView) inflate.findViewById(R.id.tv_content);
            // A null or empty description hides the content view (GONE) instead of leaving a blank
            // area. Otherwise the text is set and the view is made VISIBLE.
            if (((MealListBean.DataBean.DatasBean) this.activity.menuItems.get(i)).getContent() == null || "".equals(((MealListBean.DataBean.DatasBean) this.activity.menuItems.get(i)).getContent())) {
                textView.setVisibility(8);
            } else {
                textView.setText(((MealListBean.DataBean.DatasBean) this.activity.menuItems.get(i)).getContent());
                textView.setVisibility(0);
            }
            ((RelativeLayout) inflate.findViewById(R.id.rl_popup)).setOnClickListener(new MealPopupDismissListener(this));
            ((ImageView) inflate.findViewById(R.id.iv_close)).setOnClickListener(new MealPopupCloseListener(this));
            ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_img);
            // Glide shows default_error when the image URL fails to load.
            Glide.with(this.activity).load(((MealListBean.DataBean.DatasBean) this.activity.menuItems.get(i)).getImageUrl()).error(R.drawable.default_error).into(imageView);
            ((TextView) inflate.findViewById(R.id.tv_price)).setText("￥" + ((MealListBean.DataBean.DatasBean) this.activity.menuItems.get(i)).getPrice());
            // -1 by -1 is MATCH_PARENT in both directions, and passing true makes the window
            // focusable. The transparent ColorDrawable background is set before the popup is
            // shown.
            this.activity.popupWindow = new PopupWindow(inflate, -1, -1, true);
            this.activity.popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            this.activity.popupWindow.showAsDropDown(this.activity.mToolbar);
        }
    }
}
