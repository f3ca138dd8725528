/*
 * Interface through which a ConfigController reports connection results: one connect overload per
 * beacon kind, then an error or a lost link.
 */
package com.privilin.sdk.config;

import com.privilin.sdk.locate.PriviLin;
import com.privilin.sdk.locate.PriviLinMultiIDs;

/**
 * Told on the main looper how a ConfigController's connection goes: connected (with the beacon as
 * read from the device), failed, or lost.
 */
public interface ConfigConnectionListener {

    void connect(PriviLin beacon);

    void connect(PriviLinMultiIDs beacon);

    void onError(ConfigError error);

    void disconnect();
}
