/*
 * Runnable that hands one read result back to a BeaconConfigurator thread blocked on its waitLock,
 * updating the configurator's shared opcode and reply fields before it wakes that thread.
 */
package com.privilin.sdk.config;

import java.nio.charset.StandardCharsets;

/**
 * Takes the value read for the configurator's pending command and wakes the thread waiting on
 * waitLock. Reading the write characteristic (101) gives the beacon's status byte as the new
 * currentOpCode; reading any other (102..112) answers with its read code (202..212). A failed read
 * (null) only wakes the waiting thread.
 */
final class ConfigReplyTask implements Runnable {
    private final BeaconConfigurator configurator;
    private final String message;

    ConfigReplyTask(BeaconConfigurator configurator, String message) {
        this.configurator = configurator;
        this.message = message;
    }

    @Override
    public void run() {
        if (message != null) {
            // ISO-8859-1 maps each char 0..255 to one byte, so the string's chars come back as the
            // raw bytes.
            byte[] reply = message.getBytes(StandardCharsets.ISO_8859_1);
            if (configurator.currentOpCode == 101) {
                // & 0xFF reads the status as unsigned: for example, byte -1 becomes 255.
                configurator.currentOpCode = reply.length > 0 ? reply[0] & 0xFF : -1;
            } else if (configurator.currentOpCode > 100 && configurator.currentOpCode < 200) {
                configurator.currentOpCode += 100;
            }
            // Set before notifyAll, so the woken thread finds the reply in place.
            configurator.replyBuffer = reply;
            configurator.replyOffset = reply.length;
        }
        synchronized (configurator.waitLock) {
            configurator.waitLock.notifyAll();
        }
    }
}
