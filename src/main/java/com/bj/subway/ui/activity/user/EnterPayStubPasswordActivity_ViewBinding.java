/*
 * Binds the password field and the two buttons of EnterPayStubPasswordActivity, and sends both
 * buttons' clicks to its onViewClicked, which switches on the view id. The two button views are
 * also kept privately, so that after unbind nulls the activity's fields it can remove their
 * listeners too.
 */
package com.bj.subway.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.subway.R;

public class EnterPayStubPasswordActivity_ViewBinding<T extends EnterPayStubPasswordActivity> implements Unbinder {
  protected T target;

  private View cancelView;

  private View enterView;

  @UiThread
  public EnterPayStubPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // The lookup fails with the quoted message if bt_cancle is missing from the layout, and the
    // cast then fails if that view is not a Button.
    view = Utils.findRequiredView(source, R.id.bt_cancle, "field 'btCancle' and method 'onViewClicked'");
    target.btCancle = Utils.castView(view, R.id.bt_cancle, "field 'btCancle'", Button.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_enter, "field 'btEnter' and method 'onViewClicked'");
    target.btEnter = Utils.castView(view, R.id.bt_enter, "field 'btEnter'", Button.class);
    enterView = view;
    // Debounced, so a tap that quickly follows another debounced tap is dropped and a double tap
    // on enter does not post the password twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, since the first call nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.etPassword = null;
    target.btCancle = null;
    target.btEnter = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    enterView.setOnClickListener(null);
    enterView = null;

    this.target = null;
  }
}
