/*
 * Writes the current time as HH:mm:ss into the clock and sign time labels, then sends empty
 * message 0 to the fragment's uiHandler. The two clock labels are written only when their views
 * exist.
 */
package com.bj.subway.ui.fragment.maintab;

import android.text.format.DateFormat;

/**
 * 时间刷新
 */
class ClockTimeTicker implements Runnable {

    final ClockFragment fragment;

    ClockTimeTicker(ClockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {

        // Formatted once, so all four labels show the same second.
        CharSequence format = DateFormat.format("HH:mm:ss", System.currentTimeMillis());

        if (fragment.tvClockShangTime != null) {
            fragment. tvClockShangTime.setText(format);
        }
        if (fragment.tvClockTimeXia != null) {
            fragment.tvClockTimeXia.setText(format);
        }
        fragment.tvSignTimeShang.setText(format);
        fragment.tvSignTimeXia.setText(format);

        fragment.uiHandler.sendEmptyMessage(0);
    }
}
