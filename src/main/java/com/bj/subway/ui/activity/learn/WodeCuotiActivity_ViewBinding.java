/*
 * Binds WodeCuotiActivity's chart view by id and fails at construction if it is absent or not a
 * ColumnChartView. unbind nulls it and the target, and throws if it is repeated.
 */
package com.bj.subway.ui.activity.learn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.subway.R;
import lecho.lib.hellocharts.view.ColumnChartView;

public class WodeCuotiActivity_ViewBinding<T extends WodeCuotiActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WodeCuotiActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mColumnChartView = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mColumnChartView'", ColumnChartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mColumnChartView = null;

    this.target = null;
  }
}
