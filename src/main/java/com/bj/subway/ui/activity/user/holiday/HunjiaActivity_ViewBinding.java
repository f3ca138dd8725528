/*
 * Connects a HunjiaActivity instance to its inflated layout. The constructor looks up each
 * required view by id and stores it in the activity's fields. It also wires click and item-click
 * listeners that forward to the activity's onViewClicked and onItemClick. The six views that carry
 * listeners are also kept in private fields so that unbind can detach them later. The binder must
 * be built on the UI thread after the layout exists, and unbind works once; a second call throws.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.subway.R;
import com.bj.subway.widget.CustomGridView;

/**
 * The type bound lets one binder serve HunjiaActivity or any subclass, since every field write
 * goes through target.
 */
public class HunjiaActivity_ViewBinding<T extends HunjiaActivity> implements Unbinder {
  /**
   * Set to null by unbind; that null is what makes a repeated unbind fail fast.
   */
  protected T target;

  /**
   * Listener-bearing views are held here as well as in the activity, because rl_start_time has no
   * activity field and unbind must reach every view it attached a listener to.
   */
  private View viewTitleRight;

  private View viewDate;

  private View viewBirthday;

  private View viewGridview;

  private View viewLead;

  private View viewStartTime;

  @UiThread
  public HunjiaActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException carrying the quoted description if the
    // id is absent from source or the view has another type, so a layout change surfaces at bind
    // time.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Views that need both a field and a listener are fetched once as a plain View and cast
    // separately, so one reference serves the field, the listener and the later cleanup.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    viewTitleRight = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a double tap on the title-right action reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.type, "field 'tvType'", TextView.class);
    target.arrowType = Utils.findRequiredViewAsType(source, R.id.arrow_type, "field 'arrowType'", ImageView.class);
    target.timeStart = Utils.findRequiredViewAsType(source, R.id.time_start, "field 'timeStart'", TextView.class);
    target.timeStartArrow = Utils.findRequiredViewAsType(source, R.id.time_start_arrow, "field 'timeStartArrow'", ImageView.class);
    target.timeEnd = Utils.findRequiredViewAsType(source, R.id.time_end, "field 'timeEnd'", TextView.class);
    target.timeEndArrow = Utils.findRequiredViewAsType(source, R.id.time_end_arrow, "field 'timeEndArrow'", ImageView.class);
    target.etDays = Utils.findRequiredViewAsType(source, R.id.et_days, "field 'etDays'", TextView.class);
    target.why = Utils.findRequiredViewAsType(source, R.id.rl_why, "field 'why'", RelativeLayout.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.et_address_hun, "field 'mAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_date_hun, "field 'mDate' and method 'onViewClicked'");
    target.mDate = Utils.castView(view, R.id.et_date_hun, "field 'mDate'", EditText.class);
    viewDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.type = Utils.findRequiredViewAsType(source, R.id.et_type_hun, "field 'type'", EditText.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.et_name_hun, "field 'name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_birthday_hun, "field 'etBirthday' and method 'onViewClicked'");
    target.etBirthday = Utils.castView(view, R.id.et_birthday_hun, "field 'etBirthday'", EditText.class);
    viewBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selected_image_gridview, "field 'gridview' and method 'onItemClick'");
    target.gridview = Utils.castView(view, R.id.selected_image_gridview, "field 'gridview'", CustomGridView.class);
    viewGridview = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jia_lead, "field 'rlLead' and method 'onViewClicked'");
    target.rlLead = Utils.castView(view, R.id.rl_jia_lead, "field 'rlLead'", RelativeLayout.class);
    viewLead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etLead = Utils.findRequiredViewAsType(source, R.id.et_lead, "field 'etLead'", EditText.class);
    // rl_start_time only triggers onViewClicked; the activity keeps no field for it, so
    // viewStartTime is the only handle this binder has to it.
    view = Utils.findRequiredView(source, R.id.rl_start_time, "method 'onViewClicked'");
    viewStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the null check and all the field clears act on one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.toolbar = null;
    target.tvTitleRight = null;
    target.tvType = null;
    target.arrowType = null;
    target.timeStart = null;
    target.timeStartArrow = null;
    target.timeEnd = null;
    target.timeEndArrow = null;
    target.etDays = null;
    target.why = null;
    target.mAddress = null;
    target.mDate = null;
    target.type = null;
    target.name = null;
    target.etBirthday = null;
    target.gridview = null;
    target.rlLead = null;
    target.etLead = null;

    // Listeners are removed after the fields are cleared, so the views no longer hold anonymous
    // listeners that reference target and keep the activity reachable.
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewDate.setOnClickListener(null);
    viewDate = null;
    viewBirthday.setOnClickListener(null);
    viewBirthday = null;
    ((AdapterView<?>) viewGridview).setOnItemClickListener(null);
    viewGridview = null;
    viewLead.setOnClickListener(null);
    viewLead = null;
    viewStartTime.setOnClickListener(null);
    viewStartTime = null;

    // Cleared last; from here any further unbind call throws.
    this.target = null;
  }
}
