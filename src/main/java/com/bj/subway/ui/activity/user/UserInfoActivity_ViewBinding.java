/*
 * Binds the views of UserInfoActivity: the constructor looks up each required view in source by
 * id, casts it, and stores it in the matching target field. Utils reports a missing or wrongly
 * typed view using the description string. The three clickable views get listeners built from this
 * binding and the target, and are kept in fields so unbind can detach them. unbind clears all
 * target fields and listeners, and it may run only once.
 */
package com.bj.subway.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.subway.R;

public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
    /**
     * Set to null by unbind, which makes it the flag that the bindings were already cleared.
     */
    protected T target;

    /**
     * These three references exist only so unbind can remove the click listeners it attached.
     */
    private View linearHeadView;
    private View rlEmailView;
    private View rlPayStubView;

    @UiThread
    public UserInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
        View view;
        // Lookup and cast are separate here because the same view must both fill a field and
        // receive a listener; the description names both for the error message.
        view = Utils.findRequiredView(source, R.id.linear_head, "field 'linearHead' and method 'onClick'");
        target.linearHead = Utils.castView(view, R.id.linear_head, "field 'linearHead'", LinearLayout.class);
        linearHeadView = view;
        view.setOnClickListener(new UserInfoClickAction1(this, target));

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_email, "field 'rlEmail' and method 'onClick'");
        target.rlEmail = Utils.castView(view, R.id.rl_email, "field 'rlEmail'", RelativeLayout.class);
        rlEmailView = view;
        view.setOnClickListener(new UserInfoClickAction2(this, target));

        target.tvIdentify = Utils.findRequiredViewAsType(source, R.id.tv_identify, "field 'tvIdentify'", TextView.class);
        target.tvApartment = Utils.findRequiredViewAsType(source, R.id.tv_apartment, "field 'tvApartment'", TextView.class);
        target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
        target.tvJobId = Utils.findRequiredViewAsType(source, R.id.tv_job_id, "field 'tvJobId'", TextView.class);
        target.linearFormal = Utils.findRequiredViewAsType(source, R.id.linear_formal, "field 'linearFormal'", LinearLayout.class);
        target.tvPractice = Utils.findRequiredViewAsType(source, R.id.tv_practice, "field 'tvPractice'", TextView.class);
        target.rlPractice = Utils.findRequiredViewAsType(source, R.id.rl_practice, "field 'rlPractice'", RelativeLayout.class);
        target.rlYearLeaveDay = Utils.findRequiredViewAsType(source, R.id.rl_yearLeaveDay, "field 'rlYearLeaveDay'", RelativeLayout.class);
        target.tvYearLeaveDay = Utils.findRequiredViewAsType(source, R.id.tv_yearLeaveDay, "field 'tvYearLeaveDay'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_pay_stub, "field 'rlPayStub' and method 'onClick'");
        target.rlPayStub = Utils.castView(view, R.id.rl_pay_stub, "field 'rlPayStub'", RelativeLayout.class);
        rlPayStubView = view;
        view.setOnClickListener(new UserInfoClickAction3(this, target));
    }

    /**
     * Subclasses that override unbind must call this implementation so the fields and listeners
     * are still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;
        target.toolbar = null;
        target.tvPhone = null;
        target.imgHead = null;
        target.linearHead = null;
        target.tvName = null;
        target.tvSex = null;
        target.tvCard = null;
        target.tvEmail = null;
        target.rlEmail = null;
        target.tvIdentify = null;
        target.tvApartment = null;
        target.tvJob = null;
        target.tvJobId = null;
        target.linearFormal = null;
        target.tvPractice = null;
        target.rlPractice = null;
        target.rlYearLeaveDay = null;
        target.tvYearLeaveDay = null;
        target.rlPayStub = null;

        // Listeners are removed before the references are dropped, so the views no longer hold the
        // binding or the target.
        linearHeadView.setOnClickListener(null);
        linearHeadView = null;
        rlEmailView.setOnClickListener(null);
        rlEmailView = null;
        rlPayStubView.setOnClickListener(null);
        rlPayStubView = null;

        // Cleared last, after every field and listener has been reset.
        this.target = null;
    }
}
