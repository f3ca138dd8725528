/*
 * Binds the title, toolbar, right-hand title text and RecyclerView of MyPayStubActivity, and nulls
 * them in unbind. Each lookup fails if its id is missing or has the wrong class, and unbind works
 * only once.
 */
package com.bj.subway.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.subway.R;

public class MyPayStubActivity_ViewBinding<T extends MyPayStubActivity> implements Unbinder {
  /**
   * Null after unbind, which the check in unbind relies on.
   */
  protected T target;

  @UiThread
  public MyPayStubActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Thrown on a second unbind of the same binding.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.title = null;
    target.toolbar = null;
    target.tvTitleRight = null;
    target.rv = null;

    this.target = null;
  }
}
