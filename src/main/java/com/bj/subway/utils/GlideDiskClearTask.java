/*
 * Runnable that clears Glide's disk cache; clearGlideDiskCache runs it on a new thread when called
 * from the main thread.
 */
package com.bj.subway.utils;

import com.bj.subway.MyApplication;

class GlideDiskClearTask implements Runnable {

    final FileCacheUtils cacheUtils;

    GlideDiskClearTask(FileCacheUtils cacheUtils) {
        this.cacheUtils = cacheUtils;
    }

    @Override
    public void run() {
        com.bumptech.glide.Glide.get(MyApplication.getInstance()).clearDiskCache();
    }
}
