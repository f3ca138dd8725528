/*
 * Stand-in for OkGo's cache modes (OkGo is not served by any registry): the app uses none.
 */
package com.lzy.okgo.cache;

public enum CacheMode {
    /**
     * OkGo also has modes that read its cache.
     */
    NO_CACHE
}
