/*
 * Binds the pager, the indicator and the two guide buttons into a GuideActivity and puts a
 * listener object on each button. It keeps the button views so that unbind can remove those
 * listeners later.
 */
package com.bj.subway.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.subway.R;
import com.bj.subway.widget.CustomIndicatorView;

public class GuideActivity_ViewBinding<T extends GuideActivity> implements Unbinder {
  protected T target;

  private View skipView;

  private View beginView;

  @UiThread
  public GuideActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_guide, "field 'viewPager'", ViewPager.class);
    target.civGuide = Utils.findRequiredViewAsType(source, R.id.civ_guide, "field 'civGuide'", CustomIndicatorView.class);
    View view;
    // The untyped lookup plus castView is used because the raw view is also needed for the
    // listener. The message names both the field and the onClick method that rely on this id.
    view = Utils.findRequiredView(source, R.id.tv_guide_skip, "field 'tvGuideSkip' and method 'onClick'");
    target.tvGuideSkip = Utils.castView(view, R.id.tv_guide_skip, "field 'tvGuideSkip'", TextView.class);
    skipView = view;
    view.setOnClickListener(new GuideViewClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_guide_begin, "field 'tvGuideBegin' and method 'onClick'");
    target.tvGuideBegin = Utils.castView(view, R.id.tv_guide_begin, "field 'tvGuideBegin'", TextView.class);
    beginView = view;
    view.setOnClickListener(new GuideSecondViewClickListener(this, target));
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.civGuide = null;
    target.tvGuideSkip = null;
    target.tvGuideBegin = null;

   // Listeners are removed through the kept views rather than the target's fields, which were set
   // to null just above.
   skipView.setOnClickListener(null);
    skipView = null;
    beginView.setOnClickListener(null);
    beginView = null;
    this.target = null;
  }
}
