/*
 * Runnable that sets the configurator's shared ready flag from a discovery result, then wakes its
 * waiter.
 */
package com.privilin.sdk.config;

/**
 * Records whether the beacon's services were found and wakes the configurator's thread waiting to
 * connect.
 */
final class ServiceStateTask implements Runnable {
    private final BeaconConfigurator configurator;
    private final boolean discovered;

    ServiceStateTask(BeaconConfigurator configurator, boolean discovered) {
        this.configurator = configurator;
        this.discovered = discovered;
    }

    @Override
    public void run() {
        // Written before notifyAll, so the woken thread reads the new value, and false reaches it
        // too.
        configurator.ready = discovered;
        synchronized (configurator.waitLock) {
            configurator.waitLock.notifyAll();
        }
    }
}
