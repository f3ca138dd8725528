package com.bj.subway.http.log;

import okhttp3.internal.platform.Platform;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Every log line goes to OkHttp's platform logger at INFO level.
 */
final class HttpLogger implements HttpLoggingInterceptor.Logger {

    @Override
    public void log(String message) {
        Platform.get().log(Platform.INFO, message, null);
    }
}
