/*
 * Routes a click on a bound view to the activity's shared onClick, passing the view so the handler
 * can see which widget was pressed.
 */
package com.bj.subway.ui.activity.join;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ImproveInfoClickListener2 extends DebouncingOnClickListener {
    final ImproveInfoActivity_ViewBinding binding;
    final ImproveInfoActivity activity;

    ImproveInfoClickListener2(ImproveInfoActivity_ViewBinding improveInfoActivity_ViewBinding, ImproveInfoActivity improveInfoActivity) {
        super();
        this.binding = improveInfoActivity_ViewBinding;
        this.activity = improveInfoActivity;
    }

    /**
     * ButterKnife's DebouncingOnClickListener drops repeat clicks until it re-enables, and only
     * then calls doClick.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
