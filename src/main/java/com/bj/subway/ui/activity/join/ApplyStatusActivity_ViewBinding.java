/*
 * Binds and releases the container field of ApplyStatusActivity. The constructor finds
 * R.id.container in the source view as a FrameLayout and fails if it is missing. unbind nulls the
 * field and the target, so calling it twice throws IllegalStateException.
 */
package com.bj.subway.ui.activity.join;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.subway.R;

public class ApplyStatusActivity_ViewBinding<T extends ApplyStatusActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ApplyStatusActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.container = null;

    this.target = null;
  }
}
