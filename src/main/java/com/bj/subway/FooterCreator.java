package com.bj.subway;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import com.scwang.smartrefresh.layout.a.a;
import com.scwang.smartrefresh.layout.a.d;
import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

/**
 * Default refresh footer for every SmartRefreshLayout. The three flags are set on each layout that
 * gets this default, so a layout given its own footer keeps its own settings.
 */
class FooterCreator implements a {
    final MyApplication application;

    FooterCreator(MyApplication application) {
        this.application = application;
    }

    @NonNull
    @Override
    public d a(Context context, h layout) {
        layout.r(true);
        layout.s(false);
        layout.w(true);
        ClassicsFooter footer = new ClassicsFooter(context);

        // Same two colours and spinner style as HeaderCreator, so header and footer match.
        int colorF5F5F5 = ContextCompat.getColor(context, R.color.color_f5f5f5);
        int color323232 = ContextCompat.getColor(context, R.color.color_323232);
        footer.setPrimaryColors(
                colorF5F5F5,
                color323232);
        footer.a(SpinnerStyle.Translate);
        return footer;

    }
}
