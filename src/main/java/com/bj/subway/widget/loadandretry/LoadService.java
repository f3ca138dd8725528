/*
 * Wraps a view that is already in a layout so the same spot can show a loading, retry, empty or
 * content state. create replaces the content with a FrameLayout that holds the content plus the
 * three inflated state views, and show then makes exactly one of them visible. The static layout
 * ids are shared by every instance and must be set before the first create, because the
 * constructor inflates them right away.
 */
package com.bj.subway.widget.loadandretry;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Puts a content view in a frame that shows one of four states: loading, content, retry (net
 * error) or empty. The state layouts are set once by MyApplication.
 */
public class LoadService {
    public static int netErrorLayout;
    public static int loadingLayout;
    public static int emptyLayout;

    private final View content;
    private final View loadingView;
    private final View retryView;
    private final View emptyView;

    private LoadService(View content, LoadRetryListener listener) {
        this.content = content;
        // The content must already have a parent ViewGroup. The frame takes its index, layout
        // params and id, so siblings and lookups by that id now reach the frame.
        ViewGroup parent = (ViewGroup) content.getParent();
        int index = parent.indexOfChild(content);
        ViewGroup.LayoutParams params = content.getLayoutParams();
        parent.removeView(content);
        FrameLayout frame = new FrameLayout(content.getContext());
        frame.setId(content.getId());
        parent.addView(frame, index, params);
        frame.addView(content, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LayoutInflater inflater = LayoutInflater.from(content.getContext());
        loadingView = inflater.inflate(loadingLayout, frame, false);
        retryView = inflater.inflate(netErrorLayout, frame, false);
        emptyView = inflater.inflate(emptyLayout, frame, false);
        frame.addView(loadingView);
        frame.addView(retryView);
        frame.addView(emptyView);
        // The listener is called before showContent and must not be null; a null listener throws
        // here.
        listener.onRetry(retryView);
        showContent();
    }

    public static LoadService create(View content, LoadRetryListener listener) {
        return new LoadService(content, listener);
    }

    public void showLoading() {
        show(loadingView);
    }

    public void showContent() {
        show(content);
    }

    public void showRetry() {
        show(retryView);
    }

    public void showError() {
        showRetry();
    }

    public void showEmpty() {
        show(emptyView);
    }

    private void show(View shown) {
        // The content becomes INVISIBLE rather than GONE, so it keeps taking layout space and the
        // frame's size stays steady while a state view covers it.
        content.setVisibility(shown == content ? View.VISIBLE : View.INVISIBLE);
        loadingView.setVisibility(shown == loadingView ? View.VISIBLE : View.GONE);
        retryView.setVisibility(shown == retryView ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(shown == emptyView ? View.VISIBLE : View.GONE);
    }
}
