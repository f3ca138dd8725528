/*
 * Binds WodeChengjiActivity's five views by id under source and fails at construction if any of
 * them is missing or has the wrong type. unbind nulls them and the target. None of these views
 * gets a listener.
 */
package com.bj.subway.ui.activity.learn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.subway.R;

public class WodeChengjiActivity_ViewBinding<T extends WodeChengjiActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WodeChengjiActivity_ViewBinding(T target, View source) {
    // Target fields are written directly from this class, so they must not be private in
    // WodeChengjiActivity.
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvHasNoChengji = Utils.findRequiredViewAsType(source, R.id.tv_has_no_chengji, "field 'tvHasNoChengji'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.llHasChengji = Utils.findRequiredViewAsType(source, R.id.ll_has_chengji, "field 'llHasChengji'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.toolbar = null;
    target.tvHasNoChengji = null;
    target.rv = null;
    target.llHasChengji = null;

    // Dropping the target is what makes a later unbind call fail the check above.
    this.target = null;
  }
}
