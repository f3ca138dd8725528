/*
 * Connects ClothesHistoryFragment to its view: the constructor finds the ListView with id lv_size
 * and stores it in lvHistory, and unbind clears that field and forgets the target.
 */
package com.bj.subway.ui.fragment.clothes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.subway.R;

public class ClothesHistoryFragment_ViewBinding<T extends ClothesHistoryFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ClothesHistoryFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws IllegalStateException, naming the field in its message, if the view is missing or has
    // another type.
    target.lvHistory = Utils.findRequiredViewAsType(source, R.id.lv_size, "field 'lvHistory'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvHistory = null;

    this.target = null;
  }
}
