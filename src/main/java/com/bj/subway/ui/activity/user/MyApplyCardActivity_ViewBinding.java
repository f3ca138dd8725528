/*
 * Binds the views of the MyApplyCardActivity layout into fields of the target activity, then
 * clears them again. The constructor looks up each id in the source view and assigns it to the
 * matching field. Calling unbind nulls those same fields and the stored target. Construction must
 * come first, and unbind can succeed only once per binding object.
 */
package com.bj.subway.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.subway.R;
import com.bj.subway.widget.CustomGridView;

public class MyApplyCardActivity_ViewBinding<T extends MyApplyCardActivity> implements Unbinder {
  /**
   * Holds the activity from construction until unbind; null afterwards marks this binding as
   * already cleared.
   */
  protected T target;

  @UiThread
  public MyApplyCardActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is missing from the source view or the view is
    // not of the given class; the quoted field text is what appears in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
    target.tvApplyReason = Utils.findRequiredViewAsType(source, R.id.tv_apply_reason, "field 'tvApplyReason'", TextView.class);
    // The layout's R.id.gv must be a CustomGridView, not a plain GridView, or the cast check here
    // fails.
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", CustomGridView.class);
    target.tvRejectReason = Utils.findRequiredViewAsType(source, R.id.tv_reject_reason, "field 'tvRejectReason'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind reaches this throw, because the last step below already set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // Nulling every field drops the activity's references to views of the layout that was bound.
    target.title = null;
    target.toolbar = null;
    target.tvTime = null;
    target.imgStatus = null;
    target.imgHead = null;
    target.tvNickname = null;
    target.tvJob = null;
    target.tvPhone = null;
    target.tvApplyTime = null;
    target.tvApplyReason = null;
    target.gv = null;
    target.tvRejectReason = null;
    target.scrollView = null;

    this.target = null;
  }
}
