/*
 * Binds the meal screen's views into a MealActivity instance and routes four of them to its single
 * click handler. The constructor looks up every required view in the given root by id and stores
 * it on the target. For the four clickable views it also keeps the untyped view in a field of this
 * object. That field lets unbind() detach the listener later, after it has cleared the target's
 * fields.
 */
package com.bj.subway.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.subway.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * One instance serves one target; after unbind() the instance cannot be reused.
 */
public class MealActivity_ViewBinding<T extends MealActivity> implements Unbinder {
  protected T target;

  /**
   * The four fields below are held only so unbind() can remove the click listeners it attached;
   * the target's own typed fields are cleared before that happens.
   */
  private View titleRightView;

  private View dateMealView;

  private View mealDetailsView;

  private View mealAddOrderView;

  /**
   * Must run after the layout containing every listed id is in place; a missing id or a view of
   * the wrong type makes the Utils lookup throw, naming the field in the message.
   */
  @UiThread
  public MealActivity_ViewBinding(final T target, View view) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(view, R.id.title, "field 'mTitle'", TextView.class);
    target.mSubTitle = Utils.findRequiredViewAsType(view, R.id.sub_title, "field 'mSubTitle'", TextView.class);
    // Fetched as a plain View first so the same reference serves both the typed field and the
    // listener.
    View titleRight = Utils.findRequiredView(view, R.id.tv_title_right, "field 'mTvTitleRight' and method 'onClick'");
    target.mTvTitleRight = Utils.castView(titleRight, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    titleRightView = titleRight;
    // All four listeners call the same target.onClick(View) and pass the clicked view, so the
    // handler tells them apart by that view; the debouncing base class drops rapid repeat clicks.
    titleRight.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mLine = Utils.findRequiredView(view, R.id.line, "field 'mLine'");
    View dateMeal = Utils.findRequiredView(view, R.id.date_meal, "field 'mDateMeal' and method 'onClick'");
    target.mDateMeal = Utils.castView(dateMeal, R.id.date_meal, "field 'mDateMeal'", TextView.class);
    dateMealView = dateMeal;
    dateMeal.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mOrderMeal = Utils.findRequiredViewAsType(view, R.id.order_meal, "field 'mOrderMeal'", Spinner.class);
    target.mLvMeal = Utils.findRequiredViewAsType(view, R.id.lv_meal, "field 'mLvMeal'", ListView.class);
    View mealDetails = Utils.findRequiredView(view, R.id.meal_details, "field 'mMealDetails' and method 'onClick'");
    target.mMealDetails = Utils.castView(mealDetails, R.id.meal_details, "field 'mMealDetails'", TextView.class);
    mealDetailsView = mealDetails;
    mealDetails.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View mealAddOrder = Utils.findRequiredView(view, R.id.meal_add_order, "field 'mMealAddOrder' and method 'onClick'");
    target.mMealAddOrder = Utils.castView(mealAddOrder, R.id.meal_add_order, "field 'mMealAddOrder'", TextView.class);
    mealAddOrderView = mealAddOrder;
    mealAddOrder.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(view, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.mLlMeal = Utils.findRequiredViewAsType(view, R.id.ll_meal, "field 'mLlMeal'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(view, R.id.srl_meal, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() fails here instead of running on already-cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mSubTitle = null;
    target.mTvTitleRight = null;
    target.mToolbar = null;
    target.mLine = null;
    target.mDateMeal = null;
    target.mOrderMeal = null;
    target.mLvMeal = null;
    target.mMealDetails = null;
    target.mMealAddOrder = null;
    target.llTitle = null;
    target.mLlMeal = null;
    target.smartRefreshLayout = null;

    // Removing the listeners drops the anonymous classes, which hold the target, so the views no
    // longer refer to the activity.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    dateMealView.setOnClickListener(null);
    dateMealView = null;
    mealDetailsView.setOnClickListener(null);
    mealDetailsView = null;
    mealAddOrderView.setOnClickListener(null);
    mealAddOrderView = null;

    this.target = null;
  }
}
