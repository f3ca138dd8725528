/*
 * Assigns the pay stub screen's title, toolbar, list and divider views from the inflated layout
 * into the activity's fields, and unbind nulls them again. A missing id makes the lookup throw
 * with the quoted field name in its message. unbind may run only once: it clears target at the end
 * and throws if target is already null.
 */
package com.bj.subway.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.subway.R;

public class PayStubDetailActivity_ViewBinding<T extends PayStubDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PayStubDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.toolbar = null;
    target.rv = null;
    target.line = null;

    this.target = null;
  }
}
