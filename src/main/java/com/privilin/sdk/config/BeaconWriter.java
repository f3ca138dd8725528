/*
 * Binds a BluetoothLeService and, as soon as the bind completes, starts the GATT connection to the
 * stored address. getService hands that service to callers afterwards.
 */
package com.privilin.sdk.config;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * The connection to BluetoothLeService for one beacon: once the service is bound it connects to
 * the beacon's address.
 */
final class BeaconWriter implements ServiceConnection {
    private BluetoothLeService service;
    private final String address;

    BeaconWriter(BluetoothLeService service, String address) {
        this.service = service;
        this.address = address;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // The cast works only for an in-process bind, where the binder is the service's own
        // LocalBinder.
        service = ((BluetoothLeService.LocalBinder) binder).getService();
        service.connect(address);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // After the service goes away, getService returns null until it binds again.
        service = null;
    }

    BluetoothLeService getService() {
        return service;
    }
}
