/*
 * Binds the views of a CheckApplyActivity from a root view into the activity's fields, and
 * attaches click listeners to six of them; unbind later reverses every step. The constructor runs
 * once per binding, and unbind runs once after it. The target and the six clickable views are kept
 * as shared state so that unbind can detach their listeners without looking them up again. A
 * second unbind call throws, because the target reference is cleared as the last step.
 */
package com.bj.subway.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.subway.R;
import com.bj.subway.widget.CircleImageView;

/**
 * Type parameter T lets the same binding fill the fields of CheckApplyActivity or of any subclass
 * of it.
 */
public class CheckApplyActivity_ViewBinding<T extends CheckApplyActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  protected T target;

  /**
   * This and the next five fields keep the uncast clickable views, so unbind can remove their
   * listeners directly.
   */
  private View viewTvUnpasss;

  private View viewTvPass;

  private View viewLinearCardError;

  private View viewLinearCardErrorOne;

  private View viewLinearCardErrorTwo;

  private View viewLinearCardErrorThree;

  /**
   * Each findRequiredViewAsType call looks up the id in source and casts it to the given class,
   * failing with an exception if the view is absent or of another type. The quoted description is
   * only used in that error message.
   */
  @UiThread
  public CheckApplyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvPracticeSort = Utils.findRequiredViewAsType(source, R.id.tv_practice_sort, "field 'tvPracticeSort'", TextView.class);
    target.linearPractice = Utils.findRequiredViewAsType(source, R.id.linear_practice, "field 'linearPractice'", LinearLayout.class);
    target.tvFormalType = Utils.findRequiredViewAsType(source, R.id.tv_formal_type, "field 'tvFormalType'", TextView.class);
    target.tvJobId = Utils.findRequiredViewAsType(source, R.id.tv_job_id, "field 'tvJobId'", TextView.class);
    target.tvApartment = Utils.findRequiredViewAsType(source, R.id.tv_apartment, "field 'tvApartment'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.linearFormal = Utils.findRequiredViewAsType(source, R.id.linear_formal, "field 'linearFormal'", LinearLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // Clickable views are found as plain Views first and cast separately, so the same object can
    // be stored in a field here and also receive a listener.
    View view = Utils.findRequiredView(source, R.id.tv_unpasss, "field 'tvUnpasss' and method 'onClick'");
    target.tvUnpasss = Utils.castView(view, R.id.tv_unpasss, "field 'tvUnpasss'", TextView.class);
    viewTvUnpasss = view;
    // Each listener is built with this binding and the target, so a click can reach the activity.
    view.setOnClickListener(new CheckApplyClickListener1(this,target));
    view = Utils.findRequiredView(source, R.id.tv_pass, "field 'tvPass' and method 'onClick'");
    target.tvPass = Utils.castView(view, R.id.tv_pass, "field 'tvPass'", TextView.class);
    viewTvPass = view;
    view.setOnClickListener(new CheckApplyClickListener2(this,target));
    target.linearBottom = Utils.findRequiredViewAsType(source, R.id.linear_bottom, "field 'linearBottom'", LinearLayout.class);
    target.linearReason = Utils.findRequiredViewAsType(source, R.id.linear_reason, "field 'linearReason'", LinearLayout.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.imgdui = Utils.findRequiredViewAsType(source, R.id.img_dui, "field 'imgdui'", ImageView.class);
    // Field names do not always match their ids (linearError is bound to linear_card_error), so
    // search by id when changing the layout.
    view = Utils.findRequiredView(source, R.id.linear_card_error, "field 'linearError' and method 'onClick'");
    target.linearError = Utils.castView(view, R.id.linear_card_error, "field 'linearError'", LinearLayout.class);
    viewLinearCardError = view;
    view.setOnClickListener(new CheckApplyClickListener3(this,target));
    target.imgduiOne = Utils.findRequiredViewAsType(source, R.id.img_dui_one, "field 'imgduiOne'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linear_card_error_one, "field 'linearErrorOne' and method 'onClick'");
    target.linearErrorOne = Utils.castView(view, R.id.linear_card_error_one, "field 'linearErrorOne'", LinearLayout.class);
    viewLinearCardErrorOne = view;
    view.setOnClickListener(new CheckApplyClickListener4(this,target));
    target.imgduiTwo = Utils.findRequiredViewAsType(source, R.id.img_dui_two, "field 'imgduiTwo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linear_card_error_two, "field 'linearErrorTwo' and method 'onClick'");
    target.linearErrorTwo = Utils.castView(view, R.id.linear_card_error_two, "field 'linearErrorTwo'", LinearLayout.class);
    viewLinearCardErrorTwo = view;
    view.setOnClickListener(new CheckApplyClickListener5(this,target));
    target.imgduiThree = Utils.findRequiredViewAsType(source, R.id.img_dui_three, "field 'imgduiThree'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linear_card_error_three, "field 'linearErrorThree' and method 'onClick'");
    target.linearErrorThree = Utils.castView(view, R.id.linear_card_error_three, "field 'linearErrorThree'", LinearLayout.class);
    viewLinearCardErrorThree = view;
    view.setOnClickListener(new CheckApplyClickListener6(this,target));
  }

  /**
   * Undoes the constructor: it clears the target's view fields, detaches the six listeners, then
   * drops the target.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated call, since the target is nulled at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field keeps the activity from holding the view tree after unbinding.
    target.title = null;
    target.toolbar = null;
    target.imgHead = null;
    target.tvAccount = null;
    target.tvTime = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvCard = null;
    target.tvEmail = null;
    target.tvType = null;
    target.tvPracticeSort = null;
    target.linearPractice = null;
    target.tvFormalType = null;
    target.tvJobId = null;
    target.tvApartment = null;
    target.tvJob = null;
    target.linearFormal = null;
    target.tvStatus = null;
    target.tvUnpasss = null;
    target.tvPass = null;
    target.linearBottom = null;
    target.linearReason = null;
    target.tvReason = null;
    target.imgdui = null;
    target.linearError = null;
    target.imgduiOne = null;
    target.linearErrorOne = null;
    target.imgduiTwo = null;
    target.linearErrorTwo = null;
    target.imgduiThree = null;
    target.linearErrorThree = null;

    // The listeners hold the binding and the target, so they are removed before the stored views
    // are dropped.
    viewTvUnpasss.setOnClickListener(null);
    viewTvUnpasss = null;
    viewTvPass.setOnClickListener(null);
    viewTvPass = null;
    viewLinearCardError.setOnClickListener(null);
    viewLinearCardError = null;
    viewLinearCardErrorOne.setOnClickListener(null);
    viewLinearCardErrorOne = null;
    viewLinearCardErrorTwo.setOnClickListener(null);
    viewLinearCardErrorTwo = null;
    viewLinearCardErrorThree.setOnClickListener(null);
    viewLinearCardErrorThree = null;

    // Cleared last so that the null check above catches any second unbind.
    this.target = null;
  }
}
