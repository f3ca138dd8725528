/*
 * Binds MySchedualActivity1's views with Butter Knife. The constructor looks up each required view
 * by id in the source layout, casts it to its field's type and assigns it to the target. It also
 * routes clicks on tv_title_right through a debouncing listener to target.onClick. unbind reverses
 * this: it nulls the fields, detaches that listener and drops the target, so a second call throws.
 */
package com.bj.subway.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.subway.R;
import com.bj.subway.widget.calendar.ArrangeWorkCalendarView1;

public class MySchedualActivity1_ViewBinding<T extends MySchedualActivity1> implements Unbinder {
	/**
	 * Activity being bound. It becomes null after unbind, which is how a repeated unbind is
	 * detected.
	 */
	protected T target;

	/**
	 * Kept only so unbind can remove the click listener that the constructor set on it.
	 */
	private View viewTitleRight;

	/**
	 * findRequiredView and findRequiredViewAsType throw if an id is missing from source or the
	 * view has the wrong type. Binding therefore fails at once instead of leaving a null field.
	 */
	@UiThread
	public MySchedualActivity1_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		// Looked up as a plain View first because it needs both a field and a click listener;
		// castView then checks its type for the field.
		view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onClick'");
		target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
		viewTitleRight = view;
		// The debouncing listener ignores repeated clicks that arrive in quick succession before
		// forwarding to the activity's onClick.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.calendarView = Utils.findRequiredViewAsType(source, R.id.calender, "field 'calendarView'", ArrangeWorkCalendarView1.class);
		target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
		target.tvBanzhi = Utils.findRequiredViewAsType(source, R.id.tv_banzhi, "field 'tvBanzhi'", TextView.class);
		target.tvZhiban = Utils.findRequiredViewAsType(source, R.id.tv_zhiban, "field 'tvZhiban'", TextView.class);
		target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
		target.dateTitle = Utils.findRequiredViewAsType(source, R.id.dateTitle, "field 'dateTitle'", TextView.class);
		target.pbstartAddress = Utils.findRequiredViewAsType(source, R.id.tv_pbstartAddress, "field 'pbstartAddress'", TextView.class);
		target.pbendaddress = Utils.findRequiredViewAsType(source, R.id.tv_pbendAddress, "field 'pbendaddress'", TextView.class);
		target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
		target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
		target.llStartTime = Utils.findRequiredViewAsType(source, R.id.ll_startTime, "field 'llStartTime'", LinearLayout.class);
		target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_pbstartTime, "field 'tvStartTime'", TextView.class);
		target.llEndTime = Utils.findRequiredViewAsType(source, R.id.ll_endTime, "field 'llEndTime'", LinearLayout.class);
		target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_pbendTime, "field 'tvEndTime'", TextView.class);
		target.llGongli = Utils.findRequiredViewAsType(source, R.id.ll_gongli, "field 'llGongli'", LinearLayout.class);
		target.tvGongli = Utils.findRequiredViewAsType(source, R.id.tv_gongli, "field 'tvGongli'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind fails here instead of touching a binding that has already been cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.title = null;
		target.toolbar = null;
		target.tvTitleRight = null;
		target.calendarView = null;
		target.tvDate = null;
		target.tvBanzhi = null;
		target.tvZhiban = null;
		target.scrollView = null;
		target.dateTitle = null;
		target.pbstartAddress = null;
		target.pbendaddress = null;
		target.tvStart = null;
		target.tvEnd = null;
		target.llStartTime = null;
		target.tvStartTime = null;
		target.llEndTime = null;
		target.tvEndTime = null;
		target.llGongli = null;
		target.tvGongli = null;

		// Removing the listener stops the view from keeping a path back to the activity after
		// unbind.
		viewTitleRight.setOnClickListener(null);
		viewTitleRight = null;

		this.target = null;
	}
}
