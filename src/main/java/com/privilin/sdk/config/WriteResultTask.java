/*
 * Runnable that passes one write acknowledgment to a FirmwareUpdater.
 */
package com.privilin.sdk.config;

/**
 * Records whether the updater's write was acknowledged and wakes the thread waiting on writeLock.
 */
final class WriteResultTask implements Runnable {
    private final FirmwareUpdater updater;
    private final boolean success;

    WriteResultTask(FirmwareUpdater updater, boolean success) {
        this.updater = updater;
        this.success = success;
    }

    @Override
    public void run() {
        // Both the flag and handleWriteResult are done before notifyAll, so the thread woken on
        // writeLock sees both.
        updater.writeAcked = success;
        updater.handleWriteResult(success);
        synchronized (updater.writeLock) {
            updater.writeLock.notifyAll();
        }
    }
}
