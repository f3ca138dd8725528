/*
 * Forwards a view click to MyTrainActivity.onClick through ButterKnife's
 * DebouncingOnClickListener. That listener drops clicks that come in before the previous click's
 * reset has run on the main thread.
 */
package com.bj.subway.ui.fragment.learn;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyTrainActivityClickListener extends DebouncingOnClickListener {

  final MyTrainActivity_ViewBinding binding;
  final MyTrainActivity activity;

  MyTrainActivityClickListener(MyTrainActivity_ViewBinding myTrainActivity_ViewBinding, MyTrainActivity myTrainActivity) {
    this.binding = myTrainActivity_ViewBinding;
    this.activity = myTrainActivity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
