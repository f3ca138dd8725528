/*
 * OkHttp interceptor that moves each outgoing request to one fixed server. It replaces the scheme,
 * host and port, while the path, query, method, headers and body stay as the request built them.
 */
package com.bj.subway;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sends every request to the server given by the subway.server system property (its scheme, host
 * and port), keeping the request's path and query.
 */
class ServerRedirect implements Interceptor {
    final HttpUrl server;

    ServerRedirect(String server) {
        this.server = HttpUrl.parse(server);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The port is copied as well, so a server on a non-default port such as 8080 is reached
        // there rather than on the request's own port.
        HttpUrl url = chain.request().url().newBuilder()
                .scheme(server.scheme()).host(server.host()).port(server.port()).build();
        return chain.proceed(chain.request().newBuilder().url(url).build());
    }
}
