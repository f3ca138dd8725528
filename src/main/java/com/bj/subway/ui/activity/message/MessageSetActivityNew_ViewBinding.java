/*
 * Binds the message settings screen's views into the fields of a MessageSetActivityNew and
 * releases them again. The constructor resolves each view by id from the source view and writes it
 * straight into the target's fields. unbind clears the same fields and then the target, so the
 * views are not held after the screen goes away, and a second unbind throws IllegalStateException.
 */
package com.bj.subway.ui.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.subway.R;

public class MessageSetActivityNew_ViewBinding<T extends MessageSetActivityNew> implements Unbinder {
  protected T target;

  @UiThread
  public MessageSetActivityNew_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time when the id is missing or the view has another
    // class, so the layout must hold all nine views with these types.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // line is bound as a plain View, so only its presence is checked and not its class.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.swAll = Utils.findRequiredViewAsType(source, R.id.sw_all, "field 'swAll'", Switch.class);
    target.rlSwitchAll = Utils.findRequiredViewAsType(source, R.id.rl_switch_all, "field 'rlSwitchAll'", RelativeLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.llSetItem = Utils.findRequiredViewAsType(source, R.id.ll_set_item, "field 'llSetItem'", LinearLayout.class);
    target.rlSetSaveTime = Utils.findRequiredViewAsType(source, R.id.rl_set_save_time, "field 'rlSetSaveTime'", RelativeLayout.class);
    target.tvSaveTime = Utils.findRequiredViewAsType(source, R.id.tv_save_time, "field 'tvSaveTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.toolbar = null;
    target.line = null;
    target.swAll = null;
    target.rlSwitchAll = null;
    target.lv = null;
    target.llSetItem = null;
    target.rlSetSaveTime = null;
    target.tvSaveTime = null;

    // Clearing target last is what makes a repeated unbind hit the null check above.
    this.target = null;
  }
}
