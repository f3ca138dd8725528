/*
 * Connects the report activity's view fields to views in its layout, installs click listeners on
 * six tappable views, and tears all of it down in unbind. The constructor writes straight into the
 * target's package-visible fields. Each clickable view is also kept in a field of its own so
 * unbind can remove its listener later. unbind may run only once: a second call throws because
 * target has already been cleared.
 */
package com.bj.subway.ui.activity.learn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.subway.R;
import com.bj.subway.widget.MyViewPager;

/**
 * The class is generic over T, so a subclass of the activity can reuse these same bindings.
 */
public class ChengjiBaobiaoZiDingYiActivity_ViewBinding<T extends ChengjiBaobiaoZiDingYiActivity> implements Unbinder {
    protected T target;

    private View viewSelectBumen;
    private View viewSelectGangwei;
    private View viewStartTime;
    private View viewEndTime;
    private View viewSelectShijian;
    private View viewShaixuan;

    @UiThread
    public ChengjiBaobiaoZiDingYiActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvBumen = Utils.findRequiredViewAsType(source, R.id.tv_bumen, "field 'tvBumen'", TextView.class);
        // A clickable view is found first and then cast, so the same View reference can be
        // assigned to the field and also kept for listener removal.
        view = Utils.findRequiredView(source, R.id.ll_select_bumen, "field 'llSelectBumen' and method 'onViewClicked'");
        target.llSelectBumen = Utils.castView(view, R.id.ll_select_bumen, "field 'llSelectBumen'", LinearLayout.class);
        viewSelectBumen = view;
        // Each listener is given this binding and the target, and each clickable view has its own
        // listener class.
        view.setOnClickListener(new CustomReportClickListener1(this, target));
        target.tvGangwei = Utils.findRequiredViewAsType(source, R.id.tv_gangwei, "field 'tvGangwei'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_select_gangwei, "field 'llSelectGangwei' and method 'onViewClicked'");
        target.llSelectGangwei = Utils.castView(view, R.id.ll_select_gangwei, "field 'llSelectGangwei'", LinearLayout.class);
        viewSelectGangwei = view;
        view.setOnClickListener(new CustomReportClickListener2(this, target));
        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
        target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        viewStartTime = view;
        view.setOnClickListener(new CustomReportClickListener3(this, target));
        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
        target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        viewEndTime = view;
        view.setOnClickListener(new CustomReportClickListener4(this, target));
        view = Utils.findRequiredView(source, R.id.ll_select_shijian, "field 'llSelectShijian' and method 'onViewClicked'");
        target.llSelectShijian = Utils.castView(view, R.id.ll_select_shijian, "field 'llSelectShijian'", RelativeLayout.class);
        viewSelectShijian = view;
        view.setOnClickListener(new CustomReportClickListener5(this, target));
        view = Utils.findRequiredView(source, R.id.bt_shaixuan, "field 'btShaixuan' and method 'onViewClicked'");
        target.btShaixuan = Utils.castView(view, R.id.bt_shaixuan, "field 'btShaixuan'", Button.class);
        viewShaixuan = view;
        view.setOnClickListener(new CustomReportClickListener6(this, target));
        // The remaining views are plain bindings with no listener attached.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", MyViewPager.class);
    }

    /**
     * Clears every bound field so the activity no longer holds its views, then detaches and drops
     * the six listeners.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind after target was cleared at the end of the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;
        target.toolbar = null;
        target.tvBumen = null;
        target.llSelectBumen = null;
        target.tvGangwei = null;
        target.llSelectGangwei = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.llSelectShijian = null;
        target.btShaixuan = null;
        target.tabLayout = null;
        target.llContainer = null;
        target.viewPager = null;

        // Each listener is removed before its view reference is dropped, because afterwards
        // nothing in this binding can reach that view.
        viewSelectBumen.setOnClickListener(null);
        viewSelectBumen = null;
        viewSelectGangwei.setOnClickListener(null);
        viewSelectGangwei = null;
        viewStartTime.setOnClickListener(null);
        viewStartTime = null;
        viewEndTime.setOnClickListener(null);
        viewEndTime = null;
        viewSelectShijian.setOnClickListener(null);
        viewSelectShijian = null;
        viewShaixuan.setOnClickListener(null);
        viewShaixuan = null;

        // Clearing target last marks this binding as used up, which the guard above relies on.
        this.target = null;
    }
}
