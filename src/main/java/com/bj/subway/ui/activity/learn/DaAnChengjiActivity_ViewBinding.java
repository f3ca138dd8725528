/*
 * Connects DaAnChengjiActivity's annotated fields and click handler to the views under a given
 * root view, in the form ButterKnife uses for its binding classes. The constructor looks up each
 * view by id, casts it to its field's type and assigns it to the target. The two buttons also get
 * click listeners and are kept in fields so that unbind can detach them. unbind undoes all of this
 * and may run only once per binding.
 */
package com.bj.subway.ui.activity.learn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.subway.R;

public class DaAnChengjiActivity_ViewBinding<T extends DaAnChengjiActivity> implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * Held only so that unbind can remove the listener set on this view; backView serves the same
   * purpose for the other button.
   */
  private View backCuotiView;

  private View backView;

  @UiThread
  public DaAnChengjiActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required-view helpers fail when the id is missing or the view has the wrong type. The
    // quoted text names the field in that failure message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvStationName = Utils.findRequiredViewAsType(source, R.id.tv_station_name, "field 'tvStationName'", TextView.class);
    target.tvTestType = Utils.findRequiredViewAsType(source, R.id.tv_test_type, "field 'tvTestType'", TextView.class);
    target.tvTestTime = Utils.findRequiredViewAsType(source, R.id.tv_test_time, "field 'tvTestTime'", TextView.class);
    target.tvAllCount = Utils.findRequiredViewAsType(source, R.id.tv_all_count, "field 'tvAllCount'", TextView.class);
    target.tvHavetestCount = Utils.findRequiredViewAsType(source, R.id.tv_havetest_count, "field 'tvHavetestCount'", TextView.class);
    target.tvErrorCount = Utils.findRequiredViewAsType(source, R.id.tv_error_count, "field 'tvErrorCount'", TextView.class);
    target.tvRightCount = Utils.findRequiredViewAsType(source, R.id.tv_right_count, "field 'tvRightCount'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    // Clickable views are first looked up as a plain View, so one reference serves for the cast
    // field, the listener and the field kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_back_cuoti, "field 'tvBackCuoti' and method 'onViewClicked'");
    target.tvBackCuoti = Utils.castView(view, R.id.tv_back_cuoti, "field 'tvBackCuoti'", TextView.class);
    backCuotiView = view;
    view.setOnClickListener(new DaAnClickListener1(this,target));
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    backView = view;
    view.setOnClickListener(new DaAnClickListener2(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second call, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.toolbar = null;
    target.imgHead = null;
    target.tvNickname = null;
    target.tvStationName = null;
    target.tvTestType = null;
    target.tvTestTime = null;
    target.tvAllCount = null;
    target.tvHavetestCount = null;
    target.tvErrorCount = null;
    target.tvRightCount = null;
    target.tvGrade = null;
    target.tvBackCuoti = null;
    target.tvBack = null;

    // Listeners are cleared before the references are dropped, so the views no longer hold
    // listeners built with this binding and its target.
    backCuotiView.setOnClickListener(null);
    backCuotiView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
