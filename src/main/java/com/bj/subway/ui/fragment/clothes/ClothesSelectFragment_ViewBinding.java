/*
 * Connects ClothesSelectFragment to its views: the constructor looks up the list (id lv_selsect)
 * and the balance TextView (id tv_score) and stores them in lvSelect and tvScore; unbind clears
 * both and the target.
 */
package com.bj.subway.ui.fragment.clothes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.subway.R;

public class ClothesSelectFragment_ViewBinding<T extends ClothesSelectFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ClothesSelectFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming its field if the view is missing or is not
    // of the expected type.
    target.lvSelect = Utils.findRequiredViewAsType(source, R.id.lv_selsect, "field 'lvSelect'", ListView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind; the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvSelect = null;
    target.tvScore = null;

    this.target = null;
  }
}
