/*
 * Debounced click listener built with the view binding and a ClothesSizeFromActivity that passes
 * each accepted commit-button click on to the activity's OnClick(view).
 */
package com.bj.subway.ui.activity.user.clothes;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClothesSizeFromBindingClick extends DebouncingOnClickListener{
  final ClothesSizeFromActivity_ViewBinding binding;
  final ClothesSizeFromActivity activity;
  ClothesSizeFromBindingClick(ClothesSizeFromActivity_ViewBinding binding,ClothesSizeFromActivity activity){
    this.binding = binding;
    this.activity = activity;
  }
  @Override
  public void doClick(View view) {
    activity.OnClick(view);
  }
}
