/*
 * Stand-in for PhotoView (not served by any registry), written from the app's calls: an image
 * view for a full-screen picture, shown whole and centred.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // No zooming or panning here, unlike the real PhotoView.
        setScaleType(ScaleType.FIT_CENTER);
    }
}
