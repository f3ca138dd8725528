/*
 * Binds the registration layout to RegisterActivity. The constructor fills the title, toolbar and
 * three input fields, and attaches listeners to the code button, next button and root view, all of
 * which forward to onClick. It keeps the clickable views so unbind can detach their listeners.
 * unbind clears the activity fields and listeners once and throws if it is called again.
 */
package com.bj.subway.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.subway.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder
{
    protected T target;

    private View tvCodeView;

    private View nextView;

    private View rootView;

    @UiThread
    public RegisterActivity_ViewBinding(T target, View source)
    {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source,R.id.title,"field 'title'",TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar,"field 'toolbar'", Toolbar.class);
        target.etPhone = Utils.findRequiredViewAsType(source,R.id.et_phone,"field 'etPhone'",EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source,R.id.et_password,"field 'etPassword'",EditText.class);
        target.etMessage = Utils.findRequiredViewAsType(source,R.id.et_message,"field 'etMessage'",EditText.class);
        
        // The code button is kept for unbind and also cast into the activity's tvCode field, which
        // the countdown uses.
        View view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
        tvCodeView = view;
        target.tvCode = Utils.castView(view,R.id.tv_code,"field 'tvCode'",TextView.class);
        view.setOnClickListener(new RegisterFirstClickListener(this, target));

        // The next button and root view are click targets only; they have no activity field.
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
        nextView = view;
        view.setOnClickListener(new RegisterSecondClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.rootview, "method 'onClick'");
        rootView = view;
        view.setOnClickListener(new RegisterThirdClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind()
    {
        T target = this.target;
        // The target reference doubles as the bound flag: null means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;
        target.toolbar = null;
        target.etPhone = null;
        target.etPassword = null;
        target.etMessage = null;
        target.tvCode = null;

        // Listeners are detached before the views are forgotten, so no click can reach the
        // activity after unbind.
        tvCodeView.setOnClickListener(null);
        tvCodeView = null;
        
        nextView.setOnClickListener(null);
        nextView = null;
        
        rootView.setOnClickListener(null);
        rootView = null;


        this.target = null;
    }
}
