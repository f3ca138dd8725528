/*
 * Sends image requests to Glide through one lazily created shared instance. Each overload starts
 * the request with the given context, loads a URL, file or resource id, and puts the result into
 * the ImageView. The versions with two extra ints show the placeholder while loading and the error
 * image when the load fails.
 */
package com.bj.subway.utils.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Loads images into ImageViews through Glide, with a placeholder and an error image.
 */
public class ImageLoader {

    private static ImageLoader instance;

    private ImageLoader() {
    }

    /**
     * synchronized so that two threads calling at once cannot each create an instance.
     */
    public static synchronized ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    /**
     * With no placeholder or error image, nothing is set on the view while it loads or after it
     * fails.
     */
    public void loadImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    public void loadImage(Context context, ImageView imageView, String url, int placeholderRes, int errorRes) {
        Glide.with(context).load(url).placeholder(placeholderRes).error(errorRes).into(imageView);
    }

    public void loadImage(Context context, ImageView imageView, File file, int placeholderRes, int errorRes) {
        Glide.with(context).load(file).placeholder(placeholderRes).error(errorRes).into(imageView);
    }

    public void loadImage(Context context, ImageView imageView, int resId, int placeholderRes, int errorRes) {
        Glide.with(context).load(resId).placeholder(placeholderRes).error(errorRes).into(imageView);
    }
}
