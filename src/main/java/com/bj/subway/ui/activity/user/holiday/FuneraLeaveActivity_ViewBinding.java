/*
 * Connects the funeral-leave layout's views to the activity's fields and attaches listeners to the
 * submit text, the leader row, the two date rows and the grid items. Each clickable view is kept
 * so that unbind can detach its listener. Utils.findRequiredView and findRequiredViewAsType throw
 * when a view is missing or has the wrong type, and the description string goes into that error.
 * unbind reverses every step and may run only once.
 */
package com.bj.subway.ui.activity.user.holiday;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.subway.R;
import com.bj.subway.widget.CustomGridView;

public class FuneraLeaveActivity_ViewBinding<T extends FuneraLeaveActivity> implements Unbinder {
  /**
   * The activity being bound. It becomes null after unbind, which is how a second call is
   * detected.
   */
  protected T target;

  /**
   * Clickable views are held only so that unbind can remove their listeners.
   */
  private View viewTitleRight;

  private View viewGridview;

  private View viewLead;

  private View viewStartTime;

  private View viewEndTime;

  @UiThread
  public FuneraLeaveActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // tv_title_right is both a field and a click target, so it is found once as a View, cast for
    // the field, and then given a listener.
    viewTitleRight = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = Utils.castView(viewTitleRight, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    viewTitleRight.setOnClickListener(new FuneraViewClickListener(this, target));
    target.tvType = Utils.findRequiredViewAsType(source, R.id.type, "field 'tvType'", TextView.class);
    target.arrowType = Utils.findRequiredViewAsType(source, R.id.arrow_type, "field 'arrowType'", ImageView.class);
    target.timeStart = Utils.findRequiredViewAsType(source, R.id.time_start, "field 'timeStart'", TextView.class);
    target.timeEnd = Utils.findRequiredViewAsType(source, R.id.time_end, "field 'timeEnd'", TextView.class);
    target.etDay = Utils.findRequiredViewAsType(source, R.id.et_days, "field 'etDay'", TextView.class);
    target.why = Utils.findRequiredViewAsType(source, R.id.rl_why, "field 'why'", RelativeLayout.class);
    target.etWhy = Utils.findRequiredViewAsType(source, R.id.et_why, "field 'etWhy'", EditText.class);
    viewGridview = Utils.findRequiredView(source, R.id.selected_image_gridview, "field 'gridview' and method 'onItemClick'");
    target.gridview = Utils.castView(viewGridview, R.id.selected_image_gridview, "field 'gridview'", CustomGridView.class);
    ((AdapterView<?>) viewGridview).setOnItemClickListener(new FuneraLeaveItemClickListener(this, target));
    viewLead = Utils.findRequiredView(source, R.id.rl_jia_lead, "field 'rlLead' and method 'onViewClicked'");
    target.rlLead = Utils.castView(viewLead, R.id.rl_jia_lead, "field 'rlLead'", RelativeLayout.class);
    viewLead.setOnClickListener(new FuneraLeaveClickListener(this, target));
    target.etLead = Utils.findRequiredViewAsType(source, R.id.et_lead, "field 'etLead'", EditText.class);
    // The date rows are not activity fields, so they are looked up only to attach listeners.
    viewStartTime = Utils.findRequiredView(source, R.id.rl_start_time, "method 'onViewClicked'");
    viewStartTime.setOnClickListener(new FuneraLeaveSecondClickListener(this, target));
    viewEndTime = Utils.findRequiredView(source, R.id.rl_end_time, "method 'onViewClicked'");
    viewEndTime.setOnClickListener(new FuneraLeaveThirdClickListener(this, target));
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Field references are cleared so the activity no longer points at views after unbinding.
    target.title = null;
    target.toolbar = null;
    target.tvTitleRight = null;
    target.tvType = null;
    target.arrowType = null;
    target.timeStart = null;
    target.timeEnd = null;
    target.etDay = null;
    target.why = null;
    target.etWhy = null;
    target.gridview = null;
    target.rlLead = null;
    target.etLead = null;

    // Each stored view loses its listener before its reference is dropped, since those listeners
    // hold this binding and the target.
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    ((AdapterView<?>) viewGridview).setOnItemClickListener(null);
    viewGridview = null;
    viewLead.setOnClickListener(null);
    viewLead = null;
    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;

    this.target = null;
  }
}
