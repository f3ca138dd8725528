/*
 * Connects ApplyCardActivity's fields to the views of its layout, and sends the photo grid's item
 * clicks and the submit button's clicks to listener objects that hold both this binding and the
 * activity. The constructor runs on the UI thread once the layout is in place. unbind reverses all
 * of it and may run only once: it clears target, so a second call throws.
 */
package com.bj.subway.ui.activity.clock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.subway.R;

public class ApplyCardActivity_ViewBinding<T extends ApplyCardActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.gvPhoto so unbind can still reach the view and detach its listener
   * after the target's fields are nulled.
   */
  private View viewGvPhoto;

  private View viewTvSubmit;

  @UiThread
  public ApplyCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is absent from the
    // layout or the view has another type, so a layout mismatch shows up at bind time rather than
    // as a null later.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.gv_photo, "field 'gvPhoto' and method 'onItemClick'");
    target.gvPhoto = Utils.castView(view, R.id.gv_photo, "field 'gvPhoto'", GridView.class);
    viewGvPhoto = view;
    ((AdapterView<?>) view).setOnItemClickListener(new ApplyCardItemClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new ApplyCardClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.toolbar = null;
    target.tvTime = null;
    target.tvType = null;
    target.tvAddress = null;
    target.tvStatus = null;
    target.etReason = null;
    target.gvPhoto = null;
    target.tvSubmit = null;

    ((AdapterView<?>) viewGvPhoto).setOnItemClickListener(null);
    viewGvPhoto = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;

    this.target = null;
  }
}
