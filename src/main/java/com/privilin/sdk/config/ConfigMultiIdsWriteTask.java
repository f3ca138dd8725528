/*
 * Applies a multi-ID configuration through the controller's session and posts the outcome to the
 * controller's handler, which turns it into a callback onSuccess or onError call.
 */
package com.privilin.sdk.config;

import android.os.Message;

final class ConfigMultiIdsWriteTask implements Runnable {
    private ConfigController controller;
    private final PriviLinConfigMultiIDs configMultiIds;

    ConfigMultiIdsWriteTask(ConfigController controller, PriviLinConfigMultiIDs configMultiIds) {
        this.controller = controller;
        this.configMultiIds = configMultiIds;
    }

    @Override
    public final void run() {
        int result = controller.session.applyMultiConfig(configMultiIds);
        // Unlike the connect tasks, these messages are sent even when the controller is disabled;
        // the handler then drops them.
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
