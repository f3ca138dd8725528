/*
 * Butter Knife binding for MineFragment. The constructor finds each required view, puts the five
 * header views into the fragment's fields, and gives nine views click listeners. unbind reverses
 * this: it clears the fragment's fields, removes the listeners and then drops the target.
 */
package com.bj.subway.ui.fragment.maintab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.subway.R;

/**
 * Generic over the target so the binding works for MineFragment and its subclasses.
 */
public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  protected T target;

  /**
   * Clickable views are kept so unbind can remove their listeners later, even for views with no
   * field in the fragment.
   */
  private View headView;

  private View leaveView;

  private View waitCheckView;

  private View myCheckView;

  private View clothesView;

  private View feedbackView;

  private View mealView;

  private View settingView;

  private View aboutView;

  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException containing this description when the layout
    // lacks the id, so binding fails at once instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'onClick'");
    // The head view is both cast into a field and given a click listener, which is why it uses the
    // description that names both.
    target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", ImageView.class);
    headView = view;
    // The head uses ViewBindingClickListener, while the eight entries below each get their own
    // MineClickListener class.
    view.setOnClickListener(new ViewBindingClickListener(this, target));
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.linearFormal = Utils.findRequiredView(source, R.id.linear_formal, "field 'linearFormal'");
    target.tvApartment = Utils.findRequiredViewAsType(source, R.id.tv_apartment, "field 'tvApartment'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    // From here on the views have no fragment field; they are only kept locally for their
    // listeners.
    view = Utils.findRequiredView(source, R.id.linear_leave, "method 'onClick'");
    leaveView = view;
    view.setOnClickListener(new MineClickListener1(this, target));
    view = Utils.findRequiredView(source, R.id.linear_wait_check, "method 'onClick'");
    waitCheckView = view;
    view.setOnClickListener(new MineClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.linear_my_check, "method 'onClick'");
    myCheckView = view;
    view.setOnClickListener(new MineClickListener3(this, target));
    view = Utils.findRequiredView(source, R.id.linear_clothes, "method 'onClick'");
    clothesView = view;
    view.setOnClickListener(new MineClickListener4(this, target));
    view = Utils.findRequiredView(source, R.id.linear_feedback, "method 'onClick'");
    feedbackView = view;
    view.setOnClickListener(new MineClickListener5(this, target));
    view = Utils.findRequiredView(source, R.id.linear_meal, "method 'onClick'");
    mealView = view;
    view.setOnClickListener(new MineClickListener6(this, target));
    view = Utils.findRequiredView(source, R.id.linear_setting, "method 'onClick'");
    settingView = view;
    view.setOnClickListener(new MineClickListener7(this, target));
    view = Utils.findRequiredView(source, R.id.linear_about, "method 'onClick'");
    aboutView = view;
    view.setOnClickListener(new MineClickListener8(this, target));
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fragment's fields lets later code detect unbound views by checking for null.
    target.imgHead = null;
    target.tvNickName = null;
    target.linearFormal = null;
    target.tvApartment = null;
    target.tvJob = null;

    // Removing the listeners stops the detached views from keeping references to this binding and
    // its target.
    headView.setOnClickListener(null);
    headView = null;
    leaveView.setOnClickListener(null);
    leaveView = null;
    waitCheckView.setOnClickListener(null);
    waitCheckView = null;
    myCheckView.setOnClickListener(null);
    myCheckView = null;
    clothesView.setOnClickListener(null);
    clothesView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    mealView.setOnClickListener(null);
    mealView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;

    // Cleared last, since the steps above still read it; its null value is what the guard checks
    // on a repeated call.
    this.target = null;
  }
}
