/*
 * Connects the controller's session to one beacon and posts the outcome to the controller's
 * handler. Success posts what 1 with arg1 4, which the handler turns into listener.connect with
 * the session's beacon; failure posts what 2 carrying a ConfigError.
 */
package com.privilin.sdk.config;

import android.os.Message;

import com.privilin.sdk.locate.PriviLin;

final class BeaconWriteTask implements Runnable {
    private ConfigController controller;
    private final PriviLin beacon;

    BeaconWriteTask(ConfigController controller, PriviLin beacon) {
        this.controller = controller;
        this.beacon = beacon;
    }

    @Override
    public final void run() {
        int result = controller.session.connect(beacon);
        if (result == 0) {
            controller.writing = true;
            Message msg = new Message();
            msg.what = 1;
            msg.arg1 = 4;
            // When the controller is disabled no message is posted, though writing has already
            // been updated.
            if (controller.enabled) {
                controller.handler.sendMessage(msg);
            }
        } else {
            controller.writing = false;
            Message msg = new Message();
            msg.what = 2;
            ConfigError err = new ConfigError();
            err.setCode(result);
            msg.obj = err;
            if (controller.enabled) {
                controller.handler.sendMessage(msg);
            }
        }
    }
}
