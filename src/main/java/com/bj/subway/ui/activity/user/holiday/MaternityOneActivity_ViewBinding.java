/*
 * Binds MaternityOneActivity's fields to views in its inflated layout. Only the title-right action
 * is connected, through a debouncing listener, to the activity's onViewClicked. The other views,
 * including the start and end rows, are assigned to fields without listeners. unbind clears every
 * field, detaches that one listener through the view kept in viewTitleRight, and sets target to
 * null so a second call throws.
 */
package com.bj.subway.ui.activity.user.holiday;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.subway.R;

public class MaternityOneActivity_ViewBinding<T extends MaternityOneActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener even after target.tvTitleRight has been set to null.
   */
  private View viewTitleRight;

  @UiThread
  public MaternityOneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Fetched once as a plain View, then cast for the field and reused for the listener, so both
    // refer to the same instance.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    viewTitleRight = view;
    // Rapid repeated taps are dropped here before they reach onViewClicked, which applies its own
    // fast-click check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.type, "field 'tvType'", TextView.class);
    target.arrowType = Utils.findRequiredViewAsType(source, R.id.arrow_type, "field 'arrowType'", ImageView.class);
    // These rows are bound only as fields; no click listener is attached, so the dates cannot be
    // picked here.
    target.rlStartTime = Utils.findRequiredViewAsType(source, R.id.rl_start_time, "field 'rlStartTime'", RelativeLayout.class);
    target.timeStart = Utils.findRequiredViewAsType(source, R.id.time_start, "field 'timeStart'", TextView.class);
    target.timeStartArrow = Utils.findRequiredViewAsType(source, R.id.time_start_arrow, "field 'timeStartArrow'", ImageView.class);
    target.rlEndTime = Utils.findRequiredViewAsType(source, R.id.rl_end_time, "field 'rlEndTime'", RelativeLayout.class);
    target.timeEnd = Utils.findRequiredViewAsType(source, R.id.time_end, "field 'timeEnd'", TextView.class);
    target.timeEndArrow = Utils.findRequiredViewAsType(source, R.id.time_end_arrow, "field 'timeEndArrow'", ImageView.class);
    target.etDays = Utils.findRequiredViewAsType(source, R.id.et_days, "field 'etDays'", TextView.class);
    target.why = Utils.findRequiredViewAsType(source, R.id.rl_why, "field 'why'", RelativeLayout.class);
    target.etWhy = Utils.findRequiredViewAsType(source, R.id.et_why, "field 'etWhy'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because target is null once the first call completes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.toolbar = null;
    target.tvTitleRight = null;
    target.tvType = null;
    target.arrowType = null;
    target.rlStartTime = null;
    target.timeStart = null;
    target.timeStartArrow = null;
    target.rlEndTime = null;
    target.timeEnd = null;
    target.timeEndArrow = null;
    target.etDays = null;
    target.why = null;
    target.etWhy = null;

    // Detaching the listener removes the anonymous class that holds target, so the view no longer
    // keeps the activity reachable.
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;

    this.target = null;
  }
}
