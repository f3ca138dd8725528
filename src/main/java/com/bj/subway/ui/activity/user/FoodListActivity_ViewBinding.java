/*
 * Binds FoodListActivity's list, title and toolbar fields to their views by id and clears them on
 * unbind. No listeners are set here, so unbind only has fields to null.
 */
package com.bj.subway.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.subway.R;

public class FoodListActivity_ViewBinding<T extends FoodListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FoodListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.lvFoodList = Utils.findRequiredViewAsType(source, R.id.lv_foodList, "field 'lvFoodList'", ListView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws if called again, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.lvFoodList = null;
    target.title = null;
    target.toolbar = null;

    this.target = null;
  }
}
