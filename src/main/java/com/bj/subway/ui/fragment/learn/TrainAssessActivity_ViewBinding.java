/*
 * Binds TrainAssessActivity's toolbar, title, submit text, labels, list views and input fields to
 * views in a given root. It also routes submit clicks to the activity's onClick. unbind undoes
 * every binding and drops the click listener. Without that step, the listener would keep a
 * reference to the activity.
 */
package com.bj.subway.ui.fragment.learn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.subway.R;
import com.bj.subway.widget.MyListView;

public class TrainAssessActivity_ViewBinding<T extends TrainAssessActivity> implements Unbinder {
  protected T target;

  /**
   * Holding this view lets unbind remove the click listener it attached.
   */
  private View titleRightView;

  /**
   * target is final so the anonymous click listener can call back into it.
   */
  @UiThread
  public TrainAssessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The view is looked up once and used for both the field and the click handler. The
    // description string names both in any lookup error.
    titleRightView = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = Utils.castView(titleRightView, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    // DebouncingOnClickListener filters rapid repeat taps before forwarding to onClick. This
    // limits duplicate submit requests from double taps.
    titleRightView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tvCourse'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.tvCourseQt = Utils.findRequiredViewAsType(source, R.id.tv_courseQt, "field 'tvCourseQt'", TextView.class);
    target.tvTeacherQt = Utils.findRequiredViewAsType(source, R.id.tv_teacherQt, "field 'tvTeacherQt'", TextView.class);
    target.lvCourse = Utils.findRequiredViewAsType(source, R.id.lv_course, "field 'lvCourse'", MyListView.class);
    target.lvTeachher = Utils.findRequiredViewAsType(source, R.id.lv_teacher, "field 'lvTeachher'", MyListView.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    target.etTeacher = Utils.findRequiredViewAsType(source, R.id.et_teacher, "field 'etTeacher'", EditText.class);
  }

  /**
   * Calling this a second time throws IllegalStateException, because target is set to null at the
   * end of the first call.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.title = null;
    target.tvTitleRight = null;
    target.tvCourse = null;
    target.tvTeacher = null;
    target.tvCourseQt = null;
    target.tvTeacherQt = null;
    target.lvCourse = null;
    target.lvTeachher = null;
    target.etReason = null;
    target.etTeacher = null;

    // The listener is detached before the reference is dropped, so the view no longer points back
    // to the activity.
    titleRightView.setOnClickListener(null);
    titleRightView = null;

    this.target = null;
  }
}
