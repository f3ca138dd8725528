/*
 * Binds and releases the view field of ApplyJoinActivity. The constructor looks up tv_apply in the
 * source view and assigns it as a TextView, and fails if that view is absent. unbind clears the
 * field and drops the target, so a second call throws IllegalStateException.
 */
package com.bj.subway.ui.activity.join;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.subway.R;

public class ApplyJoinActivity_ViewBinding<T extends ApplyJoinActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ApplyJoinActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvApply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'tvApply'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvApply = null;

    this.target = null;
  }
}
