/*
 * ButterKnife-style view binding for ClothesSizeFromActivity. The constructor finds the four
 * annotated views in source, casts them into the activity's fields, and wires the commit button to
 * the activity's OnClick through a debounced listener. unbind undoes this by clearing the fields
 * and the button listener, and it can be called only once.
 */
package com.bj.subway.ui.activity.user.clothes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.subway.R;

public class ClothesSizeFromActivity_ViewBinding<T extends ClothesSizeFromActivity> implements Unbinder {
  protected T target;

  private View btnCommitView;

  @UiThread
  public ClothesSizeFromActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // string goes into that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'OnClick'");
    // The button is kept so unbind can detach its listener.
    btnCommitView = view;
    view.setOnClickListener(new ClothesSizeFromBindingClick(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.toolbar = null;
    target.tvTitleRight = null;
    target.llContainer = null;

    btnCommitView.setOnClickListener(null);
    btnCommitView = null;

    this.target = null;
  }
}
