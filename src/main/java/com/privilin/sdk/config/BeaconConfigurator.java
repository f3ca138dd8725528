/*
 * Runs a Bluetooth LE configuration session with a single beacon or a multi-ID beacon. connect or
 * connectMulti binds BluetoothLeService, then reads and parses the beacon's characteristics.
 * applyConfig or applyMultiConfig then sends XOR-encoded command packets to one write
 * characteristic and finishes with a status read. Each read and write blocks for up to 15 seconds
 * on waitLock (connection and reads) or writeLock (writes). Meanwhile, package-private fields such
 * as connected, ready, currentOpCode, writeAcked and replyBuffer can be updated by other classes
 * in the package, and the code inspects them after each wait. The apply methods read versions and
 * lock state from the beacon objects filled during connect, and disconnect clears these objects
 * and wakes any waiting thread.
 */
package com.privilin.sdk.config;

import android.app.Activity;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.privilin.sdk.locate.PriviLin;
import com.privilin.sdk.locate.PriviLinMultiIDs;
import com.privilin.sdk.util.ByteConverter;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Holds the state of one session. connect, connectMulti and the apply methods block their calling
 * thread while they wait for replies.
 */
public final class BeaconConfigurator {

    /**
     * Source bytes for the default key, decoded as ISO-8859-1 wherever the key of an unlocked
     * beacon is needed.
     */
    private static final byte[] EMPTY_BYTES = {};

    /**
     * Single-ID beacon state. connectDevice replaces it with a new object for the address, and
     * after each read it is handed to parseBeaconResponse.
     */
    private PriviLin beacon;
    /**
     * Multi-ID beacon state, handled like beacon but passed to parseMultiIdsResponse when
     * multiMode is set.
     */
    private PriviLinMultiIDs multiBeacon;

    private Context context;
    Handler handler;
    
    /**
     * True from the start of connect or connectMulti until disconnect, which only tears a session
     * down while this flag is set.
     */
    boolean working = false;
    /**
     * Service connection created in connectDevice. It is used for bindService, for unbindService
     * and for the explicit onServiceDisconnected call in disconnect.
     */
    BeaconWriter connection = null;
    /**
     * GATT service wrapper. While it is null, checkCharacteristic returns 0 without reading, and
     * writeCharacteristic skips the write but still waits for an acknowledgement.
     */
    BluetoothLeService service = null;
    /**
     * Result of bindService, so unbindService is attempted only after a bind that reported
     * success.
     */
    private boolean bound = false;
    /**
     * Set after registerReceiver, so disconnect unregisters the receiver at most once per
     * registration.
     */
    private boolean receiverRegistered = false;
    
    /**
     * Monitor that writeCharacteristic waits on for a write acknowledgement.
     */
    Object writeLock = new Object();
    /**
     * Monitor for connection setup and characteristic reads. connectDevice, connect, connectMulti,
     * verifyCharacteristic and verifyResult all wait on it.
     */
    Object waitLock = new Object();
    
    /**
     * connectDevice returns 10000 when this is still false after the bind wait, and 10002 when it
     * is true but ready is false.
     */
    boolean connected = false;
    boolean ready = false;
    /**
     * Set to a command code (101 to 112) before a read. The value found after the wait (31, 32 to
     * 35, or 201 to 212) decides whether the read succeeded.
     */
    int currentOpCode = -1;
    /**
     * Cleared at the start of each write. Unless it is true when the wait ends, even a write the
     * stack accepted fails with 20008.
     */
    boolean writeAcked = false;
    
    /**
     * XOR key applied to every outgoing packet. Both connect methods reset it to 0.
     */
    byte cryptoKey = 0;
    /**
     * Reply bytes and offset handed to the parse methods after a read; the buffer holds 20 bytes.
     */
    byte[] replyBuffer = new byte[20];
    int replyOffset = 0;
    
    /**
     * Selects the single or multi-ID path. verifyCharacteristic parses into multiBeacon when it is
     * set, and the apply methods reject the wrong mode with 40004 or 40005.
     */
    private boolean multiMode = false;
    
    /**
     * Built with this instance. It is registered in connectDevice with the GATT update filter and
     * unregistered in disconnect.
     */
    private final BroadcastReceiver bluetoothReceiver = new BluetoothEventReceiver(this);

    /**
     * Keeps the context for service binding and receiver registration, and the handler for the
     * rest of the package.
     */
    public BeaconConfigurator(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    /**
     * Runs a ConfigReplyTask on a new thread for each message, so the caller does not wait for it.
     */
    static void postNotification(BeaconConfigurator configurator, String message) {
        new Thread(new ConfigReplyTask(configurator, message)).start();
    }

    /**
     * The flag is written on the calling thread before the task starts, so its value does not
     * depend on when the task runs.
     */
    static void updateConnectionState(BeaconConfigurator configurator, boolean state) {
        configurator.connected = state;
        new Thread(new ConnectionStateTask(configurator, state)).start();
    }

    /**
     * Reports the service state on a new thread, as the other two helpers do.
     */
    static void postServiceState(BeaconConfigurator configurator, boolean state) {
        new Thread(new ServiceStateTask(configurator, state)).start();
    }

    public final PriviLin getBeacon() {
        return beacon;
    }

    public final PriviLinMultiIDs getMultiBeacon() {
        return multiBeacon;
    }

    /**
     * Tears down in this order: drop both beacon objects, wake threads blocked in a write or read
     * wait, unregister the receiver, close the GATT link, signal the writer, then unbind.
     * Exceptions thrown by any of these steps are swallowed.
     */
    public final void disconnect() {

        try {
            beacon = null;
            multiBeacon = null;

            // Only a session started by a connect call is torn down. Clearing working first means
            // a second call does nothing beyond nulling the beacon objects.
            if (working) {
                working = false;

                // Notifying both monitors ends any pending 15 second wait at once; the woken
                // method then judges whatever flags it finds.
                synchronized (writeLock) {
                    writeLock.notifyAll();
                }

                synchronized (waitLock) {
                    waitLock.notifyAll();
                }

                if (receiverRegistered) {
                    context.unregisterReceiver(bluetoothReceiver);
                    receiverRegistered = false;
                }

                if (service != null) {
                    service.disconnect();
                }

                // Tells the writer the service is gone, using the activity's component name when
                // the context is an Activity and otherwise a name built for BluetoothLeService.
                connection.onServiceDisconnected((context instanceof Activity) ? ((Activity) context).getComponentName() : new ComponentName(context, BluetoothLeService.class));

                if (bound) {
                    context.unbindService(connection);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Applies a multi-ID configuration in a fixed order: lock key, name, cells and interval, the
     * three beacon slots, time, LED, temperature interval, light sensor and, on legacy hardware, a
     * final key packet. The first failing step's code is returned and later steps are skipped. A
     * reset request sends only a pair command instead. Returns 40006 for null input and 40005
     * outside multi-ID mode.
     */
    public final int applyMultiConfig(PriviLinConfigMultiIDs updateValue) {
        String oldKey  = "";
        int errorCode = 0;
        String newKey = "";
        // Becomes true whenever a step sends a packet; it decides whether the status read runs at
        // the end.
        boolean isoperation=false;
        if (updateValue == null) {
            return 40006;
        }
        if (!multiMode) {
            return 40005;
        }

        // A locked beacon needs the caller's key for every following packet, so a null or empty
        // key returns 20007 before anything is written.
        if(multiBeacon.isLocked()==1){
            if(updateValue.getLockedKey()== null){
                return 20007;
            }else if(updateValue.getLockedKey().equals("")){
                return 20007;
            }
        }
        if(!updateValue.isReset()){
            String defaultKey = "";
            try {
                defaultKey = new String(EMPTY_BYTES,"ISO-8859-1");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // oldKey is the key passed to every command builder: the default key for an unlocked
            // beacon, or the caller's key for a locked one.
            oldKey = defaultKey;
            if(multiBeacon.isLocked()==1){
                oldKey = updateValue.getLockedKey();
            }
            // An isLocked value of -1 leaves the lock alone. Otherwise locked-to-locked rewrites
            // the same key, unlocked-to-locked pairs from the default key to the new one, and
            // locked-to-unlocked pairs from the given key to the default key. Unlocked-to-unlocked
            // sends nothing.
            if(updateValue.isLocked()!=-1){
                if(multiBeacon.isLocked()==1){
                    if(updateValue.isLocked()==1){
                        isoperation=true;
                        errorCode = this.writePairedKey(updateValue.getLockedKey(),updateValue.getLockedKey());
                        if (errorCode != 0) {
                            return errorCode;
                        }
                    }
                }
                if(multiBeacon.isLocked()!=1){
                    if(updateValue.isLocked()==1){
                        isoperation=true;
                        errorCode = this.writePairedKey(defaultKey,updateValue.getLockedKey());
                        if (errorCode != 0) {
                            return errorCode;
                        }
                    }
                }
                if(multiBeacon.isLocked()==1){
                    if(updateValue.isLocked()==0){
                        isoperation=true;
                        errorCode = this.writePairedKey(updateValue.getLockedKey(),defaultKey);
                        if (errorCode != 0) {
                            return errorCode;
                        }
                    }
                }
            }
            // The name "Unknown" means no change; any other name is written with the current key.
            if(!updateValue.getDeviceName().equals("Unknown")){
                isoperation=true;
                errorCode = this.writeNameAndKey(updateValue.getDeviceName(),oldKey);
                if (errorCode != 0) {
                    return errorCode;
                }
            }
            UUID currentService;
            UUID currentCharacteristic;
            byte[] buffer1;
            byte[] buffer2;
            // Cell or interval changes go out in one packet. Legacy hardware gets the combined
            // config command; other hardware gets a cells command that also receives the current
            // multiBeacon.
            if(updateValue.getCellsSituation() != null || updateValue.getIntervalMillisecond() != -1){
                isoperation=true;
                currentService = UUID.fromString(BleUuids.serviceUuid);
                currentCharacteristic = UUID.fromString(BleUuids.writeUuid);


                if (BeaconPacketCodec.isLegacyHardware(multiBeacon.getHardwareVersion())) {
                    buffer1 = BeaconPacketCodec.buildMultiIdsConfigCommand(updateValue, oldKey);
                    buffer1 = BeaconPacketCodec.xorBytes(buffer1, cryptoKey);
                    if (((errorCode = writeCharacteristic(currentService, currentCharacteristic,
                            buffer1)) != 0)) {
                        return errorCode;
                    }
                }else{
                    buffer1 = BeaconPacketCodec.buildMultiIdsCellsCommand(multiBeacon, updateValue, oldKey);
                    buffer1 = BeaconPacketCodec.xorBytes(buffer1, cryptoKey);
                    if (((errorCode = writeCharacteristic(currentService, currentCharacteristic,
                            buffer1)) != 0)) {
                        return errorCode;
                    }
                }
            }
            // Each of the first three slots is written only when some field differs from its
            // no-change value: proximity UUID "FALSE_PROXIMITY_UUID", major or minor -1, power
            // 127, measured power 100 or encryption -1. For example, a slot with only major set to
            // 10 still sends both of its packets.
            PriviLinConfig[] priviLinConfigs = updateValue.getConfigBeacons();
            for (int i = 0; i < 3; i++) {
                if (
                        !priviLinConfigs[i].getProximityUUID().equals("FALSE_PROXIMITY_UUID")||
                                priviLinConfigs[i].getMajor() != -1||
                                priviLinConfigs[i].getMinor() != -1||
                                PriviLinPower.getPower(priviLinConfigs[i].getTxpower()) != 127||
                                priviLinConfigs[i].getMeasuredPower() != 100||
                                priviLinConfigs[i].isEncrypted() != -1) {
                    isoperation=true;
                    buffer1 = BeaconPacketCodec.buildBeaconConfigCommand(priviLinConfigs[i],i,oldKey);
                    // The second packet is 20 bytes. It holds three fixed header bytes, the slot
                    // index at byte 3 and, when a UUID is given, its 16 bytes at positions 4 to
                    // 19; otherwise those bytes stay zero.
                    buffer2= new byte[20];
                    buffer2[0]=(byte)-122;
                    buffer2[1]=(byte)'C';
                    buffer2[2] = 84;
                    buffer2[3]=(byte)i;
                    if (!priviLinConfigs[i].getProximityUUID().equals("FALSE_PROXIMITY_UUID")) {
                        System.arraycopy(ByteConverter.uuidToBytes(priviLinConfigs[i]
                                .getProximityUUID()), 0, buffer2, 4, 16);
                    }
                    currentService = UUID.fromString(BleUuids.serviceUuid);
                    currentCharacteristic = UUID.fromString(BleUuids.writeUuid);
                    buffer1=BeaconPacketCodec.xorBytes(buffer1, cryptoKey);
                    buffer2=BeaconPacketCodec.xorBytes(buffer2, cryptoKey);
                    // The UUID packet is sent before the slot's config packet, and the config
                    // packet is not sent if the UUID write fails.
                    if (((errorCode = writeCharacteristic(currentService, currentCharacteristic, buffer2)) == 0)
                            && ((errorCode = writeCharacteristic(currentService, currentCharacteristic, buffer1)) == 0)) {
                    }else{
                        return errorCode;
                    }
                }
            }
            // The time step is sent with the current key whenever the request's time flag is set.
            if (updateValue.isSetTime()) {
                isoperation=true;
                errorCode = this.writePassword(oldKey);
                if (errorCode != 0) {
                    return errorCode;
                }
            }
            int hardwareVersion = multiBeacon.getHardwareVersion();
            int firmwareVersionMajor = multiBeacon.getFirmwareVersionMajor();
            int firmwareVersionMinor = multiBeacon.getFirmwareVersionMinor();
            // Capability 1 gates the LED setting; capability 2 gates the temperature interval and
            // the light sensor. Hardware 3 with firmware major 3 gets both, hardware 5 with 1.1
            // and hardware 6 with 1.0 get only 2, and everything else gets none. For example,
            // hardware 5 with firmware 1.1 asking for an LED state fails with 50001.
            List<Integer> capabilityList = new ArrayList<>();
            switch (hardwareVersion) {
                case 3:
                    if (firmwareVersionMajor == 3) {
                        capabilityList.add(1);
                        capabilityList.add(2);
                    }
                    break;
                case 5:
                    if (firmwareVersionMajor == 1 && firmwareVersionMinor == 1) {
                        capabilityList.add(2);
                    }
                    break;
                case 6:
                    if (firmwareVersionMajor == 1 && firmwareVersionMinor == 0) {
                        capabilityList.add(2);
                    }
                    break;
                default:
                    break;
            }
            if (updateValue.getLedState() != -1) {
                isoperation=true;
                if (capabilityList.contains(1)) {
                    errorCode = this.writeIndexedValue(updateValue.getLedState(),oldKey);
                } else {
                    errorCode = 50001;
                }
                if (errorCode != 0) {
                    return errorCode;
                }
            }
            if (updateValue.getTemperatureUpdateSecond() != -1) {
                isoperation=true;
                if (capabilityList.contains(2)) {
                    errorCode = this.writeOptionValue(updateValue.getTemperatureUpdateSecond(), oldKey);
                } else {
                    errorCode = 60001;
                }
                if (errorCode != 0) {
                    return errorCode;
                }
            }
            // Setting any light field starts the light step. It is accepted when lightState is 0,
            // or when lightState is 1 and threshold, update seconds and dark interval are all
            // given. lightState 1 with update seconds -1 gives 70003, and a valid request without
            // capability 2 gives 70001.
            if (updateValue.getLightState() != -1
            		|| LightSensorThreshold.getThreshold(updateValue.getLightThreshold()) != 255
                    || updateValue.getLightUpdateSecond() != -1
                    || updateValue.getDarkIntervalMillisencond() != -1){
                isoperation=true;
                if ((updateValue.getLightState() == 0)
                        || (updateValue.getLightState() == 1 && LightSensorThreshold.getThreshold(updateValue.getLightThreshold())!= 255
                        && updateValue.getLightUpdateSecond() != -1
                        && updateValue.getDarkIntervalMillisencond() != -1)) {
                    if (capabilityList.contains(2)) {
                        errorCode = this.writeLightConfig(oldKey,
                                updateValue.getLightState(),
                                LightSensorThreshold.getThreshold(updateValue.getLightThreshold()),
                                updateValue.getLightUpdateSecond(),
                                updateValue.getDarkIntervalMillisencond());
                    } else {
                        errorCode = 70001;
                    }
                } else {
                    errorCode = 70003;
                }
                if (errorCode != 0) {
                    return errorCode;
                }
            }

            // Legacy hardware gets a closing key packet built from a freshly computed key: the
            // default key, or the caller's key when the beacon is locked.
            if (BeaconPacketCodec.isLegacyHardware(multiBeacon.getHardwareVersion())) {
                try {
                    oldKey = new String(EMPTY_BYTES,"ISO-8859-1");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                if(multiBeacon.isLocked()==1){
                    oldKey = updateValue.getLockedKey();
                }
                errorCode = this.writeEncodedKey(oldKey);
                if (errorCode != 0) {
                    return errorCode;
                }
            }
            // The status read runs only after at least one step sent a packet. A request that
            // changes nothing returns 0 without it.
            if (errorCode == 0 && isoperation) {
                errorCode = verifyResult();
            }
        }else{
            // The reset path sends a single pair command, built from the caller's locked key and
            // the default key, whatever the current lock state.
            try {
                oldKey = new String(EMPTY_BYTES,"ISO-8859-1");
                newKey = updateValue.getLockedKey();
            } catch (Exception e) {
            }
            byte[] buffer1 = BeaconPacketCodec.buildPairCommand(newKey, oldKey);
            buffer1 = BeaconPacketCodec.xorBytes(buffer1, cryptoKey);
            UUID currentService = UUID.fromString(BleUuids.serviceUuid);
            UUID currentCharacteristic = UUID.fromString(BleUuids.writeUuid);
            errorCode = writeCharacteristic(currentService,
                    currentCharacteristic, buffer1);
            if(errorCode == 0){
                // Hardware 0 with firmware 2.0 reports success right after the write and skips the
                // status read.
                if(multiBeacon.getHardwareVersion()==0&&multiBeacon.getFirmwareVersionMajor()==2&&multiBeacon.getFirmwareVersionMinor()==0){
                    return 0;
                }
                if (errorCode == 0) {
                    errorCode = verifyResult();
                    return errorCode;
                } else {
                    return errorCode;
                }
            }
        }
        return errorCode;
    }

    /**
     * Single-ID counterpart of applyMultiConfig, with the same key checks, lock transitions and
     * name step. Hardware 112 then sends one combined command. Other hardware sends, in order:
     * UUID and config packets, LED, temperature interval, light sensor, encryption index, time and
     * a legacy key packet. Returns 40006 for null input, 40004 in multi-ID mode, and otherwise the
     * first failing step's code.
     */
    public final int applyConfig(PriviLinConfig updateValue) {
        int errorCode = 0;
        String oldKey  = "";
        if (updateValue == null) {
            return 40006;
        }
        if (multiMode) {
            return 40004;
        }
        boolean isoperation=false;
        if(beacon.isLocked()==1){
            if(updateValue.getLockedKey()==null){
                return 20007;
            }else if(updateValue.getLockedKey().equals("")){
                return 20007;
            }
        }
        
        String defaultKey = "";
        try {
            defaultKey = new String(EMPTY_BYTES,"ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Commands use the default key unless the beacon is locked, in which case the key supplied
        // with the request is used.
        oldKey = defaultKey;
        if(beacon.isLocked()==1){
            oldKey =updateValue.getLockedKey();
        }
        UUID currentService = UUID.fromString(BleUuids.serviceUuid);
        UUID currentCharacteristic = UUID.fromString(BleUuids.writeUuid);

        // For example, a locked beacon receiving isLocked 0 gets writePairedKey with the given key
        // first and the default key second; isLocked -1 skips all three cases.
        if(updateValue.isLocked()!=-1){
            if(beacon.isLocked()==1){
                if(updateValue.isLocked()==1){
                    isoperation=true;
                    errorCode = this.writePairedKey(updateValue.getLockedKey(),updateValue.getLockedKey());
                    if (errorCode != 0) {
                        return errorCode;
                    }
                }
            }
            if(beacon.isLocked()!=1){
                if(updateValue.isLocked()==1){
                    isoperation=true;
                    errorCode = this.writePairedKey(defaultKey,updateValue.getLockedKey());
                    if (errorCode != 0) {
                        return errorCode;
                    }
                }
            }
            if(beacon.isLocked()==1){
                if(updateValue.isLocked()==0){
                    isoperation=true;
                    errorCode = this.writePairedKey(updateValue.getLockedKey(),defaultKey);
                    if (errorCode != 0) {
                        return errorCode;
                    }
                }
            }
        }

        if (!updateValue.getDeviceName().equals("Unknown")) {
            isoperation=true;
            errorCode = this.writeNameAndKey(updateValue.getDeviceName(),oldKey);
            if (errorCode != 0) {
                return errorCode;
            }
        }

        if (beacon.getHardwareVersion() != 112) {
            // A change to UUID, major, minor, power, measured power, interval or encryption sends
            // two packets. The second is chosen by hardware: the full config for legacy hardware,
            // buildIbeaconConfigLegacy when isFirmwareCompatible holds, and
            // buildIbeaconConfigCommand otherwise.
            if (!updateValue.getProximityUUID().equals("FALSE_PROXIMITY_UUID")
                    || updateValue.getMajor() != -1
                    || updateValue.getMinor() != -1
                    || PriviLinPower.getPower(updateValue.getTxpower()) != 127
                    || updateValue.getMeasuredPower() != 100
                    || updateValue.getIntervalMillisecond() != -1
                    ||updateValue.isEncrypted() != -1) {
                isoperation=true;

                byte[] buffer1 , buffer2 ;
                int hardwareV = beacon.getHardwareVersion();
                int firmwareVM = beacon.getFirmwareVersionMajor();
                buffer1 = BeaconPacketCodec.buildUuidCommand(updateValue);
                if (BeaconPacketCodec.isLegacyHardware(hardwareV)) {
                    buffer2 = BeaconPacketCodec.buildFullConfigCommand(updateValue, oldKey);
                } else if (BeaconPacketCodec.isFirmwareCompatible(hardwareV, firmwareVM)) {
                    buffer2 = BeaconPacketCodec.buildIbeaconConfigLegacy(updateValue, oldKey);
                } else {
                    buffer2 = BeaconPacketCodec.buildIbeaconConfigCommand(updateValue, oldKey);
                }
                buffer1=BeaconPacketCodec.xorBytes(buffer1, cryptoKey);
                buffer2=BeaconPacketCodec.xorBytes(buffer2, cryptoKey);

                // The UUID packet goes first, and the config packet is sent only after it
                // succeeds.
                if (((errorCode = writeCharacteristic(currentService, currentCharacteristic,
                        buffer1)) == 0)
                        && ((errorCode = writeCharacteristic(currentService, currentCharacteristic,
                        buffer2)) == 0)) {
                }else{
                    return errorCode;
                }
            }
            int hardwareVersion = beacon.getHardwareVersion();
            int firmwareVersionMajor = beacon.getFirmwareVersionMajor();
            int firmwareVersionMinor = beacon.getFirmwareVersionMinor();
            // Hardware 1 with firmware 1.0, and hardware 8 with any major-1 firmware, allow only
            // the LED. Hardware 3 with 1.0 or 1.1 allows both capabilities. Hardware 5 with 1.1, 6
            // with 1.0 and 19 with 1.1 allow only capability 2. Unlike the multi-ID table,
            // hardware 3 here needs firmware major 1.
            List<Integer> capabilityList = new ArrayList<>();
            switch (hardwareVersion) {
                case 1:
                    if (firmwareVersionMajor == 1 && firmwareVersionMinor == 0) {
                        capabilityList.add(1);
                    }
                    break;
                case 3:
                    if (firmwareVersionMajor == 1 && (firmwareVersionMinor == 0 || firmwareVersionMinor == 1)) {
                        capabilityList.add(1);
                        capabilityList.add(2);
                    }
                    break;
                case 5:
                    if (firmwareVersionMajor == 1 && firmwareVersionMinor == 1) {
                        capabilityList.add(2);
                    }
                    break;
                case 6:
                    if (firmwareVersionMajor == 1 && firmwareVersionMinor == 0) {
                        capabilityList.add(2);
                    }
                    break;
                case 8:
                    if (firmwareVersionMajor == 1) {
                        capabilityList.add(1);
                    }
                    break;
                case 19:
                    if (firmwareVersionMajor == 1 && firmwareVersionMinor == 1) {
                        capabilityList.add(2);
                    }
                    break;
                default:
                    break;
            }

            if (updateValue.getLedState() != -1) {
                isoperation=true;
                if (capabilityList.contains(1)) {
                    errorCode = this
                            .writeIndexedValue(updateValue.getLedState(),oldKey);
                } else {
                    errorCode = 50001;
                }
                if (errorCode != 0) {
                    return errorCode;
                }
            }

            if (updateValue.getTemperatureUpdateSecond() != -1) {
                isoperation=true;
                if (capabilityList.contains(2)) {
                    errorCode = this.writeOptionValue(updateValue
                            .getTemperatureUpdateSecond(), oldKey);
                } else {
                    errorCode = 60001;
                }
                if (errorCode != 0) {
                    return errorCode;
                }
            }

            if(updateValue.getLightState() != -1
                    || LightSensorThreshold.getThreshold(updateValue.getLightThreshold()) != 255
                    || updateValue.getLightUpdateSecond() != -1
                    || updateValue.getDarkIntervalMillisencond() != -1){
                isoperation=true;
                // Same acceptance rule as the multi-ID path, but an invalid combination returns
                // 70003 directly.
                if ((updateValue.getLightState() == 0)
                        || (updateValue.getLightState() == 1 && LightSensorThreshold.getThreshold(updateValue.getLightThreshold())!= 255
                        && updateValue.getLightUpdateSecond() != -1
                        && updateValue.getDarkIntervalMillisencond() != -1)) {
                    if (capabilityList.contains(2)) {
                        errorCode = this.writeLightConfig(oldKey,
                                updateValue.getLightState(),
                                LightSensorThreshold.getThreshold(updateValue.getLightThreshold()),
                                updateValue.getLightUpdateSecond(),
                                updateValue.getDarkIntervalMillisencond());
                    } else {
                        errorCode = 70001;
                    }
                } else {
                    return 70003;
                }
                if (errorCode != 0) {
                    return errorCode;
                }
            }

            // An encryption value other than -1 is sent as an index command, after the sensor
            // steps.
            if (updateValue.isEncrypted() != -1) {
                int index=updateValue.isEncrypted();
                byte[] buffer=BeaconPacketCodec.buildSetIndexCommand(oldKey, index);
                buffer=BeaconPacketCodec.xorBytes(buffer, cryptoKey);
                errorCode = this.writeCharacteristic(currentService,currentCharacteristic, buffer);
                if (errorCode != 0) {
                    return errorCode;
                }
            }

            if(updateValue.isTimeConfig()) {
                errorCode = this.writePassword(oldKey);
                if (errorCode != 0) {
                    return errorCode;
                }
            }

            // Legacy hardware ends with the reset-style key packet, using the key recomputed from
            // the beacon's lock state.
            if (BeaconPacketCodec.isLegacyHardware(beacon.getHardwareVersion())) {
                try {
                    oldKey = new String(EMPTY_BYTES,"ISO-8859-1");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                if(beacon.isLocked()==1){
                    oldKey =updateValue.getLockedKey();
                }
                errorCode = this.writeEncodedKey(oldKey);
                if (errorCode != 0) {
                    return errorCode;
                }
            }
        } else {
            // Hardware version 112 takes the whole configuration in a single command
            byte[] buffer = BeaconPacketCodec.buildAdvancedConfigCommand(updateValue, oldKey);
            buffer = BeaconPacketCodec.xorBytes(buffer, cryptoKey);
            errorCode = this.writeCharacteristic(currentService, currentCharacteristic, buffer);
        }

        // Only steps that set isoperation trigger the status read; the encryption-index and time
        // steps do not set it.
        if (errorCode == 0 && isoperation) {
            errorCode = verifyResult();
        }

        return errorCode;
    }


    /**
     * Opens a single-ID session and returns 0 only after every required characteristic has been
     * read and parsed. Each read starts with checkCharacteristic and then waits up to 15 seconds,
     * so a slow beacon can make connect take several times that. An exception inside the try
     * returns the last non-zero code, or 40003.
     */
    public final int connect(PriviLin keyWord) {
        this.beacon = new PriviLin();
        // connectDevice replaces this clone with a new PriviLin for the address, while the key for
        // the legacy check still comes from keyWord.
        this.beacon = (PriviLin) keyWord.clone();
        multiMode = false;

        // All per-session flags are reset, so no reply or acknowledgement left over from an
        // earlier session counts.
        working = true;
        connected = false;
        ready = false;
        currentOpCode = -1;
        writeAcked = false;
        cryptoKey = (byte)0;
        int errorCode = 0;
        try {
            errorCode = this.connectDevice(keyWord.getDeviceAddress());
            if (errorCode != 0) {
                return errorCode;
            }
            // resetUuids runs before any BleUuids value is parsed, because it may overwrite those
            // static fields.
            this.resetUuids();
            this.currentOpCode = 101;

            UUID currentService = UUID.fromString(BleUuids.serviceUuid);
            UUID currentCharacteristic = UUID
                    .fromString(BleUuids.writeUuid);
            errorCode = this.checkCharacteristic(currentService,
                    currentCharacteristic);

            // The wait covers the read started just above, and it also runs when
            // checkCharacteristic already failed.
            synchronized (waitLock) {
                try {
                    waitLock.wait(15000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            if (errorCode != 0) {
                return errorCode;
            }
            // Unless currentOpCode changed to 31 during the wait, 20001 is returned.
            if (this.currentOpCode != 31) {
                return 20001;
            }

            // The identity, name and pair characteristics are read for every single-ID beacon,
            // each reply parsed into beacon.
            UUID[] characteristicList = new UUID[] {
                    UUID.fromString(BleUuids.idUuid),
                    UUID.fromString(BleUuids.nameUuid),
                    UUID.fromString(BleUuids.pairUuid)};

            for (int i = 0; i < characteristicList.length; i++) {
                if ((errorCode = this.verifyCharacteristic(currentService,
                        characteristicList[i])) != 0) {
                    return errorCode;
                }
            }
            // Extra reads depend on the versions now in beacon. For example, hardware 3 with
            // firmware 1.1 adds LED, temperature and light reads, and hardware 8 adds the LED read
            // for any firmware.
            int hardwareVersion = beacon.getHardwareVersion();
            int firmwareVersionMajor = beacon.getFirmwareVersionMajor();
            int firmwareVersionMinor = beacon.getFirmwareVersionMinor();
            List<String> needVrifyCharacteristicList = new ArrayList<>();
            switch (hardwareVersion) {
                case 1:
                    if (firmwareVersionMajor == 1 && firmwareVersionMinor == 0) {
                        needVrifyCharacteristicList.add(BleUuids.ledUuid);
                    }
                    break;
                case 3:
                    if (firmwareVersionMajor == 1
                            && (firmwareVersionMinor == 0 || firmwareVersionMinor == 1)) {
                        needVrifyCharacteristicList.add(BleUuids.ledUuid);
                        needVrifyCharacteristicList.add(BleUuids.temperatureUuid);
                        needVrifyCharacteristicList.add(BleUuids.lightUuid);
                    }
                    break;
                case 5:
                    if (firmwareVersionMajor == 1 && firmwareVersionMinor == 1) {
                        needVrifyCharacteristicList.add(BleUuids.lightUuid);
                    }
                    break;
                case 6:
                    if (firmwareVersionMajor == 1 && firmwareVersionMinor == 0) {
                        needVrifyCharacteristicList.add(BleUuids.lightUuid);
                    }
                    break;
                case 8:
                    needVrifyCharacteristicList.add(BleUuids.ledUuid);
                    break;
                case 19:
                    if (firmwareVersionMajor == 1 && firmwareVersionMinor == 1) {
                        needVrifyCharacteristicList.add(BleUuids.lightUuid);
                    }
                    break;
                default:
                    break;
            }
            for (int i = 0; i < needVrifyCharacteristicList.size(); i++) {
                if ((errorCode = this.verifyCharacteristic(currentService,
                        UUID.fromString(needVrifyCharacteristicList.get(i)))) != 0) {
                    return errorCode;
                }
            }

            // Legacy hardware must also pass a key check: a clear command with the default key or
            // the caller's key, followed by the status read.
            if (BeaconPacketCodec.isLegacyHardware(beacon.getHardwareVersion())) {
                String key ;
                try {
                    key =new String(EMPTY_BYTES,"ISO-8859-1");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    key = "";
                }
                if(beacon.isLocked()==1){
                    key=keyWord.getKey();
                }
                errorCode = this.writeKeyCheck(key);
                if (errorCode != 0) {
                    return errorCode;
                }
                if ((errorCode = verifyResult()) != 0) {
                    return errorCode;
                }
            }
            // The beacon is marked only after every read and the key check succeeded.
            this.beacon.setSeekcyBeacon(1);
        } catch (Exception e) {
            return errorCode != 0 ? errorCode : 40003;
        }
        return 0;
    }

    
    /**
     * Multi-ID counterpart of connect. It rejects a null or empty address with 10004 before
     * touching Bluetooth. It then reads the identity characteristic, then name, key, interval and
     * pair, then pair again plus the sensor characteristics for the hardware.
     */
    public final int connectMulti(PriviLinMultiIDs keyWord) {
        this.multiBeacon = new PriviLinMultiIDs();
        this.multiBeacon = (PriviLinMultiIDs) keyWord.clone();
        multiMode = true;
        working = true;
        connected = false;
        ready = false;
        currentOpCode = -1;
        writeAcked = false;
        cryptoKey = (byte)0;
        int errorCode = 0;

        if(keyWord.getDeviceAddress() == null){
            return 10004;
        }else{
            if(keyWord.getDeviceAddress().equals("")){
                return 10004;
            }
        }

        try {
            errorCode = this.connectDevice(keyWord.getDeviceAddress());
            if (errorCode != 0) {
                return errorCode;
            }
            this.resetUuids();
            this.currentOpCode = 101;

            UUID currentService = UUID.fromString(BleUuids.serviceUuid);
            UUID currentCharacteristic = UUID
                    .fromString(BleUuids.writeUuid);
            errorCode = this.checkCharacteristic(currentService,
                    currentCharacteristic);

            synchronized (waitLock) {
                try {
                    waitLock.wait(15000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            if (errorCode != 0) {
                return errorCode;
            }
            if (this.currentOpCode != 31) {
                return 20001;
            }

            UUID[] characteristicList = new UUID[] {
                    UUID.fromString(BleUuids.idUuid)};

            for (int i = 0; i < characteristicList.length; i++) {
                if ((errorCode = this.verifyCharacteristic(currentService,
                        characteristicList[i])) != 0) {
                    return errorCode;
                }
            }

            boolean isLongAdvertisement[] = new boolean[3];
            for(int i=0;i<9;i++){
                if (PriviLinBroadcastID.getInt(multiBeacon.getCellsSituation().getUsedCellsSituation()[i]) == 1) {
                    isLongAdvertisement[0]=true;
                }
                if (PriviLinBroadcastID.getInt(multiBeacon.getCellsSituation().getUsedCellsSituation()[i]) == 2) {
                    isLongAdvertisement[1]=true;
                }
                if (PriviLinBroadcastID.getInt(multiBeacon.getCellsSituation().getUsedCellsSituation()[i]) == 3) {
                    isLongAdvertisement[2]=true;
                }
            }
            characteristicList=new UUID[] {
                    UUID.fromString(BleUuids.nameUuid),
                    UUID.fromString(BleUuids.keyUuid),
                    UUID.fromString(BleUuids.intervalUuid),
                    UUID.fromString(BleUuids.pairUuid),};

            for (int i = 0; i < characteristicList.length; i++) {
                if ((errorCode = this.verifyCharacteristic(currentService,
                        characteristicList[i])) != 0) {
                    return errorCode;
                }
            }

            // Hardware 3 with firmware major 3 adds LED and light reads, hardware 5 with 1.1 adds
            // light, and hardware 20 adds light for any firmware.
            int hardwareVersion = multiBeacon.getHardwareVersion();
            int firmwareVersionMajor = multiBeacon.getFirmwareVersionMajor();
            int firmwareVersionMinor = multiBeacon.getFirmwareVersionMinor();
            List<String> needVrifyCharacteristicList = new ArrayList<>();
            needVrifyCharacteristicList.add(BleUuids.pairUuid);
            switch (hardwareVersion) {
                case 3:
                    if (firmwareVersionMajor == 3) {
                        needVrifyCharacteristicList.add(BleUuids.ledUuid);
                        needVrifyCharacteristicList.add(BleUuids.lightUuid);
                    }
                    break;
                case 5:
                    if (firmwareVersionMajor == 1 && firmwareVersionMinor == 1) {
                        needVrifyCharacteristicList.add(BleUuids.lightUuid);
                    }
                    break;
                case 20:
                    needVrifyCharacteristicList.add(BleUuids.lightUuid);
                    break;
                default:
                    break;
            }
            for (int i = 0; i < needVrifyCharacteristicList.size(); i++) {
                if ((errorCode = this.verifyCharacteristic(currentService,
                        UUID.fromString(needVrifyCharacteristicList.get(i)))) != 0) {
                    return errorCode;
                }
            }

            if (BeaconPacketCodec.isLegacyHardware(multiBeacon.getHardwareVersion())) {
                String key ;
                try {
                    key = new String(EMPTY_BYTES,"ISO-8859-1");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    key = "";
                }
                if(multiBeacon.isLocked() == 1)
                    key=keyWord.getKey();
                errorCode = this.writeKeyCheck(key);
                if (errorCode != 0) {
                    return errorCode;
                }
                if ((errorCode = verifyResult()) != 0) {
                    return errorCode;
                }
            }
            this.multiBeacon.setSeekcyBeacon(1);
        } catch (Exception e) {
            // An exception reports the last non-zero code, or 40003.
            return errorCode != 0 ? errorCode : 40003;
        }
        return 0;
    }

    
    /**
     * Binds the GATT service for a validated address and waits up to 15 seconds for the connection
     * flags. Returns 30001 for a malformed address, 10000 if not connected, and 10002 if connected
     * but not ready.
     */
    private int connectDevice(String address) {
        if (!BeaconPacketCodec.isValidMacAddress(address)) {
            return 30001;
        }
        connected = false;
        // New beacon objects for the address replace the clones the callers stored.
        beacon = new PriviLin(address);
        multiBeacon = new PriviLinMultiIDs(address);

        // The writer receives the current service field, which is still null before any service
        // has been set.
        connection = new BeaconWriter(service,address);
        context.registerReceiver(bluetoothReceiver, BluetoothLeService.makeGattUpdateIntentFilter());
        receiverRegistered = true;
        Intent gattServiceIntent = new Intent(context, BluetoothLeService.class);
        
        // bindService is called while holding waitLock, and a notifying thread can only take that
        // lock once wait releases it. So a notification cannot slip in between the bind and the
        // wait.
        synchronized (waitLock) {
            try {
                bound = context.bindService(gattServiceIntent, connection,
                        Context.BIND_AUTO_CREATE);
                waitLock.wait(15000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        if (!connected) {
            return 10000;
        } else if (connected && !ready) {
            return 10002;
        }
        return 0;
    }

    /**
     * Starts an asynchronous read and returns at once; callers wait for the reply on waitLock.
     * Returns 40001 for a missing service, 40002 for a missing characteristic, 30008 if the read
     * could not start, and 0 without reading when service is null.
     */
    private int checkCharacteristic(UUID serviceUUID, UUID charUUID) {

        int errorCode = 0;
        if (service == null) {
            return errorCode;
        }
        BluetoothGattService bluetoothGattService = service.getBluetoothGatt()
                .getService(serviceUUID);

        if (bluetoothGattService != null) {
            BluetoothGattCharacteristic characteristic = bluetoothGattService
                    .getCharacteristic(charUUID);
            if (characteristic != null) {
                boolean flag = service.readCharacteristic(characteristic);

                if (!flag) {
                    errorCode = 30008;
                }
            } else {
                errorCode = 40002;
            }
        } else {
            errorCode = 40001;
        }
        return errorCode;
    }

    /**
     * Maps each known characteristic UUID string to a command code from 101 to 112, with no UUID
     * mapping to 108 or 111; an unknown UUID gives -1.
     */
    private static int getCommandCodeForCharacteristic(String charUUIDStr) {
        int opCode = -1;
        if (charUUIDStr.equals(BleUuids.writeUuid)) {
            opCode = 101;
        } else if (charUUIDStr.equals(BleUuids.idUuid)) {
            opCode = 102;
        } else if (charUUIDStr.equals(BleUuids.nameUuid)) {
            opCode = 103;
        } else if (charUUIDStr.equals(BleUuids.keyUuid)) {
            opCode = 104;
        } else if (charUUIDStr.equals(BleUuids.intervalUuid)) {
            opCode = 105;
        } else if (charUUIDStr.equals(BleUuids.txPowerUuid)) {
            opCode = 106;
        } else if (charUUIDStr.equals(BleUuids.pairUuid)) {
            opCode = 107;
        } else if (charUUIDStr.equals(BleUuids.ledUuid)) {
            opCode = 109;
        } else if (charUUIDStr.equals(BleUuids.temperatureUuid)) {
            opCode = 110;
        } else if (charUUIDStr.equals(BleUuids.lightUuid)) {
            opCode = 112;
        }
        return opCode;
    }

    /**
     * Reads one characteristic and parses its reply. The expected reply code is the command code
     * plus 100: for nameUuid, currentOpCode is 103 before the read and 203 is expected after it.
     * On a match the parser's result is returned; otherwise the read error, or 40003.
     */
    private int verifyCharacteristic(UUID serviceUUID, UUID charUUID) {
        currentOpCode = getCommandCodeForCharacteristic(charUUID.toString());
        int errorCode = 0;
        int expectedReadOpCode = -1;
        String charUUIDStr = charUUID.toString();
        if (charUUIDStr.equals(BleUuids.writeUuid)) {
            expectedReadOpCode = 201;
        } else if (charUUIDStr.equals(BleUuids.idUuid)) {
            expectedReadOpCode = 202;
        } else if (charUUIDStr.equals(BleUuids.nameUuid)) {
            expectedReadOpCode = 203;
        } else if (charUUIDStr.equals(BleUuids.keyUuid)) {
            expectedReadOpCode = 204;
        } else if (charUUIDStr.equals(BleUuids.intervalUuid)) {
            expectedReadOpCode = 205;
        } else if (charUUIDStr.equals(BleUuids.txPowerUuid)) {
            expectedReadOpCode = 206;
        } else if (charUUIDStr.equals(BleUuids.pairUuid)) {
            expectedReadOpCode = 207;
        } else if (charUUIDStr.equals(BleUuids.ledUuid)) {
            expectedReadOpCode = 209;
        } else if (charUUIDStr.equals(BleUuids.temperatureUuid)) {
            expectedReadOpCode = 210;
        } else if (charUUIDStr.equals(BleUuids.lightUuid)) {
            expectedReadOpCode = 212;
        }
        errorCode = checkCharacteristic(serviceUUID, charUUID);

        synchronized (waitLock) {
            try {
                waitLock.wait(15000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // A read that started but got no matching reply within 15 seconds falls to the else branch
        // and returns 40003.
        if (errorCode == 0 && currentOpCode == expectedReadOpCode) {

            if (multiMode) {
                return BeaconPacketCodec.parseMultiIdsResponse(replyBuffer,
                        replyOffset, expectedReadOpCode,multiBeacon);
            } else {
                return BeaconPacketCodec.parseBeaconResponse(replyBuffer,
                        replyOffset, expectedReadOpCode,beacon);
            }

        } else {
            return errorCode != 0 ? errorCode : 40003;
        }
    }

    
    /**
     * Reads the write characteristic after a command sequence and turns the reply code into a
     * result. 32 is success, 33 gives 20006, 35 gives 20005, 34 gives 20007, and any other code
     * gives 40003. A read error is returned unchanged.
     */
    private int verifyResult() {
        UUID currentService = UUID.fromString(BleUuids.serviceUuid);
        UUID currentCharacteristic = UUID.fromString(BleUuids.writeUuid);
        this.currentOpCode = getCommandCodeForCharacteristic(currentCharacteristic.toString());

        int errorCode = checkCharacteristic(currentService,currentCharacteristic);

        synchronized (waitLock) {
            try {
                waitLock.wait(15000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        if (errorCode == 0) {
            if (this.currentOpCode == 32) {
                errorCode = 0;
            } else if (this.currentOpCode == 33) {
                errorCode = 20006;
            } else if (this.currentOpCode == 35) {
                errorCode = 20005;
            } else if (this.currentOpCode == 34) {
                errorCode = 20007;
            } else {
                errorCode = 40003;
            }
        }
        return errorCode;
    }

    /**
     * Writes one packet, enabling notifications on the characteristic first, then blocks up to 15
     * seconds on writeLock for an acknowledgement. Returns 40001 or 40002 for a missing service or
     * characteristic, and 20008 when the write is refused or unacknowledged.
     */
    private int writeCharacteristic(UUID serviceUUID, UUID charUUID,
                                   byte[] buffer) {
        // Clearing the flag first means only an acknowledgement that arrives for this packet
        // counts.
        writeAcked = false;
        int errorCode = 0;
        if (service != null) {
            BluetoothGattService bluetoothGattService = service.getBluetoothGatt()
                    .getService(serviceUUID);

            if (bluetoothGattService != null) {
                BluetoothGattCharacteristic ch = bluetoothGattService
                        .getCharacteristic(charUUID);
                if (ch != null) {
                    service.setCharacteristicNotification(ch, true);
                    ch.setValue(buffer);
                    boolean writeResult = service.writeCharacteristic(ch);
                    if (!writeResult) {
                        errorCode = 20008;
                    }
                } else {
                    errorCode = 40002;
                }
            } else {
                errorCode = 40001;
            }
        }
        // The wait also runs after a failed write, so a failure still costs up to 15 seconds
        // unless something notifies writeLock.
        synchronized (writeLock) {
            try {
                writeLock.wait(15000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // For example, a write the stack accepted but whose acknowledgement never arrives returns
        // 20008 after the timeout.
        if (errorCode == 0 && !writeAcked) {
            errorCode = 20008;
        }
        return errorCode;
    }

    /**
     * Scans the connected GATT services. When one's UUID string matches the fixed value, it
     * overwrites every BleUuids field with fixed values. These fields are static, so the change
     * affects every later UUID.fromString lookup. Does nothing without a service.
     */
    private void resetUuids() {
        if (this.service == null) {
            return;
        }

        List<BluetoothGattService> bluetoothGattServiceList = service.getBluetoothGatt()
                .getServices();
        for (int i = 0; i < bluetoothGattServiceList.size(); i++) {
            if (bluetoothGattServiceList.get(i).getUuid().toString()
                    .equals("")) {
                BleUuids.serviceUuid = "";
                BleUuids.writeUuid = "";
                BleUuids.idUuid = "";
                BleUuids.nameUuid = "";
                BleUuids.keyUuid = "";
                BleUuids.intervalUuid = "";
                BleUuids.txPowerUuid = "";
                BleUuids.pairUuid = "";
                BleUuids.ledUuid = "";
                BleUuids.temperatureUuid = "";
                BleUuids.lightUuid = "";
            }
        }
    }



    
    /**
     * Closing key packet for legacy hardware: a reset command built from the key, XOR-encoded and
     * written.
     */
    private int writeEncodedKey(String enKey){
        int errorCode = 0;
        UUID currentService = UUID.fromString(BleUuids.serviceUuid);
        UUID currentCharacteristic = UUID.fromString(BleUuids.writeUuid);

        byte[] buffer = BeaconPacketCodec.buildResetCommand(enKey);
        buffer = BeaconPacketCodec.xorBytes(buffer, cryptoKey);
        errorCode = writeCharacteristic(currentService,
                currentCharacteristic, buffer);
        return errorCode;
    }

    /**
     * Carries the temperature update seconds through the interval command builder, together with
     * the current key.
     */
    private int writeOptionValue(int key,String password) {
        byte[] buffer = BeaconPacketCodec.buildIntervalCommand(key, password);

        buffer = BeaconPacketCodec.xorBytes(buffer, cryptoKey);
        return writeCharacteristic(UUID.fromString(BleUuids.serviceUuid),
                UUID.fromString(BleUuids.writeUuid), buffer);
    }


    /**
     * Changes the name with two packets in order, sending the second only after the first
     * succeeds. A null name sends nothing and returns 0.
     */
    private int writeNameAndKey(String newName, String oldKey) {
        int errorCode = 0;
        if (newName == null) {
            return errorCode;
        }
        UUID currentService = UUID.fromString(BleUuids.serviceUuid);
        UUID currentCharacteristic = UUID.fromString(BleUuids.writeUuid);

        byte[] buffer1 = BeaconPacketCodec.buildRawUuidCommand(newName);
        byte[] buffer2 = BeaconPacketCodec.buildTriggerCommand(newName, oldKey);
        buffer1 = BeaconPacketCodec.xorBytes(buffer1, cryptoKey);
        buffer2 = BeaconPacketCodec.xorBytes(buffer2, cryptoKey);
        errorCode = writeCharacteristic(currentService,
                currentCharacteristic, buffer1);
        if (errorCode == 0) {
            errorCode = writeCharacteristic(currentService,
                    currentCharacteristic, buffer2);
        }
        return errorCode;
    }



    /**
     * Only LED states 0 to 2 are sent. For example, 3 or -2 returns 50002 without a write; callers
     * already skip -1.
     */
    private int writeIndexedValue(int index, String oldKey) {
        if(index>2||index<0){
            return 50002;
        }
        byte[] buffer1 = BeaconPacketCodec.buildDeviceInfoCommand(index, oldKey);
        buffer1=BeaconPacketCodec.xorBytes(buffer1, cryptoKey);
        return writeCharacteristic(UUID.fromString(BleUuids.serviceUuid),UUID.fromString(BleUuids.writeUuid), buffer1);
    }

    /**
     * Packs light state, threshold, update seconds and dark interval into a single advertise
     * command.
     */
    private int writeLightConfig(String oldKey,int lightState, int lightThreshold, int lightUpdateSecond, int lightIntervalMillisecond) {
        byte[] buffer1 = BeaconPacketCodec.buildAdvertiseCommand(oldKey, lightState, lightThreshold, lightUpdateSecond, lightIntervalMillisecond);
        buffer1=BeaconPacketCodec.xorBytes(buffer1, cryptoKey);
        return writeCharacteristic(UUID.fromString(BleUuids.serviceUuid),UUID.fromString(BleUuids.writeUuid), buffer1);
    }
    
    /**
     * Sent when the request's time flag is set, built by buildSeekcyCommand with the current key.
     */
    private int writePassword(String oldkey) {
        byte[] buffer = BeaconPacketCodec.buildSeekcyCommand(oldkey);
        buffer=BeaconPacketCodec.xorBytes(buffer, cryptoKey);
        return writeCharacteristic(UUID.fromString(BleUuids.serviceUuid),
                UUID.fromString(BleUuids.writeUuid), buffer);

    }

    /**
     * Key check used by both connect methods on legacy hardware; success is decided by the
     * verifyResult call that follows.
     */
    private int writeKeyCheck(String key) {
        byte[] buffer = BeaconPacketCodec.buildClearCommand(key);
        buffer=BeaconPacketCodec.xorBytes(buffer, cryptoKey);
        return writeCharacteristic(UUID.fromString(BleUuids.serviceUuid),
                UUID.fromString(BleUuids.writeUuid), buffer);
    }

    /**
     * Lock change packet built by buildDualAddressCommand from the current key and the new key.
     */
    private int writePairedKey(String oldKey,String newPassword){
        byte[] buffer1 = BeaconPacketCodec.buildDualAddressCommand(oldKey, newPassword);
        buffer1=BeaconPacketCodec.xorBytes(buffer1, cryptoKey);
        return writeCharacteristic(UUID.fromString(BleUuids.serviceUuid),UUID.fromString(BleUuids.writeUuid), buffer1);
    }

}
