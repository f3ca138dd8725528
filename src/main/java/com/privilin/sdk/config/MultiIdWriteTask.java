/*
 * Connects the controller's session to a group of beacons and reports through the controller's
 * handler. Success sets writing and posts what 1 with arg1 3, which the handler answers with
 * listener.connect on the session's multi-ID result; failure clears writing and posts what 2 with
 * a ConfigError.
 */
package com.privilin.sdk.config;

import android.os.Message;

import com.privilin.sdk.locate.PriviLinMultiIDs;

final class MultiIdWriteTask implements Runnable {
    private ConfigController controller;
    private final PriviLinMultiIDs multiIds;

    MultiIdWriteTask(ConfigController controller, PriviLinMultiIDs multiIds) {
        this.controller = controller;
        this.multiIds = multiIds;
    }

    @Override
    public final void run() {
        int result = controller.session.connectMulti(multiIds);
        if (result == 0) {
            controller.writing = true;
            Message msg = new Message();
            msg.what = 1;
            msg.arg1 = 3;
            // Posting is skipped when the controller is disabled, but writing is still set.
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
