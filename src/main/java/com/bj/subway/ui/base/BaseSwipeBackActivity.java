/*
 * Activity base that adds swipe-to-go-back through a SwipeBackHelper. The helper is built in
 * onCreate after the superclass has run, then gets its onPostCreate call, and every SwipeBackable
 * method goes to its SwipeBackLayout. findViewById also searches the helper's views when the
 * activity's own tree has no match.
 */
package com.bj.subway.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.bj.subway.widget.swipeback.SwipeBackHelper;
import com.bj.subway.widget.swipeback.SwipeBackLayout;
import com.bj.subway.widget.swipeback.SwipeBackUtils;
import com.bj.subway.widget.swipeback.SwipeBackable;

/**
 * 继承于 {@link BaseActivity}
 * 实现侧滑返回功能,需要继承{@link BaseSwipeBackActivity}
 */
public abstract class BaseSwipeBackActivity extends BaseActivity implements SwipeBackable {
    /**
     * Null until onCreate has run; getSwipeBackLayout and the methods that use it need onCreate to
     * have happened first.
     */
    private SwipeBackHelper swipeBackHelper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        swipeBackHelper = new SwipeBackHelper(this);
        swipeBackHelper.onActivityCreate();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Must follow super.onPostCreate so that the activity's own post-create work is done
        // before the helper's.
        swipeBackHelper.onPostCreate();
    }

    @Override
    public View findViewById(int id) {
        View v = super.findViewById(id);
        // The helper check covers lookups made before onCreate has created the helper, for example
        // during super.onCreate; in that case null is returned.
        if (v == null && swipeBackHelper != null) {
            return swipeBackHelper.findViewById(id);
        }
        return v;
    }

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackHelper.getSwipeBackLayout();
    }

    @Override
    public void setSwipeGestureEnabled(boolean enabled) {
        getSwipeBackLayout().setEnableGesture(enabled);
    }

    @Override
    public void scrollToFinish() {
        // The order matters: SwipeBackUtils.prepareForFinish runs on this activity before the
        // layout is asked to scroll it to finish.
        SwipeBackUtils.prepareForFinish(this);
        getSwipeBackLayout().scrollToFinishActivity();
    }
}
