/*
 * Glide target for one preview page. The base image-view target handles the loaded drawable first;
 * then the page's progress bar is hidden. On success the drawable is also shown in the PhotoView,
 * and on failure a separate ImageView is made visible.
 */
package com.bj.subway.ui.activity.clock;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.github.chrisbanes.photoview.PhotoView;

class ImageSelectPreviewTarget extends com.bumptech.glide.request.target.GlideDrawableImageViewTarget {
   final ImageSelectPreviewActivity.PreviewPagerAdapter pagerAdapter;
   final ProgressBar progressBar;
   final PhotoView photoView;
   final ImageView imageView;

       ImageSelectPreviewTarget(ImageSelectPreviewActivity.PreviewPagerAdapter pagerAdapter, ImageView view, ProgressBar progressBar, PhotoView photoView, ImageView imageView) {
              super(view);
              this.pagerAdapter = pagerAdapter;
              this.progressBar = progressBar;
              this.photoView = photoView;
              this.imageView = imageView;
          }

   @Override
   public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> animation) {
              // The base call is kept so the wrapped view still gets the drawable; the same
              // drawable is then also handed to photoView.
              super.onResourceReady(resource, animation);
              this.progressBar.setVisibility(View.GONE);
              this.photoView.setImageDrawable(resource);
          }

   @Override
   public void onLoadFailed(Exception exception, Drawable errorDrawable) {
              // The progress bar is hidden after both a failed and a successful load, so it stops
              // showing once the request ends either way.
              super.onLoadFailed(exception, errorDrawable);
              this.progressBar.setVisibility(View.GONE);
              this.imageView.setVisibility(View.VISIBLE);
          }
}
