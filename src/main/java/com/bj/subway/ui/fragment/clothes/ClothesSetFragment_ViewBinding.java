/*
 * Connects ClothesSetFragment to its view: the constructor finds the ListView with id lv_size and
 * stores it in lvSet, and unbind clears it and the target.
 */
package com.bj.subway.ui.fragment.clothes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.subway.R;

public class ClothesSetFragment_ViewBinding<T extends ClothesSetFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ClothesSetFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.lvSet = Utils.findRequiredViewAsType(source, R.id.lv_size, "field 'lvSet'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvSet = null;

    this.target = null;
  }
}
