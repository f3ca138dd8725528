package com.bj.subway.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.subway.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds title, toolbar, right-hand title text, the history ListView and the SmartRefreshLayout
 * into a MealHistoryActivity. unbind() nulls all five. The activity sets its refresh and touch
 * listeners itself, so nothing here needs detaching.
 */
public class MealHistoryActivity_ViewBinding<T extends MealHistoryActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MealHistoryActivity_ViewBinding(T target, View view) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.lvDetails = Utils.findRequiredViewAsType(view, R.id.lv_details, "field 'lvDetails'", ListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(view, R.id.srl_history, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind(), which would otherwise run with a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.toolbar = null;
    target.tvTitleRight = null;
    target.lvDetails = null;
    target.smartRefreshLayout = null;

    // Cleared last so the guard above sees null on any later call.
    this.target = null;
  }
}
