package com.bj.subway;

import com.a.a.a;
import com.a.a.g;

/**
 * a(int, String) returns false for every level and tag.
 */
class LogFilter extends a {
    final MyApplication application;

    LogFilter(MyApplication application, g config) {
        super(config);
        this.application = application;
    }

    @Override
    public boolean a(int level, String tag) {
        return false;
    }
}
