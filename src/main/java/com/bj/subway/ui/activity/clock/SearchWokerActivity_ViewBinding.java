/*
 * Connects SearchWokerActivity's fields to its layout views and sends clicks on translate_view to
 * SearchWokerClickListener, which holds this binding and the activity. unbind clears all of it and
 * throws if it is called twice.
 */
package com.bj.subway.ui.activity.clock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.subway.R;

public class SearchWokerActivity_ViewBinding<T extends SearchWokerActivity> implements Unbinder {
  protected T target;

  private View viewTranslate;

  @UiThread
  public SearchWokerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Lookups fail at once, naming the field, when an id is absent or the view has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // translate_view is both a field and a click target, so the same view is stored on the target
    // and here. The copy kept here lets unbind detach the listener after the field is nulled.
    view = Utils.findRequiredView(source, R.id.translate_view, "field 'translateView' and method 'onClick'");
    target.translateView = view;
    viewTranslate = view;
    view.setOnClickListener(new SearchWokerClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.toolbar = null;
    target.etSearch = null;
    target.rv = null;
    target.translateView = null;

    viewTranslate.setOnClickListener(null);
    viewTranslate = null;

    this.target = null;
  }
}
