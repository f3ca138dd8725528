/*
 * Owns at most one BluetoothGatt at a time and turns its callbacks into broadcasts limited to this
 * app. connect opens the connection, and the callback starts service discovery as soon as the
 * device connects. Reads, writes and notifications come back as ACTION_* intents, which any
 * receiver registered with makeGattUpdateIntentFilter can pick up. Clients bind to the service and
 * get the instance through LocalBinder, and unbinding closes the connection. Reads and writes
 * return false when no connection is open; otherwise their results arrive later as broadcasts,
 * never as return values.
 */
package com.privilin.sdk.config;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * The bound service that holds the GATT connection to one beacon and broadcasts what happens on
 * it: the ACTION_* intents below, with the characteristic's value in EXTRA_DATA (bytes as an
 * ISO-8859-1 string) and its UUID in EXTRA_UUID.
 */
public class BluetoothLeService extends Service {
    static final String ACTION_GATT_CONNECTED = "ACTION_GATT_CONNECTED";
    static final String ACTION_GATT_DISCONNECTED = "ACTION_GATT_DISCONNECTED";
    static final String ACTION_GATT_SERVICES_DISCOVERED = "ACTION_GATT_SERVICES_DISCOVERED";
    static final String ACTION_GATT_SERVICES_DISCOVERED_FAILED = "ACTION_GATT_SERVICES_DISCOVERED_FAILED";
    static final String ACTION_DATA_AVAILABLE = "ACTION_DATA_AVAILABLE";
    static final String ACTION_DATA_WRITE_SUCCESS = "ACTION_DATA_WRITE_SUCCESS";
    static final String ACTION_DATA_WRITE_FAILED = "ACTION_DATA_WRITE_FAILED";
    static final String ACTION_DATA_READ_SUCCESS = "ACTION_DATA_READ_SUCCESS";
    static final String ACTION_DATA_READ_FAILED = "ACTION_DATA_READ_FAILED";
    static final String EXTRA_DATA = "EXTRA_DATA";
    static final String EXTRA_UUID = "EXTRA_UUID";

    /**
     * setCharacteristicNotification looks this descriptor up on the characteristic and writes it,
     * so notifications are switched on the remote side as well.
     */
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final IBinder binder = new LocalBinder();
    private BluetoothGatt bluetoothGatt;

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // Discovery starts as soon as the device connects. The status argument is not checked,
            // so only newState decides which broadcast goes out.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                broadcastUpdate(ACTION_GATT_CONNECTED);
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                broadcastUpdate(ACTION_GATT_DISCONNECTED);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            broadcastUpdate(status == BluetoothGatt.GATT_SUCCESS
                    ? ACTION_GATT_SERVICES_DISCOVERED : ACTION_GATT_SERVICES_DISCOVERED_FAILED);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic,
                                         int status) {
            // The older overload forwards the characteristic's stored value, so both overloads
            // reach the same broadcast code.
            onCharacteristicRead(gatt, characteristic, characteristic.getValue(), status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic,
                                         byte[] value, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // A successful read carries the value and the UUID; a failed one sends only the
                // action, with no extras.
                broadcastUpdate(ACTION_DATA_READ_SUCCESS, characteristic, value);
            } else {
                broadcastUpdate(ACTION_DATA_READ_FAILED);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic,
                                          int status) {
            broadcastUpdate(status == BluetoothGatt.GATT_SUCCESS
                    ? ACTION_DATA_WRITE_SUCCESS : ACTION_DATA_WRITE_FAILED);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // Notifications use ACTION_DATA_AVAILABLE with the same extras as a read.
            broadcastUpdate(ACTION_DATA_AVAILABLE, characteristic, characteristic.getValue());
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic,
                                            byte[] value) {
            broadcastUpdate(ACTION_DATA_AVAILABLE, characteristic, value);
        }
    };

    /** The binder a bound client gets: it hands out the service itself. */
    public class LocalBinder extends Binder {
        BluetoothLeService getService() {
            return BluetoothLeService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // The connection is tied to the bind. Once the last client unbinds, the GATT is closed and
        // the next connect starts over.
        close();
        return super.onUnbind(intent);
    }

    public static IntentFilter makeGattUpdateIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_GATT_CONNECTED);
        filter.addAction(ACTION_GATT_DISCONNECTED);
        filter.addAction(ACTION_GATT_SERVICES_DISCOVERED);
        filter.addAction(ACTION_GATT_SERVICES_DISCOVERED_FAILED);
        filter.addAction(ACTION_DATA_AVAILABLE);
        filter.addAction(ACTION_DATA_WRITE_SUCCESS);
        filter.addAction(ACTION_DATA_WRITE_FAILED);
        filter.addAction(ACTION_DATA_READ_SUCCESS);
        filter.addAction(ACTION_DATA_READ_FAILED);
        return filter;
    }

    /** Starts connecting to the beacon at this address; false when there is no Bluetooth. */
    public boolean connect(String address) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || address == null) {
            return false;
        }
        // Any earlier connection is closed first, so calling connect again replaces the old GATT
        // instead of keeping two open.
        close();
        BluetoothDevice device = adapter.getRemoteDevice(address);
        // With autoConnect false this is a direct connection attempt. The outcome comes through
        // onConnectionStateChange; the return only tells whether a GATT object was made.
        bluetoothGatt = device.connectGatt(this, false, gattCallback);
        return bluetoothGatt != null;
    }

    public void disconnect() {
        if (bluetoothGatt != null) {
            // disconnect keeps the GATT object, so ACTION_GATT_DISCONNECTED still arrives. close,
            // used by connect and onUnbind, releases the object and drops the reference.
            bluetoothGatt.disconnect();
        }
    }

    private void close() {
        if (bluetoothGatt != null) {
            bluetoothGatt.close();
            bluetoothGatt = null;
        }
    }

    public BluetoothGatt getBluetoothGatt() {
        return bluetoothGatt;
    }

    public boolean readCharacteristic(BluetoothGattCharacteristic characteristic) {
        return bluetoothGatt != null && bluetoothGatt.readCharacteristic(characteristic);
    }

    public boolean writeCharacteristic(BluetoothGattCharacteristic characteristic) {
        return bluetoothGatt != null && bluetoothGatt.writeCharacteristic(characteristic);
    }

    /** Turns notifications of this characteristic on or off; 0, or 20008 when it fails. */
    public int setCharacteristicNotification(BluetoothGattCharacteristic characteristic, boolean enabled) {
        // If the local switch fails, the method returns early and nothing is written to the
        // device.
        if (bluetoothGatt == null || !bluetoothGatt.setCharacteristicNotification(characteristic, enabled)) {
            return 20008;
        }
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CONFIG);
        // A characteristic without that descriptor is switched only locally and still returns 0.
        // The descriptor write's own result is neither checked nor broadcast.
        if (descriptor != null) {
            descriptor.setValue(enabled ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                    : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
            bluetoothGatt.writeDescriptor(descriptor);
        }
        return 0;
    }

    private void broadcastUpdate(String action) {
        // setPackage limits delivery to receivers in this app.
        sendBroadcast(new Intent(action).setPackage(getPackageName()));
    }

    private void broadcastUpdate(String action, BluetoothGattCharacteristic characteristic, byte[] value) {
        Intent intent = new Intent(action).setPackage(getPackageName());
        // ISO-8859-1 maps each byte to one char, so receivers get the exact bytes back with
        // getBytes(ISO_8859_1). For example, bytes 0x01 and 0xFF become a 2-char string with codes
        // 1 and 255. A null value gives an empty string.
        intent.putExtra(EXTRA_DATA, new String(value == null ? new byte[0] : value, StandardCharsets.ISO_8859_1));
        intent.putExtra(EXTRA_UUID, characteristic.getUuid().toString());
        sendBroadcast(intent);
    }
}
