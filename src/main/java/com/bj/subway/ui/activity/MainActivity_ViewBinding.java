/*
 * Binds the four tab containers and the publish image into a MainActivity and reads app_exit from
 * the source view's resources. unbind clears only the view fields, so app_exit keeps its string; a
 * second unbind throws because target is already null.
 */
package com.bj.subway.ui.activity;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.subway.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Tabs are bound as plain View because MainActivity looks up their icon and title children
    // itself.
    target.mTab1 = Utils.findRequiredView(source, R.id.main_tab1, "field 'mTab1'");
    target.mTab2 = Utils.findRequiredView(source, R.id.main_tab2, "field 'mTab2'");
    target.mTab3 = Utils.findRequiredView(source, R.id.main_tab3, "field 'mTab3'");
    target.mTab4 = Utils.findRequiredView(source, R.id.main_tab4, "field 'mTab4'");
    target.imgPublish = Utils.findRequiredViewAsType(source, R.id.img_publish, "field 'imgPublish'", ImageView.class);

    Resources res = source.getResources();
    target.app_exit = res.getString(R.string.app_exit);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTab1 = null;
    target.mTab2 = null;
    target.mTab3 = null;
    target.mTab4 = null;
    target.imgPublish = null;

    this.target = null;
  }
}
