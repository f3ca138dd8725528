package com.privilin.sdk.config;

import com.privilin.sdk.locate.PriviLin;

final class BeaconStringOpTask implements Runnable {
    private BeaconSession owner;
    private final PriviLin beacon;
    private final String value;

    BeaconStringOpTask(BeaconSession owner, PriviLin beacon, String value) {
        this.owner = owner;
        this.beacon = beacon;
        this.value = value;
    }

    @Override
    public final void run() {
        owner.busy = true;
        int errorCode = owner.writer.startConfig(beacon, value);
        // The first two arguments are (true, false) on failure and (false, true) on success. Each
        // outcome also passes the code and its text from getErrorMessage.
        if (errorCode != 0) {
            owner.callback.onResult(true, false, errorCode, ConfigError.getErrorMessage(errorCode));
        } else {
            owner.callback.onResult(false, true, errorCode, ConfigError.getErrorMessage(errorCode));
        }
        owner.busy = false;
    }
}
