/*
 * Connects AskForLeaveActivity's annotated fields and click handlers to the views under a given
 * root view, and later undoes that. The constructor looks up every id in the source view, casts it
 * to the field's declared type and stores it in the target. Three ids also receive click
 * listeners, and those views are kept in private fields. unbind clears every target field, removes
 * the listeners through the private copies, and finally drops the target so that a second unbind
 * fails. Construction must come before any use of the fields, and unbind is meant to run once.
 */
package com.bj.subway.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.subway.R;
import com.bj.subway.widget.CustomGridView;

/**
 * Generic over T, so the same binding serves AskForLeaveActivity or any subclass of it. Every
 * field it writes is a package-private member of that class.
 */
public class AskForLeaveActivity_ViewBinding<T extends AskForLeaveActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * Kept apart from target.tvUnpasss because unbind nulls the target fields before removing
   * listeners, and still needs these views to remove them. tvPassView and showImgView serve the
   * same purpose.
   */
  private View tvUnpasssView;

  private View tvPassView;

  private View showImgView;

  @UiThread
  public AskForLeaveActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused holder for the three views that need both a field and a listener, so each is looked
    // up only once.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // divider is declared as a plain View, so it needs no cast and findRequiredView alone is
    // enough.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTimeLong = Utils.findRequiredViewAsType(source, R.id.tv_time_long, "field 'tvTimeLong'", TextView.class);
    target.tvTimeDays = Utils.findRequiredViewAsType(source, R.id.tv_time_days, "field 'tvTimeDays'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", CustomGridView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // The description names both the field and onViewClicked because this id backs a field and a
    // click handler. The found view is then cast to TextView in a separate step.
    view = Utils.findRequiredView(source, R.id.tv_unpasss, "field 'tvUnpasss' and method 'onViewClicked'");
    target.tvUnpasss = Utils.castView(view, R.id.tv_unpasss, "field 'tvUnpasss'", TextView.class);
    // Saved for unbind before its listener is set.
    tvUnpasssView = view;
    // The listener receives both the binding and the target; tv_pass and iv_show follow the same
    // pattern with their own listener classes.
    view.setOnClickListener(new AskForLeaveFirstClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.tv_pass, "field 'tvPass' and method 'onViewClicked'");
    target.tvPass = Utils.castView(view, R.id.tv_pass, "field 'tvPass'", TextView.class);
    tvPassView = view;
    view.setOnClickListener(new AskForLeaveSecondClickListener(this,target));
    target.linearBottom = Utils.findRequiredViewAsType(source, R.id.linear_bottom, "field 'linearBottom'", LinearLayout.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.llReason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
    target.tvRejectReason = Utils.findRequiredViewAsType(source, R.id.tv_reject_reason, "field 'tvRejectReason'", TextView.class);
    target.llRejectReason = Utils.findRequiredViewAsType(source, R.id.ll_reject_reason, "field 'llRejectReason'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRejectReasonTitle = Utils.findRequiredViewAsType(source, R.id.tv_reject_reason_title, "field 'tvRejectReasonTitle'", TextView.class);
    target.tvRejectManName = Utils.findRequiredViewAsType(source, R.id.tv_reject_man_name, "field 'tvRejectManName'", TextView.class);
    target.llRejectTitle = Utils.findRequiredViewAsType(source, R.id.ll_reject_title, "field 'llRejectTitle'", LinearLayout.class);
    target.llMessage = Utils.findRequiredViewAsType(source, R.id.ll_leave_message, "field 'llMessage'", LinearLayout.class);
    target.llChilder = Utils.findRequiredViewAsType(source, R.id.ll_leave_childer, "field 'llChilder'", LinearLayout.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.leave_hospital, "field 'tvHospital'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.leave_address, "field 'tvAddress'", TextView.class);
    target.tvChidName = Utils.findRequiredViewAsType(source, R.id.leave_chidName, "field 'tvChidName'", TextView.class);
    target.tvChildSex = Utils.findRequiredViewAsType(source, R.id.leave_childSex, "field 'tvChildSex'", TextView.class);
    target.tvChildDate = Utils.findRequiredViewAsType(source, R.id.leave_childDate, "field 'tvChildDate'", TextView.class);
    target.tvSpouseName = Utils.findRequiredViewAsType(source, R.id.leave_spouseName, "field 'tvSpouseName'", TextView.class);
    target.tvSpouseDate = Utils.findRequiredViewAsType(source, R.id.leave_spouseDate, "field 'tvSpouseDate'", TextView.class);
    target.llUser = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'llUser'", LinearLayout.class);
    target.tvUserID = Utils.findRequiredViewAsType(source, R.id.leave_userID, "field 'tvUserID'", TextView.class);
    target.tvMyDate = Utils.findRequiredViewAsType(source, R.id.leave_myDate, "field 'tvMyDate'", TextView.class);
    // The field name showImg differs from the id iv_show. The description uses the field name, and
    // that is what an error would report.
    view = Utils.findRequiredView(source, R.id.iv_show, "field 'showImg' and method 'onViewClicked'");
    target.showImg = Utils.castView(view, R.id.iv_show, "field 'showImg'", ImageView.class);
    showImgView = view;
    view.setOnClickListener(new AskForLeaveThirdClickListener(this,target));
    target.lvImg = Utils.findRequiredViewAsType(source, R.id.lv_img, "field 'lvImg'", ListView.class);
    target.tvImgNull = Utils.findRequiredViewAsType(source, R.id.tv_imgNull, "field 'tvImgNull'", TextView.class);
    target.llYearDay = Utils.findRequiredViewAsType(source, R.id.ll_yearDay, "field 'llYearDay'", LinearLayout.class);
    target.tvYearDays = Utils.findRequiredViewAsType(source, R.id.tv_year_days, "field 'tvYearDays'", TextView.class);
    target.llHunDate = Utils.findRequiredViewAsType(source, R.id.ll_hun_date, "field 'llHunDate'", LinearLayout.class);
    target.llHunNumber = Utils.findRequiredViewAsType(source, R.id.ll_hun_number, "field 'llHunNumber'", LinearLayout.class);
    target.tvHunDate = Utils.findRequiredViewAsType(source, R.id.leave_hun_date, "field 'tvHunDate'", TextView.class);
    target.tvHunNumber = Utils.findRequiredViewAsType(source, R.id.leave_hun_number, "field 'tvHunNumber'", TextView.class);
    target.llHospital = Utils.findRequiredViewAsType(source, R.id.ll_hospital, "field 'llHospital'", LinearLayout.class);
    target.tvBHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvBHospital'", TextView.class);
    target.llQingjiaLiyou = Utils.findRequiredViewAsType(source, R.id.ll_qingjialiyou, "field 'llQingjiaLiyou'", LinearLayout.class);
    target.llImg = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'llImg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time reaches this throw, because the end of this method sets target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, every bound field in the activity reads null, so any code touching them after
    // unbind gets null views.
    target.toolbar = null;
    target.tvTime = null;
    target.imgStatus = null;
    target.imgHead = null;
    target.tvNickname = null;
    target.tvJob = null;
    target.tvPhone = null;
    target.divider = null;
    target.tvType = null;
    target.tvTimeLong = null;
    target.tvTimeDays = null;
    target.tvReason = null;
    target.gv = null;
    target.scrollView = null;
    target.tvStatus = null;
    target.tvUnpasss = null;
    target.tvPass = null;
    target.linearBottom = null;
    target.etReason = null;
    target.tvCount = null;
    target.llReason = null;
    target.tvRejectReason = null;
    target.llRejectReason = null;
    target.tvTitle = null;
    target.tvRejectReasonTitle = null;
    target.tvRejectManName = null;
    target.llRejectTitle = null;
    target.llMessage = null;
    target.llChilder = null;
    target.tvHospital = null;
    target.tvAddress = null;
    target.tvChidName = null;
    target.tvChildSex = null;
    target.tvChildDate = null;
    target.tvSpouseName = null;
    target.tvSpouseDate = null;
    target.llUser = null;
    target.tvUserID = null;
    target.tvMyDate = null;
    target.showImg = null;
    target.lvImg = null;
    target.tvImgNull = null;
    target.llYearDay = null;
    target.tvYearDays = null;
    target.llHunDate = null;
    target.llHunNumber = null;
    target.tvHunDate = null;
    target.tvHunNumber = null;
    target.llHospital = null;
    target.tvBHospital = null;
    target.llQingjiaLiyou = null;
    target.llImg = null;

    // Listeners are removed through the saved views rather than the target fields, which were just
    // set to null. The saved references are then dropped too.
    tvUnpasssView.setOnClickListener(null);
    tvUnpasssView = null;
    tvPassView.setOnClickListener(null);
    tvPassView = null;
    showImgView.setOnClickListener(null);
    showImgView = null;

    // Marks the binding as cleared for the check at the top of this method.
    this.target = null;
  }
}
