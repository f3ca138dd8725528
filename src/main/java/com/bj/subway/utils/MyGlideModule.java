/*
 * Glide options module that moves the disk cache to a "cache_glide" folder in the app's internal
 * cache directory, limited to 250 MiB (262,144,000 bytes); it registers no extra components.
 */
package com.bj.subway.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.module.GlideModule;

public class MyGlideModule implements GlideModule {
    public static final int DISK_CACHE_SIZE = 250 * 1024 * 1024;
    public static final String CACHE_NAME = "cache_glide";

    @Override
    public void registerComponents(Context context, Glide glide) {
    }

    @Override
    public void applyOptions(Context context, GlideBuilder glideBuilder) {
        glideBuilder.setDiskCache(new InternalCacheDiskCacheFactory(context, CACHE_NAME, DISK_CACHE_SIZE));
    }
}
