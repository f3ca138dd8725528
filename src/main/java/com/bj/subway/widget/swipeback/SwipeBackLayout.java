/*
 * Turns a left-edge drag into closing the activity. attachToActivity moves the decor's content
 * into this layout, and a ViewDragHelper captures that content only when the drag starts at the
 * left edge. On release the helper settles the content back to 0 or out to the full width, with
 * the animation pumped through computeScroll. The position callback finishes the activity the
 * moment the content's left edge reaches the width.
 */
package com.bj.subway.widget.swipeback;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Holds an activity's content; a drag from the left edge slides the content right, and letting go
 * past a third of the width (or flinging right) slides it out and finishes the activity.
 */
public class SwipeBackLayout extends FrameLayout {
    /**
     * This is the release threshold as a share of the width. On a 1080 px layout, a release with
     * no rightward fling and the content's left past 324 px slides out, while 324 px or less snaps
     * back.
     */
    private static final float FINISH_RATIO = 0.3f;

    private final ViewDragHelper dragHelper;
    private Activity activity;
    private View contentView;
    private int contentLeft;
    private boolean enableGesture = true;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    /**
     * Moves the decor view's child into this layout, giving it the window background.
     */
    void attachToActivity(Activity activity) {
        this.activity = activity;
        // The theme's windowBackground is copied onto the content, because the helper then makes
        // the window itself transparent.
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        int background = a.getResourceId(0, 0);
        a.recycle();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View decorChild = decor.getChildAt(0);
        if (background != 0) {
            decorChild.setBackgroundResource(background);
        }
        // The child is removed from the decor before it is added here, since a view cannot have
        // two parents. This layout then takes the child's place in the decor.
        decor.removeView(decorChild);
        addView(decorChild);
        contentView = decorChild;
        decor.addView(this);
    }

    public void setEnableGesture(boolean enable) {
        enableGesture = enable;
    }

    public void scrollToFinishActivity() {
        // Finishes at once when there is no content, the layout has no width yet, or
        // smoothSlideViewTo has nothing to animate. Otherwise the slide reaches the width and
        // onViewPositionChanged finishes the activity.
        if (contentView == null || getWidth() == 0
                || !dragHelper.smoothSlideViewTo(contentView, getWidth(), 0)) {
            finishActivity();
            return;
        }
        ViewCompat.postInvalidateOnAnimation(this);
    }

    private void finishActivity() {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
            activity.overridePendingTransition(0, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enableGesture) {
            return super.onInterceptTouchEvent(ev);
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enableGesture) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming here, so the drag helper sees every
        // move and the release.
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A relayout puts the content back at its laid-out spot, so the last drag offset is
        // applied again. Without this, the content would jump back to 0 mid-drag or after
        // settling.
        if (contentView != null && contentLeft != 0) {
            contentView.offsetLeftAndRight(contentLeft);
        }
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == contentView && dragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId);
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A non-zero range lets ViewDragHelper take over the drag even when the content has
            // clickable children.
            return getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return Math.max(0, Math.min(left, getWidth()));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            contentLeft = left;
            if (left >= getWidth()) {
                finishActivity();
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // Any rightward fling finishes whatever the distance; without one, FINISH_RATIO
            // decides.
            int left = xvel > 0 || releasedChild.getLeft() > getWidth() * FINISH_RATIO ? getWidth() : 0;
            dragHelper.settleCapturedViewAt(left, 0);
            ViewCompat.postInvalidateOnAnimation(SwipeBackLayout.this);
        }
    }
}
