/*
 * Stand-in for SmartRefreshLayout (not served by any registry), written from the app's calls:
 * one listener for both refresh and load-more.
 */
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadmoreListener extends OnRefreshListener, OnLoadmoreListener {
}
