/*
 * Swaps the image of an ImageView to match its enabled state. Both resource setters and setEnabled
 * end in updateImage, so the two ids and the enabled flag can be set in any order and the last
 * call shows the matching image.
 */
package com.bj.subway.widget.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A month arrow of the calendars: shows one image while enabled and another while disabled.
 */
public class DirectionButton extends ImageView {
    private int enableResid;
    private int disEnableResid;

    public DirectionButton(Context context) {
        super(context);
    }

    public DirectionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableResid(int resid) {
        enableResid = resid;
        updateImage();
    }

    public void setDisEnableResid(int resid) {
        disEnableResid = resid;
        updateImage();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        updateImage();
    }

    private void updateImage() {
        int resid = isEnabled() ? enableResid : disEnableResid;
        // A resource id of 0 means that image was never set, so the current image stays as it is
        // instead of being cleared.
        if (resid != 0) {
            setImageResource(resid);
        }
    }
}
