package com.bj.subway.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.subway.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  private View loginOutView;

  private View changePasswordView;

  private View clearCacheView;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    loginOutView = Utils.findRequiredView(source, R.id.tv_login_out, "method 'onClick'");
    loginOutView.setOnClickListener(new SettingFirstClickListener(this, target));
    changePasswordView = Utils.findRequiredView(source, R.id.tv_change_password, "method 'onClick'");
    changePasswordView.setOnClickListener(new SettingSecondClickListener(this, target));
    clearCacheView = Utils.findRequiredView(source, R.id.linear_clear_cache, "method 'onClick'");
    clearCacheView.setOnClickListener(new SettingThirdClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.title = null;
    target.tvCache = null;

    loginOutView.setOnClickListener(null);
    loginOutView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;

    this.target = null;
  }
}
