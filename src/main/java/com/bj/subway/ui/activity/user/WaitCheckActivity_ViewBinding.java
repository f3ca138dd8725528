/*
 * Binds the wait-check screen's views into its activity: the toolbar, the tabs and pager, the
 * filter overlay, the filter panel and its grid. unbind nulls those fields and drops the target. A
 * missing required id throws during binding, and a second unbind throws as well.
 */
package com.bj.subway.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.subway.R;

public class WaitCheckActivity_ViewBinding<T extends WaitCheckActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WaitCheckActivity_ViewBinding(T target, View source) {
    // The target is stored so unbind can find and clear the same fields later.
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // translateView is looked up as a plain View with no type check, since the activity only needs
    // it for click handling.
    target.translateView = Utils.findRequiredView(source, R.id.translate_view, "field 'translateView'");
    target.linearSelect = Utils.findRequiredViewAsType(source, R.id.linear_select, "field 'linearSelect'", LinearLayout.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", GridView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Because the target is set to null at the end of unbind, this guard rejects any repeated
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.toolbar = null;
    target.tvTitleRight = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.translateView = null;
    target.linearSelect = null;
    target.gv = null;

    // Dropping the target releases the activity from this binding once its fields are cleared.
    this.target = null;
  }
}
