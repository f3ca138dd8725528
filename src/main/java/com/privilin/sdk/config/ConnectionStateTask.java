/*
 * Runnable that carries one connection-state change into a BeaconConfigurator; only a loss does
 * anything.
 */
package com.privilin.sdk.config;

import android.os.Message;

/**
 * On a lost connection, wakes the configurator's waiting thread and posts what 7 (disconnect) to
 * its handler. A new connection needs nothing: the configurator waits for its services.
 */
final class ConnectionStateTask implements Runnable {
    private final BeaconConfigurator configurator;
    private final boolean connected;

    ConnectionStateTask(BeaconConfigurator configurator, boolean connected) {
        this.configurator = configurator;
        this.connected = connected;
    }

    @Override
    public void run() {
        if (!connected) {
            // Woken first, so a thread blocked in the middle of a command stops waiting on a link
            // that is gone.
            synchronized (configurator.waitLock) {
                configurator.waitLock.notifyAll();
            }
            Message msg = new Message();
            msg.what = 7;
            // With no handler set, the message is simply dropped.
            if (configurator.handler != null) {
                configurator.handler.sendMessage(msg);
            }
        }
    }
}
