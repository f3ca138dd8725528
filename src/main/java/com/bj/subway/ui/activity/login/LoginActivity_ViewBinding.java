/*
 * Binds the login layout to LoginActivity. The constructor fills the two text fields and the eye
 * icon, and attaches a listener to each of the four clickable views; all of them forward to
 * onClick. The clickable views are also kept here so unbind can clear their listeners. unbind
 * nulls the activity fields and listeners, and throws if it is called a second time.
 */
package com.bj.subway.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.subway.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder
{
    protected T target;

    private View imgNewEyeView;

    private View loginView;

    private View forgetPasswordView;

    private View rootView;

    @UiThread
    public LoginActivity_ViewBinding(T target, View source)
    {
        this.target = target;

        target.etPhone = Utils.findRequiredViewAsType(source,R.id.et_phone,"field 'etPhone'",EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source,R.id.et_password,"field 'etPassword'", EditText.class);

        // The eye icon is both a field and a click target, so it is looked up once, kept for
        // unbind, then cast into the activity's field.
        View view = Utils.findRequiredView(source, R.id.img_new_eye, "field 'imgNewEye' and method 'onClick'");
        imgNewEyeView = view;    
        target.imgNewEye = Utils.castView(view,R.id.img_new_eye,"field 'imgNewEye'",ImageView.class);
        view.setOnClickListener(new LoginFirstClickListener(this, target));

        // The login button, forgot-password link and root view are click targets only; the
        // activity has no fields for them.
        view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
        loginView = view;
        view.setOnClickListener(new LoginSecondClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onClick'");
        forgetPasswordView = view;
        view.setOnClickListener(new LoginThirdClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.rootview, "method 'onClick'");
        rootView = view;
        view.setOnClickListener(new LoginFourthClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind()
    {
        T target = this.target;
        // A null target means the bindings were already cleared, so a repeated unbind fails fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etPhone = null;
        target.etPassword = null;
        target.imgNewEye = null;
        
        // Each listener is detached before its reference is dropped, so taps after unbind no
        // longer reach the activity.
        imgNewEyeView.setOnClickListener(null);
        imgNewEyeView = null;
        loginView.setOnClickListener(null);
        loginView = null;
        forgetPasswordView.setOnClickListener(null);
        forgetPasswordView = null;
        rootView.setOnClickListener(null);
        rootView = null;

        this.target = null;
    }
}
