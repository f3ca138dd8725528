/*
 * Runnable that delivers one read reply to a FirmwareUpdater thread blocked on connectLock,
 * filling the updater's shared response fields before it wakes that thread.
 */
package com.privilin.sdk.config;

import java.nio.charset.StandardCharsets;

/**
 * Takes the value read for the updater's pending command (lastCommand, 0x73 for the device type
 * query): the reply goes to responseBuffer and the command becomes its read code (+100, 0xd7).
 * "failed" leaves both as they are. Either way it wakes the thread waiting on connectLock.
 */
final class ReadResultTask implements Runnable {
    private final FirmwareUpdater updater;
    private final String data;

    ReadResultTask(FirmwareUpdater updater, String data) {
        this.updater = updater;
        this.data = data;
    }

    @Override
    public void run() {
        // null and the literal "failed" are handled the same way: nothing is stored.
        if (data != null && !"failed".equals(data)) {
            updater.responseBuffer = data.getBytes(StandardCharsets.ISO_8859_1);
            updater.readOffset = updater.responseBuffer.length;
            // Only commands below 200 are shifted, so a command that is already a read code is not
            // shifted twice.
            if (updater.lastCommand >= 0 && updater.lastCommand < 200) {
                updater.lastCommand += 100;
            }
            // An empty reply skips handleResponseCode, which takes the first byte.
            if (updater.readOffset > 0) {
                updater.handleResponseCode(updater.responseBuffer[0]);
            }
        }
        synchronized (updater.connectLock) {
            updater.connectLock.notifyAll();
        }
    }
}
