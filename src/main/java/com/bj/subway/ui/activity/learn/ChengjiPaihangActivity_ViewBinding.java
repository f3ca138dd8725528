/*
 * Binds the activity's views with Butter Knife: the constructor finds each view in source by id,
 * casts it, stores it in the target's field, and attaches click listeners to the department and
 * station labels. Butter Knife's findRequired and castView helpers throw IllegalStateException
 * with the given description when a view is missing or of the wrong type, so a layout lacking any
 * of these ids fails at bind time. unbind reverses the work and may run only once.
 */
package com.bj.subway.ui.activity.learn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.subway.R;

public class ChengjiPaihangActivity_ViewBinding<T extends ChengjiPaihangActivity> implements Unbinder {
  /**
   * The bound activity; it becomes null after unbind, which is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * These two views are kept so unbind can detach the listeners set in the constructor after the
   * target's own fields are cleared.
   */
  private View viewPaiexunBumen;

  private View viewPeixunGangwei;

  @UiThread
  public ChengjiPaihangActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // One lookup supplies both the field and the click target, so the view stored in
    // tvPaiexunBumen is the one carrying PaihangClickListener1.
    view = Utils.findRequiredView(source, R.id.tv_paiexun_bumen, "field 'tvPaiexunBumen' and method 'onViewClicked'");
    target.tvPaiexunBumen = Utils.castView(view, R.id.tv_paiexun_bumen, "field 'tvPaiexunBumen'", TextView.class);
    viewPaiexunBumen = view;
    view.setOnClickListener(new PaihangClickListener1(this, target));
    target.ivArrowBumen = Utils.findRequiredViewAsType(source, R.id.iv_arrow_bumen, "field 'ivArrowBumen'", ImageView.class);
    // The station label is handled the same way, with PaihangClickListener2.
    view = Utils.findRequiredView(source, R.id.tv_peixun_gangwei, "field 'tvPaiexunZhanqu' and method 'onViewClicked'");
    target.tvPaiexunZhanqu = Utils.castView(view, R.id.tv_peixun_gangwei, "field 'tvPaiexunZhanqu'", TextView.class);
    viewPeixunGangwei = view;
    view.setOnClickListener(new PaihangClickListener2(this, target));
    target.ivArrowZhanqu = Utils.findRequiredViewAsType(source, R.id.iv_arrow_zhanqu, "field 'ivArrowZhanqu'", ImageView.class);
    target.imgTwoHead = Utils.findRequiredViewAsType(source, R.id.img_two_head, "field 'imgTwoHead'", ImageView.class);
    target.tvTwoName = Utils.findRequiredViewAsType(source, R.id.tv_two_name, "field 'tvTwoName'", TextView.class);
    target.tvTwoZhanqu = Utils.findRequiredViewAsType(source, R.id.tv_two_zhanqu, "field 'tvTwoZhanqu'", TextView.class);
    target.tvTwoTime = Utils.findRequiredViewAsType(source, R.id.tv_two_time, "field 'tvTwoTime'", TextView.class);
    target.tvTwoGrade = Utils.findRequiredViewAsType(source, R.id.tv_two_grade, "field 'tvTwoGrade'", TextView.class);
    target.imgOneHead = Utils.findRequiredViewAsType(source, R.id.img_one_head, "field 'imgOneHead'", ImageView.class);
    target.tvOneName = Utils.findRequiredViewAsType(source, R.id.tv_one_name, "field 'tvOneName'", TextView.class);
    target.tvOneZhanqu = Utils.findRequiredViewAsType(source, R.id.tv_one_zhanqu, "field 'tvOneZhanqu'", TextView.class);
    target.tvOneTime = Utils.findRequiredViewAsType(source, R.id.tv_one_time, "field 'tvOneTime'", TextView.class);
    target.tvOneGrade = Utils.findRequiredViewAsType(source, R.id.tv_one_grade, "field 'tvOneGrade'", TextView.class);
    target.imgThreeHead = Utils.findRequiredViewAsType(source, R.id.img_three_head, "field 'imgThreeHead'", ImageView.class);
    target.tvThreeName = Utils.findRequiredViewAsType(source, R.id.tv_three_name, "field 'tvThreeName'", TextView.class);
    target.tvThreeZhanqu = Utils.findRequiredViewAsType(source, R.id.tv_three_zhanqu, "field 'tvThreeZhanqu'", TextView.class);
    target.tvThreeTime = Utils.findRequiredViewAsType(source, R.id.tv_three_time, "field 'tvThreeTime'", TextView.class);
    target.tvThreeGrade = Utils.findRequiredViewAsType(source, R.id.tv_three_grade, "field 'tvThreeGrade'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.llPaihang = Utils.findRequiredViewAsType(source, R.id.ll_paihang, "field 'llPaihang'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvPaiexunBumen = null;
    target.ivArrowBumen = null;
    target.tvPaiexunZhanqu = null;
    target.ivArrowZhanqu = null;
    target.imgTwoHead = null;
    target.tvTwoName = null;
    target.tvTwoZhanqu = null;
    target.tvTwoTime = null;
    target.tvTwoGrade = null;
    target.imgOneHead = null;
    target.tvOneName = null;
    target.tvOneZhanqu = null;
    target.tvOneTime = null;
    target.tvOneGrade = null;
    target.imgThreeHead = null;
    target.tvThreeName = null;
    target.tvThreeZhanqu = null;
    target.tvThreeTime = null;
    target.tvThreeGrade = null;
    target.title = null;
    target.llPaihang = null;
    target.rv = null;

    // Listeners are removed before the saved references are nulled, because those references are
    // the only way to reach the views here.
    viewPaiexunBumen.setOnClickListener(null);
    viewPaiexunBumen = null;
    viewPeixunGangwei.setOnClickListener(null);
    viewPeixunGangwei = null;

    this.target = null;
  }
}
