/*
 * Binds the activity's views and click handlers. The constructor looks up each required view under
 * source, stores it in the matching field of target, and attaches listeners to the four clickable
 * views, keeping those views in its own fields. unbind reverses this by nulling the target fields,
 * detaching the listeners and dropping its own references.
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
import butterknife.internal.Utils;

import com.bj.subway.R;
import com.bj.subway.widget.MyListView;

public class BingjiaActivity_ViewBinding<T extends BingjiaActivity> implements Unbinder {
  @UiThread
  public BingjiaActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.<TextView>findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.<Toolbar>findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Clickable views are fetched with findRequiredView and then cast, so the same View can be
    // kept for detaching its listener in unbind.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = Utils.<TextView>castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    viewTitleRight = view;
    view.setOnClickListener(new BingjiaViewClickListenerA(this, target));
    target.tvType = Utils.<TextView>findRequiredViewAsType(source, R.id.type, "field 'tvType'", TextView.class);
    target.arrowType = Utils.<ImageView>findRequiredViewAsType(source, R.id.arrow_type, "field 'arrowType'", ImageView.class);
    target.timeStart = Utils.<TextView>findRequiredViewAsType(source, R.id.time_start, "field 'timeStart'", TextView.class);
    target.timeEnd = Utils.<TextView>findRequiredViewAsType(source, R.id.time_end, "field 'timeEnd'", TextView.class);
    target.etDay = Utils.<TextView>findRequiredViewAsType(source, R.id.et_days, "field 'etDay'", TextView.class);
    target.etWhy = Utils.<EditText>findRequiredViewAsType(source, R.id.et_why, "field 'etWhy'", EditText.class);
    target.etHospital = Utils.<EditText>findRequiredViewAsType(source, R.id.et_hospital, "field 'etHospital'", EditText.class);
    target.rvImg = Utils.<MyListView>findRequiredViewAsType(source, R.id.lv_img, "field 'rvImg'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.rl_jia_lead, "field 'rlLead' and method 'onViewClicked'");
    target.rlLead = Utils.<RelativeLayout>castView(view, R.id.rl_jia_lead, "field 'rlLead'", RelativeLayout.class);
    viewRlLead = view;
    view.setOnClickListener(new BingjiaViewClickListenerB(this, target));
    target.etLead = Utils.<EditText>findRequiredViewAsType(source, R.id.et_lead, "field 'etLead'", EditText.class);
    // The date rows have no field in the activity; they are kept only here so unbind can clear
    // their listeners.
    view = Utils.findRequiredView(source, R.id.rl_start_time, "method 'onViewClicked'");
    viewStartTime = view;
    view.setOnClickListener(new BingjiaViewClickListenerC(this, target));
    view = Utils.findRequiredView(source, R.id.rl_end_time, "method 'onViewClicked'");
    viewEndTime = view;
    view.setOnClickListener(new BingjiaViewClickListenerD(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled right after this check, so a second unbind call throws instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.toolbar = null;
    target.tvTitleRight = null;
    target.tvType = null;
    target.arrowType = null;
    target.timeStart = null;
    target.timeEnd = null;
    target.etDay = null;
    target.etWhy = null;
    target.etHospital = null;
    target.rvImg = null;
    target.rlLead = null;
    target.etLead = null;

    // Listeners are detached before the references are dropped, so the views stop calling into the
    // activity.
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewRlLead.setOnClickListener(null);
    viewRlLead = null;
    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
  }

  /**
   * Null once unbind has run, which marks the binding as cleared.
   */
  protected T target;

  private View viewTitleRight;

  private View viewRlLead;

  private View viewStartTime;

  private View viewEndTime;
}
