/*
 * Logger adapter that uses the given format strategy but lets nothing through, so Logger calls
 * routed to it print no output.
 */
package com.bj.subway;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.FormatStrategy;

/**
 * isLoggable(int, String) returns false for every level and tag.
 */
class LogFilter extends AndroidLogAdapter {
    final MyApplication application;

    LogFilter(MyApplication application, FormatStrategy config) {
        super(config);
        this.application = application;
    }

    @Override
    public boolean isLoggable(int level, String tag) {
        return false;
    }
}
