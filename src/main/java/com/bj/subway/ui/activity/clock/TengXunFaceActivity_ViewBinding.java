/*
 * ButterKnife view binding for FaceDetectRGBActivity. The constructor looks up six views by id
 * inside source and assigns them to the activity's fields; unbind sets those fields to null and
 * drops the target. The binding must exist before the listeners and callbacks in this package
 * touch btnCamrea, linearRecordFace or frameBottom. unbind may run only once.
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

public class TengXunFaceActivity_ViewBinding<T extends FaceDetectRGBActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as released.
   */
  protected T target;

  @UiThread
  public TengXunFaceActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing from source or the view is of another class; the quoted text
    // names the field in that message.
    target.linearRecordFace = Utils.findRequiredViewAsType(source, R.id.linear_record_face, "field 'linearRecordFace'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.frameBottom = Utils.findRequiredViewAsType(source, R.id.frame_bottom, "field 'frameBottom'", FrameLayout.class);
    target.btnCamrea = Utils.findRequiredViewAsType(source, R.id.btn_camrea, "field 'btnCamrea'", Button.class);
    target.tvCompareFace = Utils.findRequiredViewAsType(source, R.id.tv_compare_face, "field 'tvCompareFace'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one cleared target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the activity's view fields are null, so listeners that touch them must not run
    // later.
    target.linearRecordFace = null;
    target.title = null;
    target.toolbar = null;
    target.frameBottom = null;
    target.btnCamrea = null;
    target.tvCompareFace = null;

    this.target = null;
  }
}
