/*
 * Binds DaTiActivity's views from a layout and clears them again. The constructor looks up each
 * view by id under source and stores it in the target's field, and fails at once if a view is
 * missing or has the wrong type. The submit, previous and next views also get a debounced click
 * listener that forwards to target.onViewClicked. unbind may run only once: it nulls every field,
 * detaches the three listeners and drops the target, and a second call throws.
 */
package com.bj.subway.ui.activity.learn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.subway.R;

public class DaTiActivity_ViewBinding<T extends DaTiActivity> implements Unbinder {
  /**
   * Becomes null after unbind; the guard in unbind checks for that null to detect a repeated call.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener, because unbind nulls target.tvSubmit before it
   * reaches the listeners.
   */
  private View submitView;

  private View lastTiView;

  private View nextTiView;

  /**
   * Must run on the main thread after the layout under source exists, since every lookup here is
   * required and throws on a missing id.
   */
  @UiThread
  public DaTiActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvCuotiCount = Utils.findRequiredViewAsType(source, R.id.tv_cuoti_count, "field 'tvCuotiCount'", TextView.class);
    target.tvDuitiCount = Utils.findRequiredViewAsType(source, R.id.tv_duiti_count, "field 'tvDuitiCount'", TextView.class);
    target.llHasDo = Utils.findRequiredViewAsType(source, R.id.ll_has_do, "field 'llHasDo'", LinearLayout.class);
    target.tvTiType = Utils.findRequiredViewAsType(source, R.id.tv_ti_type, "field 'tvTiType'", TextView.class);
    target.tvHasDoCount = Utils.findRequiredViewAsType(source, R.id.tv_has_do_count, "field 'tvHasDoCount'", TextView.class);
    target.tvAllCount = Utils.findRequiredViewAsType(source, R.id.tv_all_count, "field 'tvAllCount'", TextView.class);
    target.tvTiGan = Utils.findRequiredViewAsType(source, R.id.tv_ti_gan, "field 'tvTiGan'", TextView.class);
    // Looked up as a plain View first, so one reference serves both the typed field and the
    // listener; the description string names both uses in any error message.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has handled the first one, so a fast double tap cannot run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Stored as a plain View, so no cast is needed.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    view = Utils.findRequiredView(source, R.id.last_ti, "field 'lastTi' and method 'onViewClicked'");
    target.lastTi = Utils.castView(view, R.id.last_ti, "field 'lastTi'", TextView.class);
    lastTiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_ti, "field 'nextTi' and method 'onViewClicked'");
    target.nextTi = Utils.castView(view, R.id.next_ti, "field 'nextTi'", TextView.class);
    nextTiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Makes a second unbind fail with a clear message instead of failing later on the already-null
    // listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.toolbar = null;
    target.imgHead = null;
    target.tvNickname = null;
    target.tvJob = null;
    target.tvCuotiCount = null;
    target.tvDuitiCount = null;
    target.llHasDo = null;
    target.tvTiType = null;
    target.tvHasDoCount = null;
    target.tvAllCount = null;
    target.tvTiGan = null;
    target.tvSubmit = null;
    target.viewLine = null;
    target.lastTi = null;
    target.nextTi = null;
    target.rv = null;

    // Removing the listeners stops the views from holding the anonymous classes, which capture
    // target.
    submitView.setOnClickListener(null);
    submitView = null;
    lastTiView.setOnClickListener(null);
    lastTiView = null;
    nextTiView.setOnClickListener(null);
    nextTiView = null;

    // Cleared last; this null is the state the guard at the top of unbind checks.
    this.target = null;
  }
}
