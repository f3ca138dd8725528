/*
 * Wires UserInfoFragment's five clickable rows to its onClick method. The constructor finds each
 * required view, keeps a reference to it and gives it a debouncing click listener that forwards to
 * target.onClick. unbind uses those references to remove each listener, then clears the fields and
 * the target.
 */
package com.bj.subway.ui.fragment.clothes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.subway.R;

public class UserInfoFragment_ViewBinding<T extends UserInfoFragment> implements Unbinder {
    /**
     * One field per bound view, kept so that unbind can detach each listener later.
     */
    private View sizeView;
    private View evaluateView;
    private View disAddressView;
    private View measureAddressView;
    private View satisfactionView;
    protected T target;

    @UiThread
    public UserInfoFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, with the method name in its message, if
        // the layout has no such view.
        view = Utils.findRequiredView(source, R.id.ll_size, "method 'onClick'");
        this.sizeView = view;
        // The ButterKnife debouncing listener drops rapid repeat clicks before forwarding the view
        // to target.onClick, where the view's id selects the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_evaluate, "method 'onClick'");
        this.evaluateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_dis_address, "method 'onClick'");
        this.disAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_measure_address, "method 'onClick'");
        this.measureAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_satisfaction, "method 'onClick'");
        this.satisfactionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws because the first one nulls target; the view fields are nulled
        // too, so they cannot be reused.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");


        // Removing the listeners drops their reference to the fragment before the view fields are
        // released.
        this.sizeView.setOnClickListener(null);
        this.sizeView = null;
        this.evaluateView.setOnClickListener(null);
        this.evaluateView = null;
        this.disAddressView.setOnClickListener(null);
        this.disAddressView = null;
        this.measureAddressView.setOnClickListener(null);
        this.measureAddressView = null;
        this.satisfactionView.setOnClickListener(null);
        this.satisfactionView = null;

        this.target = null;
    }
}
