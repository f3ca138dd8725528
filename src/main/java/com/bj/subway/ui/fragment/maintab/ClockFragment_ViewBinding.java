/*
 * Binds ClockFragment's views from an inflated layout and wires fifteen of them to click
 * listeners, in a Butter Knife style. The constructor looks up each id in `source` and stores the
 * result on the fragment's fields. Clickable views are also kept in this object's own fields,
 * because `unbind` needs them after the fragment's fields are cleared. Every listener is built
 * with this binding and the target. `unbind` reverses the whole setup and may run only once. After
 * it runs, the fragment holds no view references and no listener points back at it.
 */
package com.bj.subway.ui.fragment.maintab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.subway.R;

/**
 * Typed as `T extends ClockFragment` so that a subclass of ClockFragment can use the same binding.
 * One instance serves one bind/unbind cycle.
 */
public class ClockFragment_ViewBinding<T extends ClockFragment> implements Unbinder {
  /**
   * Set in the constructor and set back to null only at the end of `unbind`. `unbind` reads null
   * here as proof that the bindings were already cleared.
   */
  protected T target;

  /**
   * This and the fourteen fields after it hold each view that got a click listener. They let
   * `unbind` detach the listeners even though the matching fragment fields are nulled first. Each
   * is set exactly once in the constructor and is never null until `unbind`.
   */
  private View countView;

  private View mapView;

  private View monthView;

  private View clockShangView;

  private View clockXiaView;

  private View updateCardView;

  private View signShangView;

  private View updateOnCardView;

  private View signXiaView;

  private View updateOutCardView;

  private View signView;

  private View updateCardShangView;

  private View refreshShangView;

  private View refreshXiaView;

  private View signUpdateLocationView;

  /**
   * Must run on the UI thread. Every lookup is "required": if `source` lacks any of these ids, the
   * lookup throws and the message quotes the description string. A layout edit that drops or
   * renames any id used here therefore breaks binding as a whole, not just one field.
   */
  @UiThread
  public ClockFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // `status` is stored as a plain View with no cast, so any widget type under that id is
    // accepted.
    target.status = Utils.findRequiredView(source, R.id.status, "field 'status'");
    // Reused scratch variable for the clickable views. Each one goes through the same four steps:
    // find, cast into the fragment field, keep in a local field, attach a listener.
    View view;
    // The description names both the field and the click method. The one View found here serves
    // both the field and the click binding.
    view = Utils.findRequiredView(source, R.id.tv_count, "field 'tvCount' and method 'onViewClicked'");
    target.tvCount = Utils.castView(view, R.id.tv_count, "field 'tvCount'", TextView.class);
    countView = view;
    // The numeric suffix of the listener classes does not follow the order of the views. For
    // example, tv_count gets ClickListener1, tv_map gets 8 and tv_update_out_card gets 2. Match a
    // listener to its view by reading this constructor, not by the number.
    view.setOnClickListener(new ClockFragmentClickListener1(this, target));
    view = Utils.findRequiredView(source, R.id.tv_map, "field 'tvMap' and method 'onViewClicked'");
    target.tvMap = Utils.castView(view, R.id.tv_map, "field 'tvMap'", TextView.class);
    mapView = view;
    view.setOnClickListener(new ClockFragmentClickListener8(this, target));
    // `findRequiredViewAsType` does the lookup and the type check in one call. It is used for
    // views that only need a field and have no click handler.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    target.linearEmpty = Utils.findRequiredViewAsType(source, R.id.linear_empty, "field 'linearEmpty'", LinearLayout.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onViewClicked'");
    target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
    monthView = view;
    view.setOnClickListener(new ClockFragmentClickListener9(this, target));
    target.linearBreak = Utils.findRequiredViewAsType(source, R.id.linear_break, "field 'linearBreak'", LinearLayout.class);
    target.llTodayNohave = Utils.findRequiredViewAsType(source, R.id.ll_today_nohave, "field 'llTodayNohave'", LinearLayout.class);
    target.tvClockShangTitle = Utils.findRequiredViewAsType(source, R.id.tv_clock_shang_title, "field 'tvClockShangTitle'", TextView.class);
    target.tvClockShangTime = Utils.findRequiredViewAsType(source, R.id.tv_clock_shang_time, "field 'tvClockShangTime'", TextView.class);
    // The LinearLayout container itself takes clicks here, not a child TextView. A tap anywhere
    // inside linear_clock_shang triggers its listener.
    view = Utils.findRequiredView(source, R.id.linear_clock_shang, "field 'linearClockShang' and method 'onViewClicked'");
    target.linearClockShang = Utils.castView(view, R.id.linear_clock_shang, "field 'linearClockShang'", LinearLayout.class);
    clockShangView = view;
    view.setOnClickListener(new ClockFragmentClickListener10(this, target));
    target.tvClockDesShang = Utils.findRequiredViewAsType(source, R.id.tv_clock_des_shang, "field 'tvClockDesShang'", TextView.class);
    target.tvClockLocationShang = Utils.findRequiredViewAsType(source, R.id.tv_clock_location_shang, "field 'tvClockLocationShang'", TextView.class);
    target.tvClockResultTimeShang = Utils.findRequiredViewAsType(source, R.id.tv_clock_result_time_shang, "field 'tvClockResultTimeShang'", TextView.class);
    target.tvClockStatusShang = Utils.findRequiredViewAsType(source, R.id.tv_clock_status_shang, "field 'tvClockStatusShang'", TextView.class);
    target.linearClockResultShang = Utils.findRequiredViewAsType(source, R.id.linear_clock_result_shang, "field 'linearClockResultShang'", LinearLayout.class);
    target.tvClockTitleXia = Utils.findRequiredViewAsType(source, R.id.tv_clock_title_xia, "field 'tvClockTitleXia'", TextView.class);
    target.tvClockTimeXia = Utils.findRequiredViewAsType(source, R.id.tv_clock_time_xia, "field 'tvClockTimeXia'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_clock_xia, "field 'linearClockXia' and method 'onViewClicked'");
    target.linearClockXia = Utils.castView(view, R.id.linear_clock_xia, "field 'linearClockXia'", LinearLayout.class);
    clockXiaView = view;
    view.setOnClickListener(new ClockFragmentClickListener11(this, target));
    target.tvClockDesXia = Utils.findRequiredViewAsType(source, R.id.tv_clock_des_xia, "field 'tvClockDesXia'", TextView.class);
    target.tvClockLocationXia = Utils.findRequiredViewAsType(source, R.id.tv_clock_location_xia, "field 'tvClockLocationXia'", TextView.class);
    target.tvClockResultTimeXia = Utils.findRequiredViewAsType(source, R.id.tv_clock_result_time_xia, "field 'tvClockResultTimeXia'", TextView.class);
    target.tvClockStatusXia = Utils.findRequiredViewAsType(source, R.id.tv_clock_status_xia, "field 'tvClockStatusXia'", TextView.class);
    // tv_update_card, tv_update_on_card, tv_update_out_card and tv_update_card_shang are four
    // separate views. Each has its own listener and holder field.
    view = Utils.findRequiredView(source, R.id.tv_update_card, "field 'tvUpdateCard' and method 'onViewClicked'");
    target.tvUpdateCard = Utils.castView(view, R.id.tv_update_card, "field 'tvUpdateCard'", TextView.class);
    updateCardView = view;
    view.setOnClickListener(new ClockFragmentClickListener12(this, target));
    target.linearClockResultXia = Utils.findRequiredViewAsType(source, R.id.linear_clock_result_xia, "field 'linearClockResultXia'", LinearLayout.class);
    target.llTodayHave = Utils.findRequiredViewAsType(source, R.id.ll_today_have, "field 'llTodayHave'", LinearLayout.class);
    target.tvSignShangTitle = Utils.findRequiredViewAsType(source, R.id.tv_sign_shang_title, "field 'tvSignShangTitle'", TextView.class);
    target.tvTeshuSignin = Utils.findRequiredViewAsType(source, R.id.tv_teshu_signin, "field 'tvTeshuSignin'", TextView.class);
    target.tvSignoutTitle = Utils.findRequiredViewAsType(source, R.id.tv_signout_title, "field 'tvSignoutTitle'", TextView.class);
    target.tvTeshuSignout = Utils.findRequiredViewAsType(source, R.id.tv_teshu_signout, "field 'tvTeshuSignout'", TextView.class);
    target.tvSignTimeShang = Utils.findRequiredViewAsType(source, R.id.tv_sign_time_shang, "field 'tvSignTimeShang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_sign_shang, "field 'linearSignShang' and method 'onViewClicked'");
    target.linearSignShang = Utils.castView(view, R.id.linear_sign_shang, "field 'linearSignShang'", LinearLayout.class);
    signShangView = view;
    view.setOnClickListener(new ClockFragmentClickListener13(this, target));
    target.tvSignLocationShang = Utils.findRequiredViewAsType(source, R.id.tv_sign_location_shang, "field 'tvSignLocationShang'", TextView.class);
    target.tvSignResultTimeShang = Utils.findRequiredViewAsType(source, R.id.tv_sign_result_time_shang, "field 'tvSignResultTimeShang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_update_on_card, "field 'tvUpdateOnCard' and method 'onViewClicked'");
    target.tvUpdateOnCard = Utils.castView(view, R.id.tv_update_on_card, "field 'tvUpdateOnCard'", TextView.class);
    updateOnCardView = view;
    view.setOnClickListener(new ClockFragmentClickListener14(this, target));
    target.linearSignResultShang = Utils.findRequiredViewAsType(source, R.id.linear_sign_result_shang, "field 'linearSignResultShang'", LinearLayout.class);
    target.llPointXia = Utils.findRequiredViewAsType(source, R.id.ll_point_xia, "field 'llPointXia'", LinearLayout.class);
    target.tvSignTimeXia = Utils.findRequiredViewAsType(source, R.id.tv_sign_time_xia, "field 'tvSignTimeXia'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_sign_xia, "field 'linearSignXia' and method 'onViewClicked'");
    target.linearSignXia = Utils.castView(view, R.id.linear_sign_xia, "field 'linearSignXia'", LinearLayout.class);
    signXiaView = view;
    view.setOnClickListener(new ClockFragmentClickListener15(this, target));
    target.tvSignLocationXia = Utils.findRequiredViewAsType(source, R.id.tv_sign_location_xia, "field 'tvSignLocationXia'", TextView.class);
    target.tvSignResultTimeXia = Utils.findRequiredViewAsType(source, R.id.tv_sign_result_time_xia, "field 'tvSignResultTimeXia'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_update_out_card, "field 'tvUpdateOutCard' and method 'onViewClicked'");
    target.tvUpdateOutCard = Utils.castView(view, R.id.tv_update_out_card, "field 'tvUpdateOutCard'", TextView.class);
    updateOutCardView = view;
    view.setOnClickListener(new ClockFragmentClickListener2(this, target));
    target.linearSignResultXia = Utils.findRequiredViewAsType(source, R.id.linear_sign_result_xia, "field 'linearSignResultXia'", LinearLayout.class);
    target.holderSign = Utils.findRequiredViewAsType(source, R.id.holder_sign, "field 'holderSign'", LinearLayout.class);
    // `holdView` is cast to ScrollView. A different widget type under hold_view makes the cast
    // step throw, even though the id exists.
    target.holdView = Utils.findRequiredViewAsType(source, R.id.hold_view, "field 'holdView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onViewClicked'");
    target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", TextView.class);
    signView = view;
    view.setOnClickListener(new ClockFragmentClickListener3(this, target));
    target.llClockShang = Utils.findRequiredViewAsType(source, R.id.ll_clock_shang, "field 'llClockShang'", LinearLayout.class);
    target.llClockXia = Utils.findRequiredViewAsType(source, R.id.ll_clock_xia, "field 'llClockXia'", LinearLayout.class);
    // The field name `mllDate` does not match the id ll_date. Errors quote the field name given in
    // the description string, so search by that string when tracing a failure.
    target.mllDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'mllDate'", LinearLayout.class);
    target.llSignShang = Utils.findRequiredViewAsType(source, R.id.ll_sign_shang, "field 'llSignShang'", LinearLayout.class);
    target.llSignXia = Utils.findRequiredViewAsType(source, R.id.ll_sign_xia, "field 'llSignXia'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_update_card_shang, "field 'tvUpdateCardShang' and method 'onViewClicked'");
    target.tvUpdateCardShang = Utils.castView(view, R.id.tv_update_card_shang, "field 'tvUpdateCardShang'", TextView.class);
    updateCardShangView = view;
    view.setOnClickListener(new ClockFragmentClickListener4(this, target));
    // The two refresh images are clickable ImageViews, cast the same way as the clickable
    // TextViews.
    view = Utils.findRequiredView(source, R.id.img_refresh_shang, "field 'imgRefreshShang' and method 'onViewClicked'");
    target.imgRefreshShang = Utils.castView(view, R.id.img_refresh_shang, "field 'imgRefreshShang'", ImageView.class);
    refreshShangView = view;
    view.setOnClickListener(new ClockFragmentClickListener5(this, target));
    view = Utils.findRequiredView(source, R.id.img_refresh_xia, "field 'imgRefreshXia' and method 'onViewClicked'");
    target.imgRefreshXia = Utils.castView(view, R.id.img_refresh_xia, "field 'imgRefreshXia'", ImageView.class);
    refreshXiaView = view;
    view.setOnClickListener(new ClockFragmentClickListener6(this, target));
    // `signShangAddress` and `signXiaAddress` read from tv_sign_shang_address and
    // tv_sign_xia_address. Field names and ids differ here, so the pairing is decided only by the
    // id argument.
    target.signShangAddress = Utils.findRequiredViewAsType(source, R.id.tv_sign_shang_address, "field 'signShangAddress'", TextView.class);
    target.signXiaAddress = Utils.findRequiredViewAsType(source, R.id.tv_sign_xia_address, "field 'signXiaAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign_update_location, "field 'signUpdateLocation' and method 'onViewClicked'");
    target.signUpdateLocation = Utils.castView(view, R.id.tv_sign_update_location, "field 'signUpdateLocation'", TextView.class);
    signUpdateLocationView = view;
    view.setOnClickListener(new ClockFragmentClickListener7(this, target));
    target.tvUpdateShangRange = Utils.findRequiredViewAsType(source, R.id.tv_update_shang_range, "field 'tvUpdateShangRange'", TextView.class);
    target.tvUpdateXiaRange = Utils.findRequiredViewAsType(source, R.id.tv_update_xia_range, "field 'tvUpdateXiaRange'", TextView.class);
    target.tvSigninUpdateRange = Utils.findRequiredViewAsType(source, R.id.tv_signin_update_range, "field 'tvSigninUpdateRange'", TextView.class);
    target.tvSignOutUpdateRange = Utils.findRequiredViewAsType(source, R.id.tv_signout_update_range, "field 'tvSignOutUpdateRange'", TextView.class);
    // `tvSignOutStatu` is bound to tv_sign_status_xia and `tvSigninStatu` to tv_sign_status_shang.
    // Keep the id and the field paired as written when either side is renamed.
    target.tvSignOutStatu = Utils.findRequiredViewAsType(source, R.id.tv_sign_status_xia, "field 'tvSignOutStatu'", TextView.class);
    target.tvSigninStatu = Utils.findRequiredViewAsType(source, R.id.tv_sign_status_shang, "field 'tvSigninStatu'", TextView.class);
    // The four error TextViews are plain required bindings with no listener. Like every lookup
    // above, a missing id aborts the constructor.
    target.tvClockError = Utils.findRequiredViewAsType(source, R.id.tv_clock_error, "field 'tvClockError'", TextView.class);
    target.tvUnClockError = Utils.findRequiredViewAsType(source, R.id.tv_unclock_error, "field 'tvUnClockError'", TextView.class);
    target.tvSignError = Utils.findRequiredViewAsType(source, R.id.tv_sign_error, "field 'tvSignError'", TextView.class);
    target.tvUnSignError = Utils.findRequiredViewAsType(source, R.id.tv_unsign_error, "field 'tvUnSignError'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // Local copy, so the guard and all the field writes use one reference while `this.target` is
    // cleared only at the end.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field the constructor filled on the fragment is set to null, in the same order.
    // Fragment code that touches any of them after `unbind` gets a NullPointerException. Any field
    // added to the constructor needs a matching line here.
    target.status = null;
    target.tvCount = null;
    target.tvMap = null;
    target.title = null;
    target.linearEmpty = null;
    target.imgHead = null;
    target.tvNickname = null;
    target.tvJob = null;
    target.tvTime = null;
    target.tvMonth = null;
    target.linearBreak = null;
    target.llTodayNohave = null;
    target.tvClockShangTitle = null;
    target.tvClockShangTime = null;
    target.linearClockShang = null;
    target.tvClockDesShang = null;
    target.tvClockLocationShang = null;
    target.tvClockResultTimeShang = null;
    target.tvClockStatusShang = null;
    target.linearClockResultShang = null;
    target.tvClockTitleXia = null;
    target.tvClockTimeXia = null;
    target.linearClockXia = null;
    target.tvClockDesXia = null;
    target.tvClockLocationXia = null;
    target.tvClockResultTimeXia = null;
    target.tvClockStatusXia = null;
    target.tvUpdateCard = null;
    target.linearClockResultXia = null;
    target.llTodayHave = null;
    target.tvSignShangTitle = null;
    target.tvTeshuSignin = null;
    target.tvSignoutTitle = null;
    target.tvTeshuSignout = null;
    target.tvSignTimeShang = null;
    target.linearSignShang = null;
    target.tvSignLocationShang = null;
    target.tvSignResultTimeShang = null;
    target.tvUpdateOnCard = null;
    target.linearSignResultShang = null;
    target.llPointXia = null;
    target.tvSignTimeXia = null;
    target.linearSignXia = null;
    target.tvSignLocationXia = null;
    target.tvSignResultTimeXia = null;
    target.tvUpdateOutCard = null;
    target.linearSignResultXia = null;
    target.holderSign = null;
    target.holdView = null;
    target.tvSign = null;
    target.llClockShang = null;
    target.llClockXia = null;
    target.mllDate = null;
    target.llSignShang = null;
    target.llSignXia = null;
    target.tvUpdateCardShang = null;
    target.imgRefreshShang = null;
    target.imgRefreshXia = null;
    target.signShangAddress = null;
    target.signXiaAddress = null;
    target.signUpdateLocation = null;
    target.tvUpdateShangRange = null;
    target.tvUpdateXiaRange = null;
    target.tvSigninUpdateRange = null;
    target.tvSignOutUpdateRange = null;
    target.tvSignOutStatu = null;
    target.tvSigninStatu = null;
    target.tvClockError = null;
    target.tvUnClockError = null;
    target.tvSignError = null;
    target.tvUnSignError = null;

    // Each listener was built with this binding and the target. Clearing it removes the path from
    // a still-attached view back to the fragment. The holder field is then nulled so the binding
    // itself drops the view.
    countView.setOnClickListener(null);
    countView = null;
    mapView.setOnClickListener(null);
    mapView = null;
    monthView.setOnClickListener(null);
    monthView = null;
    clockShangView.setOnClickListener(null);
    clockShangView = null;
    clockXiaView.setOnClickListener(null);
    clockXiaView = null;
    updateCardView.setOnClickListener(null);
    updateCardView = null;
    signShangView.setOnClickListener(null);
    signShangView = null;
    updateOnCardView.setOnClickListener(null);
    updateOnCardView = null;
    signXiaView.setOnClickListener(null);
    signXiaView = null;
    updateOutCardView.setOnClickListener(null);
    updateOutCardView = null;
    signView.setOnClickListener(null);
    signView = null;
    updateCardShangView.setOnClickListener(null);
    updateCardShangView = null;
    refreshShangView.setOnClickListener(null);
    refreshShangView = null;
    refreshXiaView.setOnClickListener(null);
    refreshXiaView = null;
    signUpdateLocationView.setOnClickListener(null);
    signUpdateLocationView = null;

    // Cleared last because it is the marker tested by the guard at the start of `unbind`. Clearing
    // it earlier would let a failed `unbind` look finished.
    this.target = null;
  }
}
