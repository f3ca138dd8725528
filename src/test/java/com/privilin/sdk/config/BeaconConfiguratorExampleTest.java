/*
 * Runs BeaconConfigurator's connect, configure and disconnect sequence against a beacon built on
 * Robolectric's Bluetooth GATT shadows, and checks BeaconPacketCodec's parsing and command
 * building directly. standInBeacon makes connections to the device publish a service, wraps the
 * app's GATT callback to record each written command and fail a chosen write or read, then
 * announces the connection on the main looper. Connect and apply calls block until the beacon
 * answers, and the answers arrive on the main looper. So those calls run on a single worker
 * thread, and await idles the main looper until the worker's future is done.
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
import com.privilin.sdk.locate.PriviLinMultiIDs;
import com.privilin.sdk.locate.ScanResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.After;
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
     * The address the connection interceptor is registered for and the PriviLin objects target;
     * both must use it so getRemoteDevice returns the shadowed device.
     */
    private static final String MAC = "19:18:FC:00:00:01";
    /** Runs the calls that block until the beacon answers, off the main thread. */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    @After
    public void stopWorker() {
        // Shutting the executor down after each test keeps its thread from outliving the test.
        worker.shutdown();
    }

    @Test
    public void connectsAndWritesMajorAndMinor() throws Exception {
        Activity activity = activityWithTheService();
        // Hardware 2, firmware major 1, and failedWrite 0, so no write fails because the count it
        // is compared with starts at 1.
        List<byte[]> written = standInBeacon(MAC, 2, 1, 0, "");

        // Both calls block until the beacon answers: run them off the main thread.
        BeaconConfigurator configurator = new BeaconConfigurator(activity, new Handler(Looper.getMainLooper()));
        // connect returns 0 on success; the hardware version read back matches byte 2 of the ID
        // characteristic.
        assertEquals(0, await(worker.submit(() -> configurator.connect(new PriviLin(MAC)))));
        assertEquals(2, configurator.getBeacon().getHardwareVersion());

        PriviLinConfig config = new PriviLinConfig();
        config.setMajor(1001);
        config.setMinor(7);
        // With only major and minor set, applyConfig writes two commands.
        assertEquals(0, await(worker.submit(() -> configurator.applyConfig(config))));
        configurator.disconnect();

        // The UUID command, then the iBeacon command with major 0x03E9 and minor 0x0007.
        assertEquals(2, written.size());
        byte[] command = written.get(1);
        assertEquals(0x14, command[3]);
        // Example: bytes 0x03 and 0xE9 give (3 << 8) | 233 = 1001, and 0x00, 0x07 give 7.
        assertEquals(1001, ((command[4] & 0xFF) << 8) | (command[5] & 0xFF));
        assertEquals(7, ((command[6] & 0xFF) << 8) | (command[7] & 0xFF));
    }

    @Test
    public void aBeaconWhoseNameCannotBeReadIsNotConnected() throws Exception {
        Activity activity = activityWithTheService();
        // Every read of the name characteristic fails, so connect returns 40003 instead of 0.
        standInBeacon(MAC, 2, 1, 0, BleUuids.nameUuid);
        BeaconConfigurator configurator = new BeaconConfigurator(activity, new Handler(Looper.getMainLooper()));
        assertEquals(40003, (int) await(worker.submit(() -> configurator.connect(new PriviLin(MAC)))));
        configurator.disconnect();
    }

    @Test
    public void aSensorBeaconConfiguredFromTheApplicationTakesItsLightSettings() throws Exception {
        Activity activity = activityWithTheService();
        List<byte[]> written = standInBeacon(MAC, 3, 1, 0, "");

        // The configurator is given the Application, not the activity; the one unbound connection
        // counted on the application after disconnect shows the service was bound and released
        // through it.
        BeaconConfigurator configurator = new BeaconConfigurator(activity.getApplication(),
                new Handler(Looper.getMainLooper()));
        assertEquals(0, await(worker.submit(() -> configurator.connect(new PriviLin(MAC)))));

        PriviLinConfig config = new PriviLinConfig();
        // With only the light state set on hardware 3, exactly one command is written.
        config.setLightState(0);
        assertEquals(0, await(worker.submit(() -> configurator.applyConfig(config))));
        assertEquals(1, written.size());
        configurator.disconnect();
        assertEquals(1, shadowOf(activity.getApplication()).getUnboundServiceConnections().size());
    }

    @Test
    public void aMultiIdBeaconReportsAnIdThatItFailedToTake() throws Exception {
        Activity activity = activityWithTheService();
        // Hardware 2, firmware major 2, and the first written command is refused.
        List<byte[]> written = standInBeacon(MAC, 2, 2, 1, "");

        BeaconConfigurator configurator = new BeaconConfigurator(activity, new Handler(Looper.getMainLooper()));
        assertEquals(0, await(worker.submit(() -> configurator.connectMulti(new PriviLinMultiIDs(MAC)))));

        // The first ID's UUID command fails; the clock is still to be set after it.
        PriviLinConfigMultiIDs config = new PriviLinConfigMultiIDs();
        config.getConfigBeacons()[0].setMajor(5);
        config.setSetTime(true);
        // The multi-ID job reports 20008, and the refused command is the only one recorded.
        assertEquals(20008, (int) await(worker.submit(() -> configurator.applyMultiConfig(config))));
        assertEquals(1, written.size());
        configurator.disconnect();
    }

    @Test
    public void theBeaconsAnswersAreDecodedFromTheirBytes() {
        Decoded beacon = new Decoded(MAC);
        byte[] name = new byte[20];
        name[16] = 1;
        name[17] = 2;
        name[18] = 3;
        name[19] = 4;
        // A 20-byte answer passed with code 203 has major in bytes 16–17 and minor in 18–19,
        // big-endian: 1, 2 give 0x0102 = 258, and 3, 4 give 0x0304 = 772.
        assertEquals(0, BeaconPacketCodec.parseBeaconResponse(name, 20, 203, beacon));
        assertEquals(0x0102, (int) beacon.values.get("major"));
        assertEquals(0x0304, (int) beacon.values.get("minor"));
        // Dark interval byte 200 in 50 ms steps, light byte 128 of 256 in thousandths.
        assertEquals(0, BeaconPacketCodec.parseBeaconResponse(new byte[]{1, 0, (byte) 200, (byte) 128, 0, 10}, 6, 210,
                beacon));
        // 200 × 50 ms = 10000 ms dark, and 128 / 256 × 1000 = 500 light.
        assertEquals(10000, (int) beacon.values.get("dark"));
        assertEquals(500, (int) beacon.values.get("light"));
        // A foot ring's answer: slot 140 is 3000 ms, channel index 1 is channel 0x26.
        byte[] footRing = new byte[20];
        footRing[0] = 0x70;
        footRing[1] = 5;
        footRing[2] = (byte) 140;
        footRing[7] = 1;
        assertEquals(0, BeaconPacketCodec.parseBeaconResponse(footRing, 20, 214, beacon));
        // Slot byte 140 at position 2 is decoded to 3000 ms, and channel index 1 at position 7 to
        // 0x26.
        assertEquals(3000, (int) beacon.values.get("interval"));
        assertEquals(0x26, (int) beacon.values.get("channel"));
    }

    @Test
    public void anIBeaconAdvertisementWithoutItsDeviceIsParsed() {
        byte[] record = new byte[62];
        // A 62-byte record starting with a flags structure and the iBeacon manufacturer-data
        // header; every other byte stays zero.
        byte[] head = {0x02, 0x01, 0x06, 0x1A, (byte) 0xFF, 0x4C, 0x00, 0x02, 0x15};
        System.arraycopy(head, 0, record, 0, head.length);
        // A ScanResult with a null device still yields a beacon whose RSSI, -60, comes from the
        // result.
        PriviLin beacon = BeaconPacketCodec.parseScanResult(new ScanResult(null, -60, record), new PriviLinMultiIDs());
        assertEquals(-60, beacon.getRssi());
    }

    @Test
    public void aFootRingTakesItsAlarmIntervalInTensOfMilliseconds() {
        PriviLinConfig config = new PriviLinConfig();
        config.setAlarmBroadcastIntervalMillisecond(500);
        // 500 ms in tens of milliseconds is 50, expected at byte 15 of the command.
        assertEquals(50, BeaconPacketCodec.buildAdvancedConfigCommand(config, "")[15]);
    }

    /** A beacon that keeps what the codec decodes into it. */
    private static class Decoded extends PriviLin {
        /**
         * Each overridden setter records its value here instead of storing it, so the test reads
         * exactly what the codec decoded.
         */
        final Map<String, Integer> values = new HashMap<>();

        Decoded(String mac) {
            super(mac);
        }

        @Override
        public void setMajor(int major) {
            values.put("major", major);
        }

        @Override
        public void setMinor(int minor) {
            values.put("minor", minor);
        }

        @Override
        public void setLightValue(int lightValue) {
            values.put("light", lightValue);
        }

        @Override
        public void setDarkIntervalMillisencond(int darkIntervalMillisencond) {
            values.put("dark", darkIntervalMillisencond);
        }

        @Override
        public void setIntervalMillisecond(int intervalMillisecond) {
            values.put("interval", intervalMillisecond);
        }

        @Override
        public void setBroadcastPassageway(int broadcastPassageway) {
            values.put("channel", broadcastPassageway);
        }
    }

    /** An activity whose application binds BluetoothLeService, as the app's manifest lets it. */
    private static Activity activityWithTheService() {
        // A plain activity is enough; its application's shadow is told to return
        // BluetoothLeService's binder when that component is bound.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(activity, BluetoothLeService.class),
                Robolectric.setupService(BluetoothLeService.class).onBind(new Intent()));
        return activity;
    }

    /** Idles the main looper, where the GATT events arrive, until the job is done. */
    private static int await(Future<Integer> job) throws Exception {
        // Waits up to 30 seconds; each round idles the main looper so the GATT callbacks posted
        // there run, then sleeps 5 ms to let the worker go on.
        long deadline = System.currentTimeMillis() + 30000;
        while (!job.isDone() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue("the job did not finish", job.isDone());
        // Returns the job's result, or throws ExecutionException if the job threw.
        return job.get(1, TimeUnit.SECONDS);
    }

    /**
     * The beacon: service 0xFFF0 whose status characteristic reads 31 (ready) and, after each
     * command written to it, 32 (done), but refuses the failedWrite-th command (from 1) and
     * any read of the characteristic failedRead;
     * ID reads the given hardware and firmware major; the name, key and interval characteristics
     * a UUID, major and minor each; the LED, light sensor (on the temperature characteristic)
     * and light update characteristics that hardware 3 reads. Returns the commands.
     */
    private static List<byte[]> standInBeacon(String mac, int hardware, int firmwareMajor, int failedWrite,
                                              String failedRead) {
        // Shared between the write callback and the caller; commands are appended in the order the
        // beacon receives them.
        List<byte[]> written = new ArrayList<>();
        byte[] id = new byte[20];
        id[0] = (byte) 0x86;
        id[1] = 0x43;
        // Bytes 2 and 3 of the ID carry the hardware and firmware major, after two fixed leading
        // bytes.
        id[2] = (byte) hardware;
        id[3] = (byte) firmwareMajor;
        // The interceptor runs when the app connects to this device's GATT and builds a fresh
        // service for each connection.
        shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac)).setGattConnectionInterceptor(gatt -> {
            BluetoothGattService service = new BluetoothGattService(
                    UUID.fromString(BleUuids.serviceUuid), BluetoothGattService.SERVICE_TYPE_PRIMARY);
            addCharacteristic(service, BleUuids.writeUuid, new byte[]{31});
            addCharacteristic(service, BleUuids.idUuid, id);
            addCharacteristic(service, BleUuids.nameUuid, new byte[20]);
            addCharacteristic(service, BleUuids.keyUuid, new byte[20]);
            addCharacteristic(service, BleUuids.intervalUuid, new byte[20]);
            addCharacteristic(service, BleUuids.ledUuid, new byte[1]);
            addCharacteristic(service, BleUuids.temperatureUuid, new byte[6]);
            addCharacteristic(service, BleUuids.lightUuid, new byte[2]);
            addCharacteristic(service, BleUuids.pairUuid, "Beacon".getBytes());
            ShadowBluetoothGatt shadowGatt = shadowOf(gatt);
            shadowGatt.addDiscoverableService(service);
            // The app's callback is captured before it is replaced, and every event is forwarded
            // to it; only read and write statuses can be altered.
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
                    // Any read of the failedRead characteristic is reported as GATT_FAILURE; other
                    // reads keep their status.
                    app.onCharacteristicRead(g, c, value,
                            c.getUuid().toString().equals(failedRead) ? BluetoothGatt.GATT_FAILURE : status);
                }

                @Override
                public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                    // The command is recorded, and the characteristic is set to 32 before the app
                    // is told, so a read after the write returns the done status.
                    written.add(c.getValue());
                    c.setValue(new byte[]{32});
                    // written.size() is the 1-based number of this write, compared with
                    // failedWrite to refuse that one command.
                    app.onCharacteristicWrite(g, c, written.size() == failedWrite ? BluetoothGatt.GATT_FAILURE : status);
                }
            });
            // Posting to the main looper makes the connection arrive as a later event, which
            // await's idling then delivers.
            new Handler(Looper.getMainLooper()).post(() -> shadowGatt.notifyConnection(mac));
        });
        return written;
    }

    private static void addCharacteristic(BluetoothGattService service, String uuid, byte[] value) {
        // Every characteristic is readable and writable, so the app can read or write any of them.
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(UUID.fromString(uuid),
                BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
        characteristic.setValue(value);
        service.addCharacteristic(characteristic);
    }
}
