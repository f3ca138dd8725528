/*
 * Binds ScanerResultActivity's title and toolbar, and wires its confirm and cancel buttons to
 * debounced listeners that call the activity's onClick. The button views are kept so that unbind
 * can detach their listeners. unbind may run only once.
 */
package com.bj.subway.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.subway.R;

public class ScanerResultActivity_ViewBinding<T extends ScanerResultActivity> implements Unbinder {
  protected T target;

  private View sureView;
  private View cancelView;

  @UiThread
  public ScanerResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // The description names the onClick method, so a missing view reports which handler needed it.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    sureView = view;
    view.setOnClickListener(new ScanerResultSureClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new ScanerResultCancelClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.toolbar = null;

    // Listeners are detached before the references are dropped, so later clicks reach neither the
    // listeners nor the activity.
    sureView.setOnClickListener(null);
    sureView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    this.target = null;
  }
}
