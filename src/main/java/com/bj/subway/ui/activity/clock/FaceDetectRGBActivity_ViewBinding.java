/*
 * Looks up six views of the face-detection screen inside a root view, stores them in the given
 * activity's fields, and clears them again on unbind. The constructor must run after the layout is
 * inflated, because each lookup is required and fails when its id is missing. unbind may be called
 * only once: a second call finds the target null and throws.
 */
package com.bj.subway.ui.activity.clock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.subway.R;

public class FaceDetectRGBActivity_ViewBinding<T extends FaceDetectRGBActivity> implements Unbinder {
    /**
     * Holds the activity whose fields were filled. unbind sets it to null, which is how a repeated
     * unbind is detected.
     */
    protected T target;

    @UiThread
    public FaceDetectRGBActivity_ViewBinding(T target, View view) {
        this.target = target;

        target.linearRecordFace = Utils.findRequiredViewAsType(view, R.id.linear_record_face, "field 'linearRecordFace'", LinearLayout.class);
        target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.frameBottom = Utils.findRequiredViewAsType(view, R.id.frame_bottom, "field 'frameBottom'", FrameLayout.class);
        target.btnCamrea = Utils.findRequiredViewAsType(view, R.id.btn_camrea, "field 'btnCamrea'", Button.class);
        target.tvCompareFace = Utils.findRequiredViewAsType(view, R.id.tv_compare_face, "field 'tvCompareFace'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the null check and the clearing below use one reference.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.linearRecordFace = null;
        target.title = null;
        target.toolbar = null;
        target.frameBottom = null;
        target.btnCamrea = null;
        target.tvCompareFace = null;

        this.target = null;
    }
}
