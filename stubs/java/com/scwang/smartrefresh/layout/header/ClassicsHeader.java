/*
 * Stand-in for SmartRefreshLayout (not served by any registry), written from the app's calls:
 * the classic header, a line of text in the layout's primary colours.
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class ClassicsHeader extends TextView implements RefreshHeader {
    private SpinnerStyle spinnerStyle = SpinnerStyle.Translate;
    private boolean enableLastTime = true;

    public ClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // The text never changes; the library's header switches its text with the pull and refresh
        // state.
        setText("正在刷新...");
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
    }

    public ClassicsHeader setSpinnerStyle(SpinnerStyle style) {
        spinnerStyle = style;
        return this;
    }

    /**
     * Only stored: with this on, the library's header shows a line with the last update time.
     */
    public ClassicsHeader setEnableLastTime(boolean enabled) {
        enableLastTime = enabled;
        return this;
    }

    /** The first colour is the background, the second the text. */
    public ClassicsHeader setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            setTextColor(colors[1]);
        }
        return this;
    }

    @Override
    public View getView() {
        return this;
    }
}
