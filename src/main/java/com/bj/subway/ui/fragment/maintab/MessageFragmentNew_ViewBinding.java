/*
 * Assigns MessageFragmentNew's five view fields from the inflated layout and clears them on
 * unbind. It attaches no listeners, because the fragment sets its own in initViews. Every id must
 * exist with the expected type or the constructor throws, and unbind may be called only once.
 */
package com.bj.subway.ui.fragment.maintab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.subway.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageFragmentNew_ViewBinding<T extends MessageFragmentNew> implements Unbinder {
  protected T target;

  @UiThread
  public MessageFragmentNew_ViewBinding(T target, View source) {
    this.target = target;

    target.tvClean = Utils.findRequiredViewAsType(source, R.id.tv_clean, "field 'tvClean'", TextView.class);
    target.tvSet = Utils.findRequiredViewAsType(source, R.id.tv_set, "field 'tvSet'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target becomes null at the end of the first unbind, so a repeat call is rejected here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvClean = null;
    target.tvSet = null;
    target.rlTitle = null;
    target.rv = null;
    target.smartRefreshLayout = null;

    this.target = null;
  }
}
