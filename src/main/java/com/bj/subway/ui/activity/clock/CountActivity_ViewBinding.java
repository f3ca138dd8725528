/*
 * Binds CountActivity's title, toolbar, search label, tabs, pager, container and department
 * selector. Debounced clicks on the selector and on tv_clock go to the activity's single onClick.
 * tv_clock only gets a listener and has no field on the activity, so tvClockView is the only
 * reference to it. unbind clears the fields, detaches both listeners and then the target, and
 * throws on a second call.
 */
package com.bj.subway.ui.activity.clock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.subway.R;

public class CountActivity_ViewBinding<T extends CountActivity> implements Unbinder {
  protected T target;

  /**
   * The binding's only reference to tv_clock, needed to remove its listener in unbind.
   */
  private View tvClockView;

  private View tvSelectBumenView;

  @UiThread
  public CountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_select_bumen, "field 'tvSelectBumen' and method 'onClick'");
    target.tvSelectBumen = Utils.castView(view, R.id.tv_select_bumen, "field 'tvSelectBumen'", TextView.class);
    tvSelectBumenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The description names only the method, so a missing tv_clock is reported as needed by
    // onClick rather than by a field.
    view = Utils.findRequiredView(source, R.id.tv_clock, "method 'onClick'");
    tvClockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.toolbar = null;
    target.tvTitleRight = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.container = null;
    target.tvSelectBumen = null;

    // Both listeners capture target, so detaching them stops these views from keeping the activity
    // reachable.
    tvSelectBumenView.setOnClickListener(null);
    tvSelectBumenView = null;
    tvClockView.setOnClickListener(null);
    tvClockView = null;

    this.target = null;
  }
}
