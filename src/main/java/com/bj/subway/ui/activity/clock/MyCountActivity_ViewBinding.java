/*
 * Connects MyCountActivity's fields to the views of its layout, and wires the time and calendar
 * texts to click listeners that hold this binding and the activity. Binding fails at once, with an
 * exception naming the field, if an id is missing or a view has another type. unbind clears every
 * field and detaches both listeners. It may run only once, since a second call finds target null
 * and throws.
 */
package com.bj.subway.ui.activity.clock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.subway.R;

public class MyCountActivity_ViewBinding<T extends MyCountActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners after the target's
   * fields are cleared.
   */
  private View tvTimeView;

  private View tvCalanderView;

  @UiThread
  public MyCountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    // tvTime and tvCalander each get their own listener object, and both objects hold the same
    // binding and target.
    view.setOnClickListener(new MyCountBindingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_calander, "field 'tvCalander' and method 'onClick'");
    target.tvCalander = Utils.castView(view, R.id.tv_calander, "field 'tvCalander'", TextView.class);
    tvCalanderView = view;
    view.setOnClickListener(new MyCountBindingTapListener(this, target));
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.holdView = Utils.findRequiredViewAsType(source, R.id.hold_view, "field 'holdView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Checking first means a repeated unbind throws before it touches any view, instead of failing
    // later on a null field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgHead = null;
    target.tvNickname = null;
    target.tvJob = null;
    target.tvTime = null;
    target.tvCalander = null;
    target.container = null;
    target.tvBottom = null;
    target.scrollView = null;
    target.title = null;
    target.toolbar = null;
    target.holdView = null;

    // Removing the listeners leaves the views with no reference to the binding or the activity.
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvCalanderView.setOnClickListener(null);
    tvCalanderView = null;

    this.target = null;
  }
}
