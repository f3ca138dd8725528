/*
 * Starts a verified update of a string value on a beacon, marking the owning session busy while
 * the call runs.
 */
package com.privilin.sdk.config;

import com.privilin.sdk.locate.PriviLin;

final class BeaconSyncTask implements Runnable {
    private BeaconSession owner;
    private final PriviLin beacon;
    private final String value;

    BeaconSyncTask(BeaconSession owner, PriviLin beacon, String value) {
        this.owner = owner;
        this.beacon = beacon;
        this.value = value;
    }

    @Override
    public final void run() {
        owner.busy = true;
        // Register the callback with the writer before the write starts
        owner.writer.setListener(owner.callback);
        int result = owner.writer.startVerifiedUpdate(beacon, value);

        // Only a nonzero start result is reported here, with both long arguments zero; on success
        // this task reports nothing itself.
        if (result != 0) {
            owner.callback.onResult(0L, 0L, result, ConfigError.getErrorMessage(result));
        }

        owner.busy = false;
    }
}
