/*
 * Stand-in for SmartRefreshLayout (not served by any registry), written from the app's calls:
 * how a header or footer moves with the content.
 */
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate, Scale, FixedBehind, FixedFront, MatchLayout
}
