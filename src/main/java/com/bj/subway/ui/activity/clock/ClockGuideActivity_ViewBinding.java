/*
 * Binds the guide's title, toolbar and jump button to the activity's fields and sends debounced
 * jump-button clicks to onClick. unbind reverses this once and throws if it is called again.
 */
package com.bj.subway.ui.activity.clock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.subway.R;

public class ClockGuideActivity_ViewBinding<T extends ClockGuideActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the button's listener after target.jump has been nulled.
   */
  private View jumpView;

  @UiThread
  public ClockGuideActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The description names both the field and the method, so a missing btn_jump reports both
    // uses.
    view = Utils.findRequiredView(source, R.id.btn_jump, "field 'jump' and method 'onClick'");
    target.jump = Utils.castView(view, R.id.btn_jump, "field 'jump'", Button.class);
    jumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.toolbar = null;
    target.jump = null;

    // Removing the listener drops the anonymous class's captured reference to the activity.
    jumpView.setOnClickListener(null);
    jumpView = null;

    this.target = null;
  }
}
