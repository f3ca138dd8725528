/*
 * Contract for screens that expose their SwipeBackLayout, can switch the edge-drag gesture on or
 * off, and can close by sliding out.
 */
package com.bj.subway.widget.swipeback;

/**
 * A screen that can be closed by dragging its content off the left edge.
 */
public interface SwipeBackable {

    SwipeBackLayout getSwipeBackLayout();

    void setSwipeGestureEnabled(boolean enabled);

    void scrollToFinish();
}
