/*
 * Runs one startUpdate write of a string to a beacon through the owning session's writer and
 * reports the result through the session callback, holding the session's busy flag true while it
 * runs.
 */
package com.privilin.sdk.config;

import com.privilin.sdk.locate.PriviLin;

final class BeaconStringAltTask implements Runnable {
    private BeaconSession owner;
    private final PriviLin beacon;
    private final String value;

    BeaconStringAltTask(BeaconSession owner, PriviLin beacon, String value) {
        this.owner = owner;
        this.beacon = beacon;
        this.value = value;
    }

    @Override
    public final void run() {
        owner.busy = true;
        int errorCode = owner.writer.startUpdate(beacon, value);
        // Zero means success: the callback gets (true, true), any other code (false, false), each
        // with the code and its message.
        if (errorCode != 0) {
            owner.callback.onResult(false, false, errorCode, ConfigError.getErrorMessage(errorCode));
        } else {
            owner.callback.onResult(true, true, errorCode, ConfigError.getErrorMessage(errorCode));
        }
        owner.busy = false;
    }
}
