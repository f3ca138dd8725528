/*
 * Binds the message settings screen's views, with a RecyclerView in place of a ListView, into a
 * MessageSetActivity and clears them on unbind. Binding happens once in the constructor. unbind
 * nulls every bound field and then the target, and throws IllegalStateException if it is called
 * again.
 */
package com.bj.subway.ui.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.subway.R;

public class MessageSetActivity_ViewBinding<T extends MessageSetActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MessageSetActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class makes construction fail
    // rather than leave a null field.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.swAll = Utils.findRequiredViewAsType(source, R.id.sw_all, "field 'swAll'", Switch.class);
    target.rlSwitchAll = Utils.findRequiredViewAsType(source, R.id.rl_switch_all, "field 'rlSwitchAll'", RelativeLayout.class);
    target.llSetItem = Utils.findRequiredViewAsType(source, R.id.ll_set_item, "field 'llSetItem'", LinearLayout.class);
    target.rlSetSaveTime = Utils.findRequiredViewAsType(source, R.id.rl_set_save_time, "field 'rlSetSaveTime'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv = null;
    target.toolbar = null;
    target.title = null;
    target.swAll = null;
    target.rlSwitchAll = null;
    target.llSetItem = null;
    target.rlSetSaveTime = null;

    // The target reference is dropped last, so the null check at the top catches a repeated call.
    this.target = null;
  }
}
