/*
 * Connects CommMessageListActivity's four view fields to views under a given root and clears them
 * again. The constructor looks each id up as a required view of the stated type. unbind sets all
 * four fields to null and drops the target, so it can succeed only once.
 */
package com.bj.subway.ui.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.subway.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommMessageListActivity_ViewBinding<T extends CommMessageListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CommMessageListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.toolbar = null;
    target.smartRefreshLayout = null;
    target.rv = null;

    // Dropping the target lets the activity be released even while this binding object is still
    // referenced.
    this.target = null;
  }
}
