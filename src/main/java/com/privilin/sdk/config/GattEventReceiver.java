/*
 * Turns BluetoothLeService broadcasts into updater state while updater.running is true. That state
 * covers the connection flags, bleService once services are discovered, the latest reply bytes
 * with the UUID they came from, and wakeups of threads waiting on connectLock. Connection changes
 * and write and read results are each handed to a new thread (NotifyTask, WriteResultTask,
 * ReadResultTask) instead of being handled inside onReceive. Transfer outcomes from the notify
 * characteristic go straight to the listener.
 */
package com.privilin.sdk.config;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.io.UnsupportedEncodingException;

final class GattEventReceiver extends BroadcastReceiver {
    private FirmwareUpdater updater = null;
	
    GattEventReceiver(FirmwareUpdater updater) {
    	this.updater = updater;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // Broadcasts that arrive after disconnect has cleared running are dropped.
        if (updater.running) {
            final String action = intent.getAction();
            if ("ACTION_GATT_CONNECTED".equals(action)) {
            	updater.connected = true;
                (new Thread(new NotifyTask(updater, true))).start();
                Log.i("PriviLinOADProcess", "ble connected");
            } else if ("ACTION_GATT_DISCONNECTED".equals(action)) {
            	updater.connected = false;
            	(new Thread(new NotifyTask(updater, false))).start();
                Log.i("PriviLinOADProcess", "ble disconnected");
            } else if ("ACTION_GATT_SERVICES_DISCOVERED"
                    .equals(action)) {
                // Taking bleService here is what lets the updater's GATT calls run; the notify
                // releases connectDevice with servicesDiscovered true.
                updater.bleService = updater.serviceConnection.getService();
            	updater.servicesDiscovered = true;
                synchronized(updater.connectLock) {
                	updater.connectLock.notifyAll();
                }
                Log.i("PriviLinOADProcess", "ble displayserice");
            } else if ("ACTION_GATT_SERVICES_DISCOVERED_FAILED"
                    .equals(action)) {
            	// Waking the waiter on failure lets connectDevice return 10002 without waiting the
            	// full 15 s.
            	updater.servicesDiscovered = false;
                synchronized(updater.connectLock) {
                	updater.connectLock.notifyAll();
                }
                Log.i("PriviLinOADProcess", "ble displayserice failed");
            } else if ("ACTION_DATA_AVAILABLE"
                    .equals(action)) {
                final String extraData = intent.getStringExtra("EXTRA_DATA");
                Log.i("PriviLinOADProcess", "ble display data: " + extraData);
                try {
                	// ISO-8859-1 maps each character back to one byte. The whole buffer is
                	// replaced, so readers see only the latest reply.
                	updater.responseBuffer = extraData.getBytes("ISO-8859-1");
                	updater.responseUuid = intent.getStringExtra("EXTRA_UUID");
                    if ((updater.notifyCharacteristic != null)
                    		&& updater.notifyCharacteristic.getUuid().toString().equals(updater.responseUuid)
                    		&& (updater.listener != null)) {
                        // A single zero byte from the notify characteristic reports completion as
                        // onProgress, with the total as both arguments; any other reply, such as
                        // 01, reports 70010 with the offset reached.
                        if ((updater.responseBuffer.length == 1) && (updater.responseBuffer[0] == 0)) {
                            updater.listener.onProgress((updater.header.flags * 4), (updater.header.flags * 4));
                        } else {
                            int errorCode = 70010;
                            updater.listener.onResult((updater.header.flags * 4), updater.transferState.offset, errorCode, ConfigError.getErrorMessage(errorCode));
                        }
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else if ("ACTION_DATA_WRITE_SUCCESS".equals(action)) {
                Log.i("PriviLinOADProcess", "ble write data success");
                (new Thread(new WriteResultTask(updater, true))).start();
            } else if ("ACTION_DATA_WRITE_FAILED".equals(action)) {
                Log.i("PriviLinOADProcess", "ble write data failed");
                (new Thread(new WriteResultTask(updater, false))).start();
            } else if ("ACTION_DATA_READ_SUCCESS".equals(action)) {
                final String extraData = intent.getStringExtra("EXTRA_DATA");
                (new Thread(new ReadResultTask(updater, extraData))).start();
                Log.i("PriviLinOADProcess", "ble read data success");
            } else if ("ACTION_DATA_READ_FAILED".equals(action)) {
            	(new Thread(new ReadResultTask(updater, "failed"))).start();
                Log.i("PriviLinOADProcess", "ble read data failed");
            }
        }
    }

}
