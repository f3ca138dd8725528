/*
 * Binds LearnFragmentNew's three display views and sends taps on four entries to it. The
 * constructor finds each view by id in the inflated layout and assigns it, and unbind undoes every
 * step. Each clickable view is also kept in a private field here, so that unbind can detach its
 * listener. Each listener class receives both this binder and the target.
 */
package com.bj.subway.ui.fragment.maintab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.subway.R;

public class LearnFragmentNew_ViewBinding<T extends LearnFragmentNew> implements Unbinder {
  protected T target;

  private View viewMyTrain;

  private View viewOnlineTrain;

  private View viewAnswer;

  private View viewUnlineSign;

  @UiThread
  public LearnFragmentNew_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain every one of these ids.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_my_train, "method 'onViewClicked'");
    viewMyTrain = view;
    // There is one listener class per clickable id, and each receives the binder as well as the
    // target fragment.
    view.setOnClickListener(new LearnNewViewClickListener1(this, target));
    view = Utils.findRequiredView(source, R.id.tv_online_train, "method 'onViewClicked'");
    viewOnlineTrain = view;
    view.setOnClickListener(new LearnNewViewClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.tv_unline_sign, "method 'onViewClicked'");
    viewUnlineSign = view;
    view.setOnClickListener(new LearnNewViewClickListener3(this, target));
    view = Utils.findRequiredView(source, R.id.tv_answer, "method 'onViewClicked'");
    viewAnswer = view;
    view.setOnClickListener(new LearnNewViewClickListener4(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because the first call ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgHead = null;
    target.tvNickname = null;
    target.tvJob = null;

    // Listeners are removed before the view references are dropped, so the views stop holding
    // listeners that point back at the fragment.
    viewMyTrain.setOnClickListener(null);
    viewMyTrain = null;
    viewOnlineTrain.setOnClickListener(null);
    viewOnlineTrain = null;
    viewUnlineSign.setOnClickListener(null);
    viewUnlineSign = null;
    viewAnswer.setOnClickListener(null);
    viewAnswer = null;

    this.target = null;
  }
}
