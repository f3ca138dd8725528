/*
 * Binds the eight views used by TrainDetailsActivity, from the toolbar through the staff name, job
 * and time labels, into that activity's fields using required typed lookups. The binding has no
 * click handlers. unbind just clears each field and then the target.
 */
package com.bj.subway.ui.fragment.learn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.subway.R;

public class TrainDetailsActivity_ViewBinding<T extends TrainDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * A missing view or a wrong view type fails immediately in Utils, with the field name in the
   * message.
   */
  @UiThread
  public TrainDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.lvCourse = Utils.findRequiredViewAsType(source, R.id.ll_course, "field 'lvCourse'", ListView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvStaffName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvStaffName'", TextView.class);
    target.tvStaffJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvStaffJob'", TextView.class);
    target.tvStaffTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvStaffTime'", TextView.class);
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
    target.lvCourse = null;
    target.imgHead = null;
    target.tvStaffName = null;
    target.tvStaffJob = null;
    target.tvStaffTime = null;

    this.target = null;
  }
}
