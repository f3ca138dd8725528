/*
 * Applies a single configuration through the controller's session and reports to the controller's
 * handler: what 5 for success, or what 6 carrying a ConfigError with the nonzero result code.
 */
package com.privilin.sdk.config;

import android.os.Message;

final class ConfigWriteTask implements Runnable {
    private ConfigController controller;
    private final PriviLinConfig config;

    ConfigWriteTask(ConfigController controller, PriviLinConfig config) {
        this.controller = controller;
        this.config = config;
    }

    @Override
    public final void run() {
        int result = controller.session.applyConfig(config);
        // Zero is the only success value; every other code reaches the callback's onError.
        if (result == 0) {
            Message msg = new Message();
            msg.what = 5;
            controller.handler.sendMessage(msg);
        } else {
            Message msg = new Message();
            msg.what = 6;
            ConfigError err = new ConfigError();
            err.setCode(result);
            msg.obj = err;
            controller.handler.sendMessage(msg);
        }
    }
}
