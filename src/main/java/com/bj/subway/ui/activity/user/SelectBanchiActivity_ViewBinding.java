/*
 * Binds the shift picker's title, toolbar and calendar views into the activity, and attaches
 * SelectBanchiClickListener, given this binding and the activity, to the select button. The button
 * has no activity field, so its view is kept here only so unbind can remove the listener. unbind
 * runs once; a second call throws because target is already null.
 */
package com.bj.subway.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.subway.R;
import com.bj.subway.widget.calendar.ArrangeWorkCalendarView;

public class SelectBanchiActivity_ViewBinding<T extends SelectBanchiActivity> implements Unbinder {
  protected T target;

  private View viewSelect;

  @UiThread
  public SelectBanchiActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calender, "field 'calendarView'", ArrangeWorkCalendarView.class);
    // No activity field takes this view, so only the method is named in the error raised for a
    // missing id.
    view = Utils.findRequiredView(source, R.id.tv_select, "method 'onClick'");
    viewSelect = view;
    view.setOnClickListener(new SelectBanchiClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.toolbar = null;
    target.calendarView = null;

    viewSelect.setOnClickListener(null);
    viewSelect = null;

    this.target = null;
  }
}
