/*
 * Binds the pay screen's views into a MealPayActivity and routes three click targets to its
 * onViewClicked. Views that are both fields and click targets are fetched untyped first, cast for
 * the target's field, and kept here too. The address row is bound for clicks only, with no field
 * on the target. unbind() clears the target fields, then removes the three listeners.
 */
package com.bj.subway.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.subway.R;

public class MealPayActivity_ViewBinding<T extends MealPayActivity> implements Unbinder {
  protected T target;

  /**
   * These three references exist only so unbind() can remove listeners.
   */
  private View addressPayView;

  private View btnPayView;

  private View rlAddressView;

  /**
   * All listed ids must be present in the root; a missing one throws, with the message naming the
   * field or method that needed it.
   */
  @UiThread
  public MealPayActivity_ViewBinding(final T target, View view) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View addressPay = Utils.findRequiredView(view, R.id.address_pay, "field 'addressPay' and method 'onViewClicked'");
    target.addressPay = Utils.castView(addressPay, R.id.address_pay, "field 'addressPay'", EditText.class);
    addressPayView = addressPay;
    // The listener captures the final target, so it keeps the activity reachable until unbind()
    // removes it.
    addressPay.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.price = Utils.findRequiredViewAsType(view, R.id.price_pay, "field 'price'", TextView.class);
    target.rbWeixin = Utils.findRequiredViewAsType(view, R.id.rb_weixin, "field 'rbWeixin'", RadioButton.class);
    target.rbZhifubao = Utils.findRequiredViewAsType(view, R.id.rb_zhifubao, "field 'rbZhifubao'", RadioButton.class);
    View btnPay = Utils.findRequiredView(view, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(btnPay, R.id.btn_pay, "field 'btnPay'", Button.class);
    btnPayView = btnPay;
    btnPay.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The message mentions only the method because this view has no target field.
    View rlAddress = Utils.findRequiredView(view, R.id.rl_address, "method 'onViewClicked'");
    rlAddressView = rlAddress;
    rlAddress.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws rather than hitting the already-null view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.toolbar = null;
    target.addressPay = null;
    target.price = null;
    target.rbWeixin = null;
    target.rbZhifubao = null;
    target.btnPay = null;

    // Listeners are removed after the fields are nulled; the views stay reachable here through
    // these private references.
    addressPayView.setOnClickListener(null);
    addressPayView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;

    // Cleared last so a later call fails at the guard.
    this.target = null;
  }
}
