/*
 * Butter Knife binding for MyCheckFragment that fills only rv and smartRefreshLayout and sets no
 * click handlers. unbind nulls both fields and throws if it is called a second time.
 */
package com.bj.subway.ui.fragment.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.subway.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCheckFragment_ViewBinding<T extends MyCheckFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyCheckFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is absent from the layout or the view is not of the expected type.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv = null;
    target.smartRefreshLayout = null;

    this.target = null;
  }
}
