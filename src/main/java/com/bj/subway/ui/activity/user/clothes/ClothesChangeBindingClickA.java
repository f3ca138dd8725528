/*
 * Debounced click listener built with a view binding and a ClothesChangeActivity that passes every
 * accepted click on to the activity's OnClick(view). ButterKnife's DebouncingOnClickListener base
 * filters out rapid repeated clicks before doClick runs.
 */
package com.bj.subway.ui.activity.user.clothes;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClothesChangeBindingClickA extends DebouncingOnClickListener {
  final ClothesChangeActivity_ViewBinding binding;
  final ClothesChangeActivity activity;
  ClothesChangeBindingClickA(ClothesChangeActivity_ViewBinding binding, ClothesChangeActivity activity){
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.OnClick(view);
  }
}
