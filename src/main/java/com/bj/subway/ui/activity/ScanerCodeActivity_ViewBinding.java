/*
 * Binds ScanerCodeActivity's title, toolbar, divider, camera preview surface, crop area, container
 * and scan-line image from an inflated source view, and clears them again. The constructor must
 * run on the UI thread after the layout exists. unbind may run only once, because it nulls target
 * and a second call throws IllegalStateException.
 */
package com.bj.subway.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.subway.R;

public class ScanerCodeActivity_ViewBinding<T extends ScanerCodeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ScanerCodeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of the wrong class makes Utils throw, and
    // the quoted field name appears in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // line is bound as a plain View, so any view type under that id is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.capture_preview, "field 'surfaceView'", SurfaceView.class);
    target.mCropLayout = Utils.findRequiredViewAsType(source, R.id.capture_crop_layout, "field 'mCropLayout'", RelativeLayout.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.capture_containter, "field 'mContainer'", RelativeLayout.class);
    target.mQrLineView = Utils.findRequiredViewAsType(source, R.id.capture_scan_line, "field 'mQrLineView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.toolbar = null;
    target.line = null;
    target.surfaceView = null;
    target.mCropLayout = null;
    target.mContainer = null;
    target.mQrLineView = null;

    // Clearing target last is what the null check above uses to detect a repeated unbind.
    this.target = null;
  }
}
