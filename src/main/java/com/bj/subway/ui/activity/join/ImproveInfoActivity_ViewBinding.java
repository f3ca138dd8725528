/*
 * Binds ImproveInfoActivity's views from the layout into the activity's fields and wires eight
 * clickable views to ImproveInfoClickListener1 through ImproveInfoClickListener8. The constructor
 * runs once, against a source view that holds the form layout. unbind clears the fields and
 * listeners and works only once: a second call finds target null and throws. The views for
 * linear_head and tv_sure carry only a click handler, so the activity has no field for them; they
 * are kept here so unbind can detach them.
 */
package com.bj.subway.ui.activity.join;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.subway.R;
import com.bj.subway.widget.CircleImageView;
import com.bj.subway.widget.ClearEditText;

public class ImproveInfoActivity_ViewBinding<T extends ImproveInfoActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind; a null value marks the binding as already cleared.
   */
  protected T target;

  /**
   * This field and the seven after it each hold a view that has a click listener; they are kept
   * only so unbind can remove that listener.
   */
  private View sexView;

  private View identifyView;

  private View learnTypeView;

  private View apartmentView;

  private View jobView;

  private View govView;

  private View headView;

  private View sureView;

  @UiThread
  public ImproveInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // view is reused for each clickable view: it is found untyped, cast into the target field,
    // stored in its own field, and then given its listener.
    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has a different
    // type; the quoted text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onClick'");
    target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
    sexView = view;
    // Each listener receives both this binding and the target. Numbering follows the binding
    // order, from 1 for tv_sex to 8 for tv_sure.
    view.setOnClickListener(new ImproveInfoClickListener1(this, target));
    target.etCardId = Utils.findRequiredViewAsType(source, R.id.et_card_id, "field 'etCardId'", ClearEditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_identify, "field 'tvIdentify' and method 'onClick'");
    target.tvIdentify = Utils.castView(view, R.id.tv_identify, "field 'tvIdentify'", TextView.class);
    identifyView = view;
    view.setOnClickListener(new ImproveInfoClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.tv_learn_type, "field 'tvLearnType' and method 'onClick'");
    target.tvLearnType = Utils.castView(view, R.id.tv_learn_type, "field 'tvLearnType'", TextView.class);
    learnTypeView = view;
    view.setOnClickListener(new ImproveInfoClickListener3(this, target));
    target.linearPractice = Utils.findRequiredViewAsType(source, R.id.linear_practice, "field 'linearPractice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_apartment, "field 'tvApartment' and method 'onClick'");
    target.tvApartment = Utils.castView(view, R.id.tv_apartment, "field 'tvApartment'", TextView.class);
    apartmentView = view;
    view.setOnClickListener(new ImproveInfoClickListener4(this, target));
    view = Utils.findRequiredView(source, R.id.tv_job, "field 'tvJob' and method 'onClick'");
    target.tvJob = Utils.castView(view, R.id.tv_job, "field 'tvJob'", TextView.class);
    jobView = view;
    view.setOnClickListener(new ImproveInfoClickListener5(this, target));
    target.etJobId = Utils.findRequiredViewAsType(source, R.id.et_job_id, "field 'etJobId'", ClearEditText.class);
    target.linearFormal = Utils.findRequiredViewAsType(source, R.id.linear_formal, "field 'linearFormal'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_gov, "field 'tvGov' and method 'onClick'");
    target.tvGov = Utils.castView(view, R.id.tv_gov, "field 'tvGov'", TextView.class);
    govView = view;
    view.setOnClickListener(new ImproveInfoClickListener6(this, target));
    // linear_head and tv_sure bind only a method, so the target gets no field for them.
    view = Utils.findRequiredView(source, R.id.linear_head, "method 'onClick'");
    headView = view;
    view.setOnClickListener(new ImproveInfoClickListener7(this, target));
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    sureView = view;
    view.setOnClickListener(new ImproveInfoClickListener8(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields drops its view references; any code that reads these fields
    // after unbind gets null.
    target.title = null;
    target.toolbar = null;
    target.tvPhone = null;
    target.imgHead = null;
    target.etName = null;
    target.tvSex = null;
    target.etCardId = null;
    target.etEmail = null;
    target.tvIdentify = null;
    target.tvLearnType = null;
    target.linearPractice = null;
    target.tvApartment = null;
    target.tvJob = null;
    target.etJobId = null;
    target.linearFormal = null;
    target.tvGov = null;

    // Each listener is removed before the view reference is dropped, so the views stop calling
    // back into the activity.
    sexView.setOnClickListener(null);
    sexView = null;
    identifyView.setOnClickListener(null);
    identifyView = null;
    learnTypeView.setOnClickListener(null);
    learnTypeView = null;
    apartmentView.setOnClickListener(null);
    apartmentView = null;
    jobView.setOnClickListener(null);
    jobView = null;
    govView.setOnClickListener(null);
    govView = null;
    headView.setOnClickListener(null);
    headView = null;
    sureView.setOnClickListener(null);
    sureView = null;

    // Clearing target last marks this binding as used, which the null check at the top of unbind
    // relies on.
    this.target = null;
  }
}
