/*
 * Records whether a write was acknowledged on the configurator and wakes every thread waiting on
 * its writeLock so they can read the new writeAcked value.
 */
package com.privilin.sdk.config;

final class ConfigStateUpdater implements Runnable {
    private BeaconConfigurator owner;
    private final boolean enabled;

    ConfigStateUpdater(BeaconConfigurator owner, boolean enabled) {
        this.owner = owner;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        if (enabled) {
            owner.writeAcked = true;
        } else {
            owner.writeAcked = false;
        }
        // Wake up any thread waiting for the write acknowledgement
        synchronized (owner.writeLock) {
            owner.writeLock.notifyAll();
        }
    }
}
