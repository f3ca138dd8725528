/*
 * Binds KaishiDatiActivity's views. The constructor finds each required view by id under source
 * and stores it in the target, and tvStartTest also gets a debounced click listener that calls
 * target.onViewClicked. unbind clears the fields, detaches that listener and the target, and
 * throws if it is called twice.
 */
package com.bj.subway.ui.activity.learn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.subway.R;

public class KaishiDatiActivity_ViewBinding<T extends KaishiDatiActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener after target.tvStartTest has been nulled.
   */
  private View startTestView;

  @UiThread
  public KaishiDatiActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvStationName = Utils.findRequiredViewAsType(source, R.id.tv_station_name, "field 'tvStationName'", TextView.class);
    target.tvTestType = Utils.findRequiredViewAsType(source, R.id.tv_test_type, "field 'tvTestType'", TextView.class);
    target.tvTestDetail = Utils.findRequiredViewAsType(source, R.id.tv_test_detail, "field 'tvTestDetail'", TextView.class);
    target.tvPassRule = Utils.findRequiredViewAsType(source, R.id.tv_pass_rule, "field 'tvPassRule'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_start_test, "field 'tvStartTest' and method 'onViewClicked'");
    target.tvStartTest = Utils.castView(view, R.id.tv_start_test, "field 'tvStartTest'", TextView.class);
    startTestView = view;
    // Debounced so a quick double tap cannot launch DaTiActivity twice before this screen
    // finishes.
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    // A second unbind throws here, before it can touch the already-null startTestView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.imgHead = null;
    target.tvNickname = null;
    target.tvStationName = null;
    target.tvTestType = null;
    target.tvTestDetail = null;
    target.tvPassRule = null;
    target.tvStartTest = null;

    // Detaching the listener releases the anonymous class, which captures target.
    startTestView.setOnClickListener(null);
    startTestView = null;

    this.target = null;
  }
}
