/*
 * Binds the save-time screen's title, toolbar, divider and five option checkboxes into a
 * SaveMsgSaveTimeActivity and clears them on unbind. The activity's initData, setupToolbar and
 * setupCheckBoxes read these fields, so they depend on this binding having run. unbind nulls each
 * field and then the target, and throws IllegalStateException when called twice.
 */
package com.bj.subway.ui.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.subway.R;

public class SaveMsgSaveTimeActivity_ViewBinding<T extends SaveMsgSaveTimeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SaveMsgSaveTimeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // All five checkboxes are required views, so a layout that lacks one fails at bind time
    // instead of leaving a null in the option list.
    target.cbOnemonth = Utils.findRequiredViewAsType(source, R.id.cb_onemonth, "field 'cbOnemonth'", CheckBox.class);
    target.cbTwomonth = Utils.findRequiredViewAsType(source, R.id.cb_twomonth, "field 'cbTwomonth'", CheckBox.class);
    target.cbThreemonth = Utils.findRequiredViewAsType(source, R.id.cb_threemonth, "field 'cbThreemonth'", CheckBox.class);
    target.cbHalfyear = Utils.findRequiredViewAsType(source, R.id.cb_halfyear, "field 'cbHalfyear'", CheckBox.class);
    target.cbForever = Utils.findRequiredViewAsType(source, R.id.cb_forever, "field 'cbForever'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.toolbar = null;
    target.line = null;
    target.cbOnemonth = null;
    target.cbTwomonth = null;
    target.cbThreemonth = null;
    target.cbHalfyear = null;
    target.cbForever = null;

    // Nulling target last lets the guard above detect a repeated unbind.
    this.target = null;
  }
}
