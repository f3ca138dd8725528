/*
 * Maps each BluetoothLeService broadcast to a call on the BeaconConfigurator. Connection changes
 * and service discovery go to its static update and post methods, read results go to
 * postNotification, and write results go to a ConfigStateUpdater on a new thread. Nothing happens
 * unless the configurator's working flag is set.
 */
package com.privilin.sdk.config;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hands BluetoothLeService's broadcasts to a BeaconConfigurator while it works: connection and
 * service state, write acknowledgements, and each read value as the reply to its pending command.
 */
final class BluetoothEventReceiver extends BroadcastReceiver {
    private final BeaconConfigurator configurator;

    BluetoothEventReceiver(BeaconConfigurator configurator) {
        this.configurator = configurator;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts that arrive while the configurator is idle are dropped, not queued.
        if (!configurator.working) {
            return;
        }
        // ACTION_DATA_AVAILABLE is in the service's filter but has no branch here, so
        // notifications are ignored.
        String action = intent.getAction();
        if (BluetoothLeService.ACTION_GATT_CONNECTED.equals(action)) {
            BeaconConfigurator.updateConnectionState(configurator, true);
        } else if (BluetoothLeService.ACTION_GATT_DISCONNECTED.equals(action)) {
            BeaconConfigurator.updateConnectionState(configurator, false);
        } else if (BluetoothLeService.ACTION_GATT_SERVICES_DISCOVERED.equals(action)) {
            // The service is taken from the connection only after discovery succeeds, and before
            // the state is posted, so the configurator already has it when it learns the services
            // are ready.
            configurator.service = configurator.connection.getService();
            BeaconConfigurator.postServiceState(configurator, true);
        } else if (BluetoothLeService.ACTION_GATT_SERVICES_DISCOVERED_FAILED.equals(action)) {
            BeaconConfigurator.postServiceState(configurator, false);
        } else if (BluetoothLeService.ACTION_DATA_READ_SUCCESS.equals(action)) {
            BeaconConfigurator.postNotification(configurator, intent.getStringExtra(BluetoothLeService.EXTRA_DATA));
        } else if (BluetoothLeService.ACTION_DATA_READ_FAILED.equals(action)) {
            // A failed read is posted as a null reply, so the pending command still gets an
            // answer.
            BeaconConfigurator.postNotification(configurator, null);
        } else if (BluetoothLeService.ACTION_DATA_WRITE_SUCCESS.equals(action)) {
            // Write results are handled on their own thread so onReceive returns at once.
            new Thread(new ConfigStateUpdater(configurator, true)).start();
        } else if (BluetoothLeService.ACTION_DATA_WRITE_FAILED.equals(action)) {
            new Thread(new ConfigStateUpdater(configurator, false)).start();
        }
    }
}
