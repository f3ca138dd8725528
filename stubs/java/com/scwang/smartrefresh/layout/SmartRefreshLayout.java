/*
 * Stand-in for SmartRefreshLayout (not served by any registry), written from the app's calls: a
 * layout holding one content view. Pulling the content down past its top starts a refresh, pulling
 * it up past its end loads more (when enabled); the header or footer shows until the app finishes.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreater headerCreater;
    private static DefaultRefreshFooterCreater footerCreater;

    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean loadmoreFinished;
    private boolean refreshing;
    private boolean loading;
    private float dragRate = 0.5f;
    private boolean enableLoadmoreWhenContentNotFull;
    private boolean enableAutoLoadmore = true;
    private boolean enableFooterFollowWhenLoadFinished;
    private boolean enableScrollContentWhenLoaded = true;
    private View headerView;
    private View footerView;
    private float downY;
    private final int touchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreater(DefaultRefreshHeaderCreater creater) {
        headerCreater = creater;
    }

    public static void setDefaultRefreshFooterCreater(DefaultRefreshFooterCreater creater) {
        footerCreater = creater;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The creator is called even when the layout already holds a header child; the library
        // uses such a child as the header and calls the creator only without one, while here that
        // child counts as content.
        if (headerCreater != null) {
            RefreshHeader header = headerCreater.createRefreshHeader(getContext(), this);
            headerView = addState(header.getView(), Gravity.TOP);
        }
        if (footerCreater != null) {
            RefreshFooter footer = footerCreater.createRefreshFooter(getContext(), this);
            footerView = addState(footer.getView(), Gravity.BOTTOM);
        }
    }

    private View addState(View view, int gravity) {
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != footerView) {
                return child;
            }
        }
        return null;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        refreshListener = listener;
        loadmoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadmore(boolean enabled) {
        enableLoadmore = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableScrollContentWhenLoaded(boolean enabled) {
        enableScrollContentWhenLoaded = enabled;
        return this;
    }

    /** With true, pulling up no longer loads more (the last page has come). */
    public SmartRefreshLayout setLoadmoreFinished(boolean finished) {
        loadmoreFinished = finished;
        return this;
    }

    @Override
    public SmartRefreshLayout setDragRate(float rate) {
        dragRate = rate;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadmoreWhenContentNotFull(boolean enabled) {
        enableLoadmoreWhenContentNotFull = enabled;
        return this;
    }

    /**
     * Only stored: the library starts loading by itself when the content is scrolled to its end,
     * while here loading always needs a pull past the end.
     */
    @Override
    public SmartRefreshLayout setEnableAutoLoadmore(boolean enabled) {
        enableAutoLoadmore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableFooterFollowWhenLoadFinished(boolean enabled) {
        enableFooterFollowWhenLoadFinished = enabled;
        return this;
    }

    /** Shows the header and calls the refresh listener, as a pull would. */
    public boolean autoRefresh() {
        if (!enableRefresh || refreshing) {
            return false;
        }
        refreshing = true;
        show(headerView, true);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        return true;
    }

    private boolean autoLoadmore() {
        if (!enableLoadmore || loadmoreFinished || loading || refreshing) {
            return false;
        }
        loading = true;
        show(footerView, true);
        if (loadmoreListener != null) {
            loadmoreListener.onLoadmore(this);
        }
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    /**
     * The delay is ignored and the header hides at once; the library waits this many milliseconds
     * before it finishes the refresh.
     */
    public SmartRefreshLayout finishRefresh(int delayed) {
        refreshing = false;
        show(headerView, false);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        return finishLoadmore(0);
    }

    /**
     * The delay is ignored here too, and the footer hides at once, where the library waits first.
     */
    public SmartRefreshLayout finishLoadmore(int delayed) {
        loading = false;
        show(footerView, false);
        return this;
    }

    private void show(View view, boolean shown) {
        if (view != null) {
            view.setVisibility(shown ? VISIBLE : GONE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        View content = content();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && content != null) {
            float dy = (event.getY() - downY) * dragRate;
            if (dy > touchSlop && !content.canScrollVertically(-1)) {
                return enableRefresh;
            }
            if (dy < -touchSlop && !content.canScrollVertically(1)) {
                return enableLoadmore && !loadmoreFinished;
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    /**
     * Nothing follows the finger: the content stays still and the header or footer only appears on
     * release, where the library drags the content with the finger as it moves.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = (event.getY() - downY) * dragRate;
            if (dy > touchSlop) {
                return autoRefresh();
            }
            if (dy < -touchSlop) {
                return autoLoadmore();
            }
        }
        return true;
    }
}
