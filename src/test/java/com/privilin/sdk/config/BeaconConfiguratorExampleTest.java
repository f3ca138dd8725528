/*
 * Runs BeaconConfigurator's connect, applyConfig and disconnect against a beacon built on
 * Robolectric's Bluetooth GATT shadows. BluetoothLeService is set up and its binder is registered,
 * so the configurator's service binding is answered. standInBeacon installs a connection
 * interceptor on the device: it supplies the beacon's GATT service and wraps the app's GATT
 * callback so that every characteristic write is recorded. connect and applyConfig block, so they
 * run on a worker thread while await idles the main looper that delivers the GATT events. Finally
 * the second recorded command is decoded.
 */
package com.privilin.sdk.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.privilin.sdk.locate.PriviLin;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothGatt;

/**
 * The configuration job as an app runs it: connect to a beacon, write a configuration, disconnect.
 * The beacon is a stand-in on Robolectric's Bluetooth GATT shadows.
 */
@RunWith(RobolectricTestRunner.class)
public class BeaconConfiguratorExampleTest {
    /**
     * The same address is used for getRemoteDevice and for PriviLin, so the interceptor applies to
     * the device the configurator connects to.
     */
    private static final String MAC = "19:18:FC:00:00:01";

    @Test
    public void connectsAndWritesMajorAndMinor() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Robolectric does not start a service on bindService. This maps the component to the
        // binder of a service created by setupService.
        shadowOf(activity.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(activity, BluetoothLeService.class),
                Robolectric.setupService(BluetoothLeService.class).onBind(new Intent()));
        List<byte[]> written = standInBeacon(MAC);

        // Both calls block until the beacon answers: run them off the main thread.
        BeaconConfigurator configurator = new BeaconConfigurator(activity, new Handler(Looper.getMainLooper()));
        ExecutorService worker = Executors.newSingleThreadExecutor();
        // connect returns 0 on success. Hardware version 2 is read from byte 2 of the ID
        // characteristic.
        assertEquals(0, await(worker.submit(() -> configurator.connect(new PriviLin(MAC)))));
        assertEquals(2, configurator.getBeacon().getHardwareVersion());

        PriviLinConfig config = new PriviLinConfig();
        config.setMajor(1001);
        config.setMinor(7);
        assertEquals(0, await(worker.submit(() -> configurator.applyConfig(config))));
        configurator.disconnect();
        worker.shutdown();

        // The UUID command, then the iBeacon command with major 0x03E9 and minor 0x0007.
        assertEquals(2, written.size());
        byte[] command = written.get(1);
        // Byte 3 holds the command code 0x14. Major and minor follow big-endian: 1001 = 0x03E9
        // gives bytes 0x03 0xE9, and 7 gives 0x00 0x07.
        assertEquals(0x14, command[3]);
        assertEquals(1001, ((command[4] & 0xFF) << 8) | (command[5] & 0xFF));
        assertEquals(7, ((command[6] & 0xFF) << 8) | (command[7] & 0xFF));
    }

    /** Idles the main looper, where the GATT events arrive, until the job is done. */
    private static int await(Future<Integer> job) throws Exception {
        // Without idling, the GATT callbacks posted to the main looper would never run and the
        // worker would block until the 30-second deadline.
        long deadline = System.currentTimeMillis() + 30000;
        while (!job.isDone() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue("the job did not finish", job.isDone());
        // The job is done by now, so get returns at once. An exception from the job is rethrown
        // wrapped in an ExecutionException.
        return job.get(1, TimeUnit.SECONDS);
    }

    /**
     * The beacon: service 0xFFF0 whose status characteristic reads 31 (ready) and, after each
     * command written to it, 32 (done); ID reads hardware 2, firmware 1.0. Returns the commands.
     */
    private static List<byte[]> standInBeacon(String mac) {
        List<byte[]> written = new ArrayList<>();
        byte[] id = new byte[20];
        id[0] = (byte) 0x86;
        id[1] = 0x43;
        // Bytes 2 and 3 carry the hardware and firmware versions the configurator reads; the rest
        // of the 20 bytes stay 0.
        id[2] = 2;
        id[3] = 1;
        // The interceptor runs when the app connects to this device's GATT and receives the new
        // BluetoothGatt.
        shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac)).setGattConnectionInterceptor(gatt -> {
            BluetoothGattService service = new BluetoothGattService(
                    UUID.fromString(BleUuids.serviceUuid), BluetoothGattService.SERVICE_TYPE_PRIMARY);
            addCharacteristic(service, BleUuids.writeUuid, new byte[]{31});
            addCharacteristic(service, BleUuids.idUuid, id);
            addCharacteristic(service, BleUuids.nameUuid, new byte[16]);
            addCharacteristic(service, BleUuids.pairUuid, "Beacon".getBytes());
            ShadowBluetoothGatt shadowGatt = shadowOf(gatt);
            shadowGatt.addDiscoverableService(service);
            // This is the callback the app passed when connecting. The replacement forwards every
            // event to it and adds only the write bookkeeping.
            BluetoothGattCallback app = shadowGatt.getGattCallback();
            shadowGatt.setGattCallback(new BluetoothGattCallback() {
                @Override
                public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                    app.onConnectionStateChange(g, status, newState);
                }

                @Override
                public void onServicesDiscovered(BluetoothGatt g, int status) {
                    app.onServicesDiscovered(g, status);
                }

                @Override
                public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value,
                                                 int status) {
                    app.onCharacteristicRead(g, c, value, status);
                }

                @Override
                public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                    // The command is recorded before the value is replaced with 32. The app's
                    // write callback then reads the done status from the characteristic.
                    written.add(c.getValue());
                    c.setValue(new byte[]{32});
                    app.onCharacteristicWrite(g, c, status);
                }
            });
            // Posting the connection event makes it arrive after the connect call returns, while
            // await is idling the looper.
            new Handler(Looper.getMainLooper()).post(() -> shadowGatt.notifyConnection(mac));
        });
        return written;
    }

    private static void addCharacteristic(BluetoothGattService service, String uuid, byte[] value) {
        // Each characteristic is both readable and writable, so the configurator can read status
        // and ID and write commands to the same UUIDs.
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(UUID.fromString(uuid),
                BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
        characteristic.setValue(value);
        service.addCharacteristic(characteristic);
    }
}
