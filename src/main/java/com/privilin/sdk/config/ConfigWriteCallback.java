/*
 * Result of one configuration write: either success or a ConfigError.
 */
package com.privilin.sdk.config;

/**
 * Told on the main looper whether a configuration written by a ConfigController went through.
 */
public interface ConfigWriteCallback {

    void onSuccess();

    void onError(ConfigError error);
}
