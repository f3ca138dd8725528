/*
 * Sets TrainFragment's ListView from the layout on bind and clears it on unbind, so the field is
 * valid only between those two calls.
 */
package com.bj.subway.ui.fragment.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.subway.R;

public class TrainFragment_ViewBinding<T extends TrainFragment> implements Unbinder {


    protected T target;

    @UiThread
    public TrainFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if R.id.lv is missing or is not a ListView.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mListView'", ListView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mListView = null;
        this.target = null;
    }
}
