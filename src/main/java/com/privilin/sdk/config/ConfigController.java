/*
 * Starts each connect and write job as a task on a fresh thread, and those tasks share this
 * object's session, handler, callback and flags. Writing depends on the writing flag: writeConfig
 * refuses while it is false, and in this class only disconnect changes it. The callback lives in
 * one field, so a write started before the previous one ends replaces that one's callback.
 */
package com.privilin.sdk.config;

import android.content.Context;

import com.privilin.sdk.locate.PriviLin;
import com.privilin.sdk.locate.PriviLinMultiIDs;

/**
 * The asynchronous front of BeaconConfigurator: each job runs on its own thread and its result
 * reaches the listener or the callback on the main looper. Create it on the main thread.
 */
public class ConfigController {
    final BeaconConfigurator session;
    final ConfigHandler handler;
    final ConfigConnectionListener listener;
    ConfigWriteCallback callback;
    /**
     * volatile because task threads and the caller's thread both use it; nothing here sets it
     * true, so writeConfig returns false until other code raises it.
     */
    volatile boolean writing;
    volatile boolean enabled = true;

    public ConfigController(Context context, ConfigConnectionListener listener) {
        this.listener = listener;
        // Built before the session, because the session is handed it at construction.
        handler = new ConfigHandler(this);
        session = new BeaconConfigurator(context, handler);
    }

    public void connect(PriviLin beacon) {
        new Thread(new BeaconWriteTask(this, beacon)).start();
    }

    public void connect(PriviLinMultiIDs beacon) {
        new Thread(new MultiIdWriteTask(this, beacon)).start();
    }

    /** Writes the configuration to the connected beacon; false when none is connected. */
    public boolean writeConfig(PriviLinConfig config, ConfigWriteCallback callback) {
        if (!writing) {
            return false;
        }
        this.callback = callback;
        new Thread(new ConfigWriteTask(this, config)).start();
        return true;
    }

    /** Writes the configuration to the connected multi-ID beacon; false when none is connected. */
    public boolean writeConfig(PriviLinConfigMultiIDs config, ConfigWriteCallback callback) {
        if (!writing) {
            return false;
        }
        this.callback = callback;
        new Thread(new ConfigMultiIdsWriteTask(this, config)).start();
        return true;
    }

    public void disconnect() {
        writing = false;
        session.disconnect();
    }

    /** Disconnects and tells the listener and callback nothing more. */
    public void close() {
        // Cleared before disconnect, so anything the disconnect sets off already finds it false.
        enabled = false;
        disconnect();
    }
}
