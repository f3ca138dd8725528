/*
 * Builds the default pull-to-refresh header for every SmartRefreshLayout: a ClassicsHeader that
 * translates with the content, shows no last-refresh time, and uses the same two colours as the
 * footer.
 */
package com.bj.subway;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

class HeaderCreator implements DefaultRefreshHeaderCreater {
    final MyApplication application;

    HeaderCreator(MyApplication application) {
        this.application = application;
    }

    @NonNull
    @Override
    public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        // A drag rate of 1 moves the header one pixel for each pixel the finger drags.
        layout.setDragRate(1f);
        ClassicsHeader header=new ClassicsHeader(context).setSpinnerStyle(SpinnerStyle.Translate);
        header.setEnableLastTime(false);
        int colorF5F5F5 = ContextCompat.getColor(context, R.color.color_f5f5f5);
        int color323232 = ContextCompat.getColor(context, R.color.color_323232);
        header.setPrimaryColors(
                colorF5F5F5,
                color323232);
        return header;//指定为经典Header
    }
}
