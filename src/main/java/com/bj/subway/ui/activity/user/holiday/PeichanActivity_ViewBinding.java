/*
 * Butter Knife-style binding for PeichanActivity. The constructor looks up each view in source,
 * assigns the activity's fields, and attaches click listeners to five clickable views plus an item
 * listener to the image grid. Views that get listeners are also kept in this object so unbind can
 * detach them. unbind clears the activity's fields, removes the listeners and finally drops
 * target, so a second call throws.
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

public class PeichanActivity_ViewBinding<T extends PeichanActivity> implements Unbinder {
  /**
   * Activity being bound. It becomes null after unbind, which marks the binding as cleared.
   */
  protected T target;

  /**
   * The views below hold listeners and are kept only so unbind can remove those listeners.
   */
  private View viewTitleRight;

  private View viewChildrenDate;

  private View viewDate;

  private View viewGridview;

  private View viewLead;

  private View viewStartTime;

  @UiThread
  public PeichanActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type. Its message names the field given in the description string.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // A view that needs both a field and a click handler is found once, cast with castView, and
    // stored for unbind. It then gets its own listener object built from this binding and the
    // target.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    viewTitleRight = view;
    view.setOnClickListener(new PeichanViewClickListener(this,target));
    target.tvType = Utils.findRequiredViewAsType(source, R.id.type, "field 'tvType'", TextView.class);
    target.arrowType = Utils.findRequiredViewAsType(source, R.id.arrow_type, "field 'arrowType'", ImageView.class);
    target.timeStart = Utils.findRequiredViewAsType(source, R.id.time_start, "field 'timeStart'", TextView.class);
    target.timeEnd = Utils.findRequiredViewAsType(source, R.id.time_end, "field 'timeEnd'", TextView.class);
    target.timeEndArrow = Utils.findRequiredViewAsType(source, R.id.time_end_arrow, "field 'timeEndArrow'", ImageView.class);
    target.etDay = Utils.findRequiredViewAsType(source, R.id.et_days, "field 'etDay'", TextView.class);
    target.why = Utils.findRequiredViewAsType(source, R.id.rl_why, "field 'why'", RelativeLayout.class);
    target.etWhy = Utils.findRequiredViewAsType(source, R.id.et_why, "field 'etWhy'", EditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.et_address_chan, "field 'address'", EditText.class);
    target.hospital = Utils.findRequiredViewAsType(source, R.id.et_hospital_chan, "field 'hospital'", EditText.class);
    target.childrenName = Utils.findRequiredViewAsType(source, R.id.et_childrenName_chan, "field 'childrenName'", EditText.class);
    target.childrenSex = Utils.findRequiredViewAsType(source, R.id.et_childrenSex_chan, "field 'childrenSex'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_childrenDate_chan, "field 'childrenDate' and method 'onViewClicked'");
    target.childrenDate = Utils.castView(view, R.id.et_childrenDate_chan, "field 'childrenDate'", EditText.class);
    viewChildrenDate = view;
    view.setOnClickListener(new PeichanViewClickListenerA(this,target));
    target.name = Utils.findRequiredViewAsType(source, R.id.et_name_chan, "field 'name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_date_chan, "field 'date' and method 'onViewClicked'");
    target.date = Utils.castView(view, R.id.et_date_chan, "field 'date'", EditText.class);
    viewDate = view;
    view.setOnClickListener(new PeichanViewClickListenerB(this,target));
    // The grid needs an item-click listener, so it is cast to AdapterView instead of getting a
    // plain click listener.
    view = Utils.findRequiredView(source, R.id.selected_image_gridview, "field 'gridview' and method 'onItemClick'");
    target.gridview = Utils.castView(view, R.id.selected_image_gridview, "field 'gridview'", CustomGridView.class);
    viewGridview = view;
    ((AdapterView<?>) view).setOnItemClickListener(new PeichanItemClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.rl_jia_lead, "field 'rlLead' and method 'onViewClicked'");
    target.rlLead = Utils.castView(view, R.id.rl_jia_lead, "field 'rlLead'", RelativeLayout.class);
    viewLead = view;
    view.setOnClickListener(new PeichanViewClickListenerC(this,target));
    // etLead is only assigned, because it has no click handler and needs nothing from unbind.
    target.etLead = Utils.findRequiredViewAsType(source, R.id.et_lead, "field 'etLead'", EditText.class);
    // rl_start_time has a click handler but no activity field, so viewStartTime is its only
    // reference.
    view = Utils.findRequiredView(source, R.id.rl_start_time, "method 'onViewClicked'");
    viewStartTime = view;
    view.setOnClickListener(new PeichanViewClickListenerD(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Activity fields are set to null first, so the activity keeps no view references once
    // unbinding is done.
    target.title = null;
    target.toolbar = null;
    target.tvTitleRight = null;
    target.tvType = null;
    target.arrowType = null;
    target.timeStart = null;
    target.timeEnd = null;
    target.timeEndArrow = null;
    target.etDay = null;
    target.why = null;
    target.etWhy = null;
    target.address = null;
    target.hospital = null;
    target.childrenName = null;
    target.childrenSex = null;
    target.childrenDate = null;
    target.name = null;
    target.date = null;
    target.gridview = null;
    target.rlLead = null;
    target.etLead = null;

    // Each listener is detached before the view reference is dropped. After that the views no
    // longer hold listeners pointing at this binding or the activity.
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewChildrenDate.setOnClickListener(null);
    viewChildrenDate = null;
    viewDate.setOnClickListener(null);
    viewDate = null;
    ((AdapterView<?>) viewGridview).setOnItemClickListener(null);
    viewGridview = null;
    viewLead.setOnClickListener(null);
    viewLead = null;
    viewStartTime.setOnClickListener(null);
    viewStartTime = null;

    // Cleared last. This null is what makes any later unbind call throw.
    this.target = null;
  }
}
