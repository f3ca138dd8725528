/*
 * Wires the views of a ChuQinActivity layout into the activity's fields, routes their clicks back
 * to it, and undoes all of that on unbind. The constructor finds each view by id in the source
 * view and casts it to the field's type. Each clickable view is also kept in a private field so
 * that unbind can remove its listener later. Five views share one handler, onViewClicked, which
 * must tell them apart by the clicked view's id, while the image grid sends item clicks to
 * onItemClick. The constructor must run before unbind, and unbind works only once.
 */
package com.bj.subway.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.subway.R;
import com.bj.subway.widget.CustomGridView;

public class ChuQinActivity_ViewBinding<T extends ChuQinActivity> implements Unbinder {
  protected T target;

  /**
   * These views are kept only so that unbind can remove their listeners. The target's own fields
   * are nulled separately.
   */
  private View titleRightView;

  private View startTimeView;

  private View endTimeView;

  private View gridViewView;

  private View leadView;

  private View qingjiaTypeView;

  /**
   * Each required lookup throws with the quoted description if the id is missing or the view has
   * the wrong type. A layout change that drops one of these ids therefore fails here, at bind
   * time, rather than later.
   */
  @UiThread
  public ChuQinActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The local view is reused for each clickable lookup, and its value is copied into the
    // matching private field before it is overwritten.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    titleRightView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another debounced click,
    // so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.type, "field 'tvType'", TextView.class);
    target.arrowType = Utils.findRequiredViewAsType(source, R.id.arrow_type, "field 'arrowType'", ImageView.class);
    target.timeStart = Utils.findRequiredViewAsType(source, R.id.time_start, "field 'timeStart'", TextView.class);
    target.timeStartArrow = Utils.findRequiredViewAsType(source, R.id.time_start_arrow, "field 'timeStartArrow'", ImageView.class);
    target.timeEnd = Utils.findRequiredViewAsType(source, R.id.time_end, "field 'timeEnd'", TextView.class);
    target.timeEndArrow = Utils.findRequiredViewAsType(source, R.id.time_end_arrow, "field 'timeEndArrow'", ImageView.class);
    target.etDays = Utils.findRequiredViewAsType(source, R.id.et_days, "field 'etDays'", TextView.class);
    target.why = Utils.findRequiredViewAsType(source, R.id.rl_why, "field 'why'", RelativeLayout.class);
    target.etWhy = Utils.findRequiredViewAsType(source, R.id.et_why, "field 'etWhy'", EditText.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_start_time, "field 'rlStartTime' and method 'onViewClicked'");
    target.rlStartTime = Utils.castView(view, R.id.rl_start_time, "field 'rlStartTime'", RelativeLayout.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_end_time, "field 'rlEndTime' and method 'onViewClicked'");
    target.rlEndTime = Utils.castView(view, R.id.rl_end_time, "field 'rlEndTime'", RelativeLayout.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The grid is handled as an AdapterView so that its item clicks, with position p2 and row id
    // p3, go to onItemClick. These clicks are not debounced.
    view = Utils.findRequiredView(source, R.id.selected_image_gridview, "field 'gridview' and method 'onItemClick'");
    target.gridview = Utils.castView(view, R.id.selected_image_gridview, "field 'gridview'", CustomGridView.class);
    gridViewView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });

    view = Utils.findRequiredView(source, R.id.rl_jia_lead, "field 'rlLead' and method 'onViewClicked'");
    target.rlLead = Utils.castView(view, R.id.rl_jia_lead, "field 'rlLead'", RelativeLayout.class);
    leadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etLead = Utils.findRequiredViewAsType(source, R.id.et_lead, "field 'etLead'", EditText.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", ScrollView.class);
    // rl_qingjia_type has a click handler but no field, which is why unbind removes its listener
    // but has no target field to null.
    view = Utils.findRequiredView(source, R.id.rl_qingjia_type, "method 'onViewClicked'");
    qingjiaTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.title = null;
    target.toolbar = null;
    target.tvTitleRight = null;
    target.tvType = null;
    target.arrowType = null;
    target.timeStart = null;
    target.timeStartArrow = null;
    target.timeEnd = null;
    target.timeEndArrow = null;
    target.etDays = null;
    target.why = null;
    target.etWhy = null;
    target.etReason = null;
    target.tvCount = null;
    target.rlStartTime = null;
    target.rlEndTime = null;
    target.gridview = null;
    target.rlLead = null;
    target.etLead = null;
    target.mScrollView = null;

    // Removing the listeners stops the views from holding the anonymous classes, which keep a
    // reference to the activity.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    ((AdapterView<?>) gridViewView).setOnItemClickListener(null);
    gridViewView = null;
    leadView.setOnClickListener(null);
    leadView = null;
    qingjiaTypeView.setOnClickListener(null);
    qingjiaTypeView = null;

    // Clearing target last is what makes the guard at the top reject a repeat call.
    this.target = null;
  }
}
