/*
 * Binds the activity's toolbar, title and course list from the source view into its fields. unbind
 * clears those fields and the stored target. Because unbind empties target, it can succeed only
 * once per binder.
 */
package com.bj.subway.ui.fragment.learn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.subway.R;

public class UnlineSignActivity_ViewBinding<T extends UnlineSignActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UnlineSignActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rvLineSign = Utils.findRequiredViewAsType(source, R.id.rv_line_sign, "field 'rvLineSign'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, since the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.title = null;
    target.rvLineSign = null;

    this.target = null;
  }
}
