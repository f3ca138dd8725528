/*
 * Connects SearchMapActivity's fields to the views of its layout, and gives the locate and clock
 * buttons click listeners that hold this binding and the activity; those two buttons have no field
 * of their own. Each lookup fails at bind time, with an exception naming the field, if an id is
 * missing or has another type. unbind clears the fields, detaches both listeners and throws if it
 * is called twice.
 */
package com.bj.subway.ui.activity.clock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.bj.subway.R;

public class SearchMapActivity_ViewBinding<T extends SearchMapActivity> implements Unbinder {
  protected T target;

  /**
   * The activity has no field for these buttons, so they are held only here, which lets unbind
   * detach their listeners.
   */
  private View viewTvLocation;

  private View viewTvClock;

  @UiThread
  public SearchMapActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    // linearBottom is a plain View, so no type check or cast is done.
    target.linearBottom = Utils.findRequiredView(source, R.id.linear_bottom, "field 'linearBottom'");
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvStartRangeRemark = Utils.findRequiredViewAsType(source, R.id.tv_start_range_remark, "field 'tvStartRangeRemark'", TextView.class);
    target.tvStartRange = Utils.findRequiredViewAsType(source, R.id.tv_start_range, "field 'tvStartRange'", TextView.class);
    target.tvEndRangeRemark = Utils.findRequiredViewAsType(source, R.id.tv_end_range_remark, "field 'tvEndRangeRemark'", TextView.class);
    target.tvEndRange = Utils.findRequiredViewAsType(source, R.id.tv_end_range, "field 'tvEndRange'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_location, "method 'onClick'");
    viewTvLocation = view;
    view.setOnClickListener(new SearchMapBindingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_clock, "method 'onClick'");
    viewTvClock = view;
    view.setOnClickListener(new SearchMapBindingTapListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here before it touches any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.toolbar = null;
    target.mapView = null;
    target.linearBottom = null;
    target.tvAddress = null;
    target.tvStartRangeRemark = null;
    target.tvStartRange = null;
    target.tvEndRangeRemark = null;
    target.tvEndRange = null;

    viewTvLocation.setOnClickListener(null);
    viewTvLocation = null;
    viewTvClock.setOnClickListener(null);
    viewTvClock = null;

    this.target = null;
  }
}
