/*
 * Delivers results from the controller's background tasks to its listener and callback on this
 * handler's thread. The what field selects the event: 1 for a connection, 2 for a connect failure,
 * 5 and 6 for configuration success and failure, 7 for a disconnect. The handlers for 2 and 7
 * clear the controller's writing flag.
 */
package com.privilin.sdk.config;

import android.os.Handler;
import android.os.Message;

import com.privilin.sdk.locate.PriviLin;
import com.privilin.sdk.locate.PriviLinMultiIDs;

final class ConfigHandler extends Handler {
    private ConfigController controller;

    ConfigHandler(ConfigController controller) {
        this.controller = controller;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Messages arriving while the controller is disabled are dropped, including the superclass
        // call.
        if (controller.enabled) {
            switch (msg.what) {
                case 1:
                    // arg1 picks the session getter: 3 for the multi-ID group, 4 for a single
                    // beacon; any other arg1 does nothing.
                    if (msg.arg1 == 3) {
                        PriviLinMultiIDs devices = controller.session.getMultiBeacon();
                        controller.listener.connect(devices);
                        break;
                    } else if (msg.arg1 == 4) {
                        PriviLin device = controller.session.getBeacon();
                        controller.listener.connect(device);
                        break;
                    }
                    break;
                case 2: {
                    controller.writing = false;
                    ConfigError error = new ConfigError();
                    error = (ConfigError) msg.obj;
                    controller.listener.onError(error);
                    break;
                }
                case 5:
                    controller.callback.onSuccess();
                    break;
                case 6: {
                    ConfigError error = new ConfigError();
                    error = (ConfigError) msg.obj;
                    controller.callback.onError(error);
                    break;
                }
                case 7:
                    controller.writing = false;
                    controller.listener.disconnect();
                    break;
            }
            super.handleMessage(msg);
        }
    }
}
