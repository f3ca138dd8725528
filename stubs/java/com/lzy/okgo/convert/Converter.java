/*
 * Stand-in for OkGo's response converter (OkGo is not served by any registry): turns the raw
 * OkHttp response into the callback's result type, on the worker thread.
 */
package com.lzy.okgo.convert;

public interface Converter<T> {

    T convertResponse(okhttp3.Response response) throws Throwable;
}
