/*
 * Wires the views of the apply-card review screen into fields of its activity and attaches click
 * handlers to the pass and reject buttons. The constructor looks up every view by id and assigns
 * it to the matching target field. The unbind method later reverses this: it clears those fields,
 * detaches the two listeners and drops the target. Binding must happen once, after the layout is
 * inflated, and unbind may be called only once.
 */
package com.bj.subway.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.subway.R;
import com.bj.subway.widget.CustomGridView;

public class WaitApplyCardActivity_ViewBinding<T extends WaitApplyCardActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the pass button's listener; without it the view would be
   * unreachable from here.
   */
  private View viewTvPass;

  /**
   * Holds the reject button for the same reason, so its listener can be detached in unbind.
   */
  private View viewTvUnpass;

  @UiThread
  public WaitApplyCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
    target.tvApplyMessage = Utils.findRequiredViewAsType(source, R.id.tv_apply_message, "field 'tvApplyMessage'", TextView.class);
    target.tvApplyReason = Utils.findRequiredViewAsType(source, R.id.tv_apply_reason, "field 'tvApplyReason'", TextView.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", CustomGridView.class);
    target.tvRejectReason = Utils.findRequiredViewAsType(source, R.id.tv_reject_reason, "field 'tvRejectReason'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.tvRejectReasonTitle = Utils.findRequiredViewAsType(source, R.id.tv_reject_reason_title, "field 'tvRejectReasonTitle'", TextView.class);
    target.linearBottom = Utils.findRequiredViewAsType(source, R.id.linear_bottom, "field 'linearBottom'", LinearLayout.class);
    target.tvApplyStatusDetail = Utils.findRequiredViewAsType(source, R.id.tv_apply_status_detail, "field 'tvApplyStatusDetail'", TextView.class);
    target.tvRejectManName = Utils.findRequiredViewAsType(source, R.id.tv_reject_man_name, "field 'tvRejectManName'", TextView.class);
    target.tvApplyStatus = Utils.findRequiredViewAsType(source, R.id.tv_apply_status, "field 'tvApplyStatus'", TextView.class);
    target.tvRejectName = Utils.findRequiredViewAsType(source, R.id.tv_reject_name, "field 'tvRejectName'", TextView.class);
    target.llImg = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'llImg'", LinearLayout.class);
    // The pass button is stored before its listener is set, so unbind can always reach it. The
    // listener receives both this binding and the target.
    view = Utils.findRequiredView(source, R.id.tv_pass, "method 'onClick'");
    viewTvPass = view;
    view.setOnClickListener(new WaitApplyCardClickAction1(this, target));
    // The reject button is found under the id tv_unpasss and handled by a second listener class,
    // so each button reaches the activity through its own action object.
    view = Utils.findRequiredView(source, R.id.tv_unpasss, "method 'onClick'");
    viewTvUnpass = view;
    view.setOnClickListener(new WaitApplyCardClickAction2(this, target));
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time fails here, because the first call sets target to null at the
    // end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.toolbar = null;
    target.tvTime = null;
    target.imgStatus = null;
    target.imgHead = null;
    target.tvNickname = null;
    target.tvJob = null;
    target.tvPhone = null;
    target.tvApplyTime = null;
    target.tvApplyMessage = null;
    target.tvApplyReason = null;
    target.gv = null;
    target.tvRejectReason = null;
    target.scrollView = null;
    target.tvRejectReasonTitle = null;
    target.linearBottom = null;
    target.tvApplyStatusDetail = null;
    target.tvRejectManName = null;
    target.tvApplyStatus = null;
    target.tvRejectName = null;
    target.llImg = null;

    // Detaching the listeners stops the views from keeping the listener objects, and through them
    // the activity, reachable after unbinding.
    viewTvPass.setOnClickListener(null);
    viewTvPass = null;
    viewTvUnpass.setOnClickListener(null);
    viewTvUnpass = null;

    // Clearing the target last makes any later unbind call fail the null check above.
    this.target = null;
  }
}
