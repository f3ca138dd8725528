/*
 * Binds the views of a ChangeShiftCheckActivity layout into its annotated fields, gives the pass
 * and reject buttons their listeners, and clears all of it on unbind. Each required lookup throws
 * with the quoted field description if the layout lacks that id. When an earlier view is missing,
 * the constructor therefore fails before any listener is set. The two buttons are kept in private
 * fields so unbind can detach their listeners separately from the target.
 */
package com.bj.subway.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.subway.R;

public class ChangeShiftCheckActivity_ViewBinding<T extends ChangeShiftCheckActivity> implements Unbinder {
    protected T target;

    /**
     * These hold the two clickable views after binding. unbind needs them because by then the
     * target's tvPass and tvUnPass are already null.
     */
    private View viewPass;
    private View viewUnpass;

    /**
     * This must run on the UI thread, with source holding all these ids. It writes straight into
     * the target's package-visible fields, so the names and types here must match those declared
     * in ChangeShiftCheckActivity.
     */
    @UiThread
    public ChangeShiftCheckActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvShiftType = Utils.findRequiredViewAsType(source, R.id.tv_shift_type, "field 'tvShiftType'", TextView.class);
        target.tvShiftStaff = Utils.findRequiredViewAsType(source, R.id.tv_shift_staff, "field 'tvShiftStaff'", TextView.class);
        target.tvShiftTime = Utils.findRequiredViewAsType(source, R.id.tv_shift_time, "field 'tvShiftTime'", TextView.class);
        target.tvShiftCoverStaff = Utils.findRequiredViewAsType(source, R.id.tv_shift_coverstaff, "field 'tvShiftCoverStaff'", TextView.class);
        target.tvShiftReason = Utils.findRequiredViewAsType(source, R.id.tv_shift_reason, "field 'tvShiftReason'", TextView.class);
        target.linearBottom = Utils.findRequiredViewAsType(source, R.id.linear_bottom, "field 'linearBottom'", LinearLayout.class);
        // The pass button is found once as a View, cast for the field, remembered, and given a
        // ChangeShiftClickListener built from this binding and the target. The description names
        // the onClick method the button is declared for.
        View view = Utils.findRequiredView(source, R.id.tv_pass, "field 'tvPass' and method 'onClick'");
        target.tvPass = Utils.castView(view, R.id.tv_pass, "field 'tvPass'", TextView.class);
        viewPass = view;
        view.setOnClickListener(new ChangeShiftClickListener(this, target));
        // The reject button follows the same pattern with a ChangeShiftAltClickListener, reusing
        // the local view variable.
        view = Utils.findRequiredView(source, R.id.tv_unpass, "field 'tvUnPass' and method 'onClick'");
        target.tvUnPass = Utils.castView(view, R.id.tv_unpass, "field 'tvUnPass'", TextView.class);
        viewUnpass = view;
        view.setOnClickListener(new ChangeShiftAltClickListener(this, target));
        target.llRefuseReason = Utils.findRequiredViewAsType(source, R.id.ll_refuse_reason, "field 'llRefuseReason'", LinearLayout.class);
        target.tvRefuseReason = Utils.findRequiredViewAsType(source, R.id.tv_refuse_reason, "field 'tvRefuseReason'", TextView.class);
        target.llReason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
        target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
        target.llState = Utils.findRequiredViewAsType(source, R.id.ll_state, "field 'llState'", LinearLayout.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind: target is read once, and if it is already null the call
        // throws rather than touching the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rl = null;
        target.toolbar = null;
        target.tvTime = null;
        target.imgStatus = null;
        target.imgHead = null;
        target.tvNickname = null;
        target.tvJob = null;
        target.tvPhone = null;
        target.tvShiftType = null;
        target.tvShiftStaff = null;
        target.tvShiftTime = null;
        target.tvShiftCoverStaff = null;
        target.tvShiftReason = null;
        target.linearBottom = null;
        target.tvPass = null;
        target.tvUnPass = null;
        target.llRefuseReason = null;
        target.tvRefuseReason = null;
        target.llReason = null;
        target.etReason = null;
        target.llState = null;
        target.tvState = null;

        // Listeners are removed after the target's fields are nulled. This works only because
        // viewPass and viewUnpass were kept separately.
        viewPass.setOnClickListener(null);
        viewPass = null;
        viewUnpass.setOnClickListener(null);
        viewUnpass = null;

        // Clearing target last marks the binding as used up for the guard above.
        this.target = null;
    }
}
