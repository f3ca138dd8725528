/*
 * Looks up the schedule screen's views in the inflated layout and stores them in the activity's
 * fields. It then hooks the apply-change-work, day, night and break text views to click listeners,
 * each given this binding and the activity. The four clickable views are also kept in private
 * fields so that unbind can detach their listeners. The constructor needs the layout to exist
 * already and runs on the UI thread; unbind reverses it once, nulling every field, and a second
 * call throws.
 */
package com.bj.subway.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.subway.R;
import com.bj.subway.widget.calendar.ArrangeWorkCalendarView;

public class MySchedualStationActivity_ViewBinding<T extends MySchedualStationActivity> implements Unbinder {
  protected T target;

  /**
   * Held apart from target.tvApplyChangeWork because unbind nulls the activity's fields first and
   * still needs these references to remove the listeners.
   */
  private View viewApplyChangeWork;

  private View viewDay;

  private View viewNight;

  private View viewBreak;

  @UiThread
  public MySchedualStationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calender, "field 'calendarView'", ArrangeWorkCalendarView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvBanzhi = Utils.findRequiredViewAsType(source, R.id.tv_banzhi, "field 'tvBanzhi'", TextView.class);
    // Fetched as a plain View so one lookup serves both the typed field and the listener; the
    // description string names both users in the error raised when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_apply_change_work, "field 'tvApplyChangeWork' and method 'onClick'");
    target.tvApplyChangeWork = Utils.castView(view, R.id.tv_apply_change_work, "field 'tvApplyChangeWork'", TextView.class);
    viewApplyChangeWork = view;
    view.setOnClickListener(new MySchedualStationFirstClickListener(this, target));
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rvCount = Utils.findRequiredViewAsType(source, R.id.rv_count, "field 'rvCount'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_day, "field 'tvDay' and method 'onClick'");
    target.tvDay = Utils.castView(view, R.id.tv_day, "field 'tvDay'", TextView.class);
    viewDay = view;
    view.setOnClickListener(new MySchedualStationSecondClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_night, "field 'tvNight' and method 'onClick'");
    target.tvNight = Utils.castView(view, R.id.tv_night, "field 'tvNight'", TextView.class);
    viewNight = view;
    view.setOnClickListener(new MySchedualStationThirdClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_break, "field 'tvBreak' and method 'onClick'");
    target.tvBreak = Utils.castView(view, R.id.tv_break, "field 'tvBreak'", TextView.class);
    viewBreak = view;
    view.setOnClickListener(new MySchedualStationFourthClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the "still bound" flag: it is nulled at the very end, so a repeated unbind
    // fails here instead of dereferencing the null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.toolbar = null;
    target.calendarView = null;
    target.tvDate = null;
    target.tvBanzhi = null;
    target.tvApplyChangeWork = null;
    target.rv = null;
    target.rvCount = null;
    target.tvDay = null;
    target.tvNight = null;
    target.tvBreak = null;

    // Clearing each listener drops its references to this binding and the activity, so the views
    // no longer keep them reachable.
    viewApplyChangeWork.setOnClickListener(null);
    viewApplyChangeWork = null;
    viewDay.setOnClickListener(null);
    viewDay = null;
    viewNight.setOnClickListener(null);
    viewNight = null;
    viewBreak.setOnClickListener(null);
    viewBreak = null;

    this.target = null;
  }
}
