/*
 * Opens a page in an embedded WebView under a custom toolbar title. start() builds the intent with
 * the title and url extras. initData then sets up the status bar and the toolbar, and loads the
 * url into the web view.
 */
package com.bj.subway.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.bj.subway.R;
import com.bj.subway.ui.base.BaseSwipeBackActivity;
import com.bj.subway.utils.StatusBarUtils;

/**
 * Shows a web page under a toolbar title; the intent carries the extras "title" and "url".
 */
public class CommWebActivity extends BaseSwipeBackActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    boolean showProgress = true;

    /**
     * Callers should open the page through this method so both extras are always set under the
     * keys that initData and initToolbar read.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, CommWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comm_web;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitToolbar(this, toolbar);
        initToolbar();

        mWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this view instead of passing it to an
        // outside browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new CommWebChromeClient(this));
        String url = getIntent().getStringExtra("url");
        // Without a url extra the view stays blank and nothing is reported.
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        // Hides the built-in action bar title so that only the custom title TextView shows the
        // title extra.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        title.setText(getIntent().getStringExtra("title"));
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        toolbar.setNavigationOnClickListener(new CommWebCloseListener(this));
    }
}
