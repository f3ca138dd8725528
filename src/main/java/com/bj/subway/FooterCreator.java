/*
 * Builds the default load-more footer for every SmartRefreshLayout: it sets the layout's load-more
 * behaviour, then returns a ClassicsFooter coloured from the app palette that slides with the
 * content.
 */
package com.bj.subway;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

class FooterCreator implements DefaultRefreshFooterCreater {
    final MyApplication application;

    FooterCreator(MyApplication application) {
        this.application = application;
    }

    @NonNull
    @Override
    public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        // Load-more may fire even when the list does not fill the screen, but never automatically
        // on reaching the bottom; after loading finishes the footer keeps following the content.
        layout.setEnableLoadmoreWhenContentNotFull(true);
        layout.setEnableAutoLoadmore(false);
        layout.setEnableFooterFollowWhenLoadFinished(true);
        ClassicsFooter footer = new ClassicsFooter(context);

        int colorF5F5F5 = ContextCompat.getColor(context, R.color.color_f5f5f5);
        int color323232 = ContextCompat.getColor(context, R.color.color_323232);
        // The first colour is used as the background and the second as the accent, the same pair
        // HeaderCreator uses, so header and footer match.
        footer.setPrimaryColors(
                colorF5F5F5,
                color323232);
        footer.setSpinnerStyle(SpinnerStyle.Translate);
        return footer;

    }
}
