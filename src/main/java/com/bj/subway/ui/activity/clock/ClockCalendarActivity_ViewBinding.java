/*
 * Connects a ClockCalendarActivity to the views of its inflated layout, and later disconnects it.
 * The constructor looks up each required view under source by resource id, casts it to the field's
 * type and stores it on the target. Six of those views also get a debounced click listener that
 * forwards to the target's single onClick, so that method must tell them apart by view id. The
 * clickable views are also kept in private fields, because unbind needs them to remove the
 * listeners after the target's fields are cleared. Construction happens once, then at most one
 * unbind; a second unbind throws.
 */
package com.bj.subway.ui.activity.clock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.subway.R;
import com.bj.subway.widget.calendar.ClockCalendarNewView;

/**
 * The type parameter lets one binding serve subclasses of the activity, since every assignment
 * below only uses fields declared on ClockCalendarActivity.
 */
public class ClockCalendarActivity_ViewBinding<T extends ClockCalendarActivity> implements Unbinder {
  /**
   * The bound activity. The constructor sets it and unbind clears it last, so null here means the
   * bindings have already been released.
   */
  protected T target;

  /**
   * Holds the tv_time view apart from target.tvTime so unbind can still detach its click listener
   * after the target's fields are nulled.
   */
  private View tvTimeView;

  /**
   * This and the following view fields work like tvTimeView: each exists only to remove one view's
   * listener in unbind.
   */
  private View tvApplyCardView;

  private View tvClockView;

  private View tvUnapplyCardView;

  private View tvApplySignView;

  private View tvApplyUnSignView;

  /**
   * Must run on the main thread because it touches views and sets listeners. source is the root
   * searched for every id. A missing id or a view of the wrong class makes the lookup throw, and
   * the quoted description names the field or method in the error message.
   */
  @UiThread
  public ClockCalendarActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch reference reused for each view that needs both a field and a click listener.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The calendarView field is bound to the id spelled calender, so renaming either side must
    // keep the two in step.
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calender, "field 'calendarView'", ClockCalendarNewView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // Click targets use a two-step form. The view is fetched as a plain View first, so the same
    // instance can be cast into the field, remembered for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before its posted re-enable step
    // has run, then calls doClick. Every click target here forwards to the same target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    // viewWork is fetched without a cast, so its field only has to accept a plain View; the same
    // holds for viewUnwork below.
    target.viewWork = Utils.findRequiredView(source, R.id.view_work, "field 'viewWork'");
    target.tvWorkLocation = Utils.findRequiredViewAsType(source, R.id.tv_work_location, "field 'tvWorkLocation'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_apply_card, "field 'tvApplyCard' and method 'onClick'");
    target.tvApplyCard = Utils.castView(view, R.id.tv_apply_card, "field 'tvApplyCard'", TextView.class);
    tvApplyCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.linearWorkClocked = Utils.findRequiredViewAsType(source, R.id.linear_work_clocked, "field 'linearWorkClocked'", LinearLayout.class);
    target.viewUnwork = Utils.findRequiredView(source, R.id.view_unwork, "field 'viewUnwork'");
    target.tvUnworkLocation = Utils.findRequiredViewAsType(source, R.id.tv_unwork_location, "field 'tvUnworkLocation'", TextView.class);
    target.tvUnstatus = Utils.findRequiredViewAsType(source, R.id.tv_unstatus, "field 'tvUnstatus'", TextView.class);
    target.linearUnworkClocked = Utils.findRequiredViewAsType(source, R.id.linear_unwork_clocked, "field 'linearUnworkClocked'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_unapply_card, "field 'tvUnapplyCard' and method 'onClick'");
    target.tvUnapplyCard = Utils.castView(view, R.id.tv_unapply_card, "field 'tvUnapplyCard'", TextView.class);
    tvUnapplyCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The main clock button takes the same debounced path into onClick as the apply links.
    view = Utils.findRequiredView(source, R.id.tv_clock, "field 'tvClock' and method 'onClick'");
    target.tvClock = Utils.castView(view, R.id.tv_clock, "field 'tvClock'", TextView.class);
    tvClockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.linearComm = Utils.findRequiredViewAsType(source, R.id.linear_comm, "field 'linearComm'", LinearLayout.class);
    target.tvUnworkClockTime = Utils.findRequiredViewAsType(source, R.id.tv_unwork_clock_time, "field 'tvUnworkClockTime'", TextView.class);
    target.tvWorkClockTime = Utils.findRequiredViewAsType(source, R.id.tv_work_clock_time, "field 'tvWorkClockTime'", TextView.class);
    target.tvWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_work_time, "field 'tvWorkTime'", TextView.class);
    target.tvUnworkTime = Utils.findRequiredViewAsType(source, R.id.tv_unwork_time, "field 'tvUnworkTime'", TextView.class);
    target.llClockShang = Utils.findRequiredViewAsType(source, R.id.ll_clock_shang, "field 'llClockShang'", LinearLayout.class);
    target.llClockXia = Utils.findRequiredViewAsType(source, R.id.ll_clock_xia, "field 'llClockXia'", LinearLayout.class);
    target.llSignShang = Utils.findRequiredViewAsType(source, R.id.ll_sign_shang, "field 'llSignShang'", LinearLayout.class);
    target.llUnSignXia = Utils.findRequiredViewAsType(source, R.id.ll_unsign_xia, "", LinearLayout.class);
    target.tvSignTitleTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_title_time, "field 'tvSignTitleTime'", TextView.class);
    target.tvSignLocation = Utils.findRequiredViewAsType(source, R.id.tv_sign_location, "field 'tvSignLocation'", TextView.class);
    target.tvSignTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_time, "field 'tvSignTime'", TextView.class);
    target.tvSignStatus = Utils.findRequiredViewAsType(source, R.id.tv_sign_status, "field 'tvSignStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_apply_sign, "field 'tvApplySign' and method 'onClick'");
    target.tvApplySign = Utils.castView(view, R.id.tv_apply_sign, "field 'tvApplySign'", TextView.class);
    tvApplySignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // llSignClock is bound to linear_sign_clocked, and llUnSignClock below is bound to
    // linear_unsign_clocked. These field names do not follow their id names.
    target.llSignClock = Utils.findRequiredViewAsType(source, R.id.linear_sign_clocked, "field 'llSignClock'", LinearLayout.class);
    target.tvUnSignTitleTime = Utils.findRequiredViewAsType(source, R.id.tv_unsign_title_time, "field 'tvUnSignTitleTime'", TextView.class);
    target.tvUnSignLocation = Utils.findRequiredViewAsType(source, R.id.tv_unsign_location, "field 'tvUnSignLocation'", TextView.class);
    target.tvUnSignTime = Utils.findRequiredViewAsType(source, R.id.tv_unsign_time, "field 'tvUnSignTime'", TextView.class);
    target.tvUnSignStatus = Utils.findRequiredViewAsType(source, R.id.tv_unsign_status, "field 'tvUnSignStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_apply_unsign, "field 'tvApplyUnSign' and method 'onClick'");
    target.tvApplyUnSign = Utils.castView(view, R.id.tv_apply_unsign, "field 'tvApplyUnSign'", TextView.class);
    tvApplyUnSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llUnSignClock = Utils.findRequiredViewAsType(source, R.id.linear_unsign_clocked, "field 'llUnSignClock'", LinearLayout.class);
    target.tvClockExplain = Utils.findRequiredViewAsType(source, R.id.tv_clock_explain, "field 'tvClockExplain'", TextView.class);
    target.tvUnClockExplain = Utils.findRequiredViewAsType(source, R.id.tv_unclock_explain, "field 'tvUnClockExplain'", TextView.class);
    target.tvSignExplain = Utils.findRequiredViewAsType(source, R.id.tv_sign_explain, "field 'tvSignExplain'", TextView.class);
    target.tvUnSignExplain = Utils.findRequiredViewAsType(source, R.id.tv_unsign_explain, "field 'tvUnSignExplain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the guard and every clear below work on one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field drops the activity's references into the view tree once the
    // activity no longer needs it.
    target.title = null;
    target.tvTitleRight = null;
    target.toolbar = null;
    target.calendarView = null;
    target.tvDate = null;
    target.tvTime = null;
    target.imgHead = null;
    target.tvNickname = null;
    target.tvJob = null;
    target.linearLayout = null;
    target.viewWork = null;
    target.tvWorkLocation = null;
    target.tvStatus = null;
    target.tvApplyCard = null;
    target.linearWorkClocked = null;
    target.viewUnwork = null;
    target.tvUnworkLocation = null;
    target.tvUnstatus = null;
    target.linearUnworkClocked = null;
    target.tvUnapplyCard = null;
    target.tvClock = null;
    target.scrollView = null;
    target.linearComm = null;
    target.tvUnworkClockTime = null;
    target.tvWorkClockTime = null;
    target.tvWorkTime = null;
    target.tvUnworkTime = null;
    target.llClockShang = null;
    target.llClockXia = null;
    target.llSignShang = null;
    target.llUnSignXia = null;
    target.tvSignTitleTime = null;
    target.tvSignLocation = null;
    target.tvSignTime = null;
    target.tvSignStatus = null;
    target.tvApplySign = null;
    target.llSignClock = null;
    target.tvUnSignTitleTime = null;
    target.tvUnSignLocation = null;
    target.tvUnSignTime = null;
    target.tvUnSignStatus = null;
    target.tvApplyUnSign = null;
    target.llUnSignClock = null;
    target.tvClockExplain = null;
    target.tvUnClockExplain = null;
    target.tvSignExplain = null;
    target.tvUnSignExplain = null;

    // Each listener is an anonymous class that captures target, so removing it stops the view from
    // keeping the activity reachable. The listener must be removed before the field is nulled,
    // since the field is the only handle on the view left here.
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvApplyCardView.setOnClickListener(null);
    tvApplyCardView = null;
    tvUnapplyCardView.setOnClickListener(null);
    tvUnapplyCardView = null;
    tvClockView.setOnClickListener(null);
    tvClockView = null;
    tvApplySignView.setOnClickListener(null);
    tvApplySignView = null;
    tvApplyUnSignView.setOnClickListener(null);
    tvApplyUnSignView = null;

    // Clearing target last is what makes a repeat call hit the guard above.
    this.target = null;
  }
}
