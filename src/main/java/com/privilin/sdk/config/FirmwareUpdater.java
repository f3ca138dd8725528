/*
 * Runs one BLE session at a time against a beacon from a blocking caller thread. A start method
 * binds BluetoothLeService, waits on connectLock until GattEventReceiver reports service
 * discovery, then queues a read of the FFD1 characteristic and checks the reply in responseBuffer
 * before writing a six-byte name or starting an image transfer. The receiver and its worker
 * threads write the package-visible fields (connected, servicesDiscovered, bleService,
 * responseBuffer, responseUuid), and this class reads them after each wait or sleep. Every start
 * path ends in disconnect, which wakes both monitors, unregisters the receiver and unbinds the
 * service. An image transfer goes on after startVerifiedUpdate returns, on a BlockWriter thread;
 * writeNextBlock sends one block per call, driven by transferState.
 */
package com.privilin.sdk.config;

import android.app.Activity;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import com.privilin.sdk.UpdateListener;
import com.privilin.sdk.locate.PriviLin;
import com.privilin.sdk.validation.ProductModels;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.UUID;

public final class FirmwareUpdater {
	/**
	 * Gates the receiver, which ignores broadcasts while this is false, and makes disconnect act
	 * only once per session.
	 */
	boolean running = false;
	UpdateListener listener = null;
    /**
     * Passed to bindService; on service discovery the receiver takes bleService from it.
     */
    BeaconWriter serviceConnection = null;
	/**
	 * Stays null until the services-discovered broadcast; while null, checkCharacteristic and
	 * writeCharacteristic skip all GATT calls.
	 */
	BluetoothLeService bleService = null;
	/**
	 * Record which teardown steps disconnect still owes.
	 */
	private boolean bound = false, receiverRegistered = false;
    /**
     * writeCharacteristic waits up to 15 s on this monitor; disconnect's notifyAll ends that wait
     * early.
     */
    Object writeLock = new Object();
    /**
     * Waited on by connectDevice and by the start methods after the read query. It is notified by
     * the receiver on service discovery or its failure, by NotifyTask on disconnection, and by
     * disconnect.
     */
    Object connectLock = new Object();
    /**
     * The receiver sets connected and servicesDiscovered. writeAcked must become true during the
     * write wait for writeCharacteristic to succeed. writeNextBlock acts only while transferring
     * is true.
     */
    boolean connected = false, servicesDiscovered = false, writeAcked = false, transferring = false;
    /**
     * Set to 0x73 before the query. The start methods count the query as answered only if this
     * reads 0xd7 after the wait, and return 70005 otherwise.
     */
    int lastCommand = -1, readOffset = 0;
    /**
     * The receiver replaces responseBuffer with each reply's bytes, so its length follows the last
     * reply rather than the initial 20. blockPacket holds a 2-byte block index followed by 16
     * image bytes.
     */
    byte[] responseBuffer = new byte[20], blockPacket = new byte[18];
	/**
	 * Holds up to 0x40000 (262144) bytes of the image file. Bytes 4 to 11 carry the header that
	 * loadFirmware parses and that startVerifiedUpdate sends to the device.
	 */
	final byte[] firmwareImage = new byte[0x40000];
	/**
	 * Holds the fields of the image file; newHeader holds the same fields as the device reports
	 * them.
	 */
	BeaconPacketCodec header = new BeaconPacketCodec(this);
	private BeaconPacketCodec newHeader = new BeaconPacketCodec(this);
	/**
	 * Offset, block index and block count for the block transfer, reset by startVerifiedUpdate
	 * before it starts.
	 */
	TransferState transferState = new TransferState(this);
	private BluetoothGattCharacteristic controlCharacteristic;
	/**
	 * Picked by position from the FFC0 service; the receiver matches notifyCharacteristic's UUID
	 * to recognise transfer results.
	 */
	BluetoothGattCharacteristic dataCharacteristic, notifyCharacteristic;
    /**
     * UUID string of the last data broadcast. It is cleared before a write, so a match after the
     * sleep shows the reply came from the expected characteristic.
     */
    String responseUuid = "";
	private Context context;
    
    /**
     * Default name, decoded as ISO-8859-1 and written when the device does not take a
     * caller-supplied one.
     */
    private static final byte[] deviceNameBytes = { -45, -59, -59, -53, -61, -39 };
    private static String DATA_DIR = Environment.DIRECTORY_DOWNLOADS;
    
	/**
	 * Registered only for the length of a session, by connectDevice, and removed by disconnect.
	 */
	private final BroadcastReceiver gattReceiver = new GattEventReceiver(this);

    /**
     * Only stores the context, which is used later to register the receiver and bind the service;
     * nothing connects until a start method runs.
     */
    public FirmwareUpdater(Context ctx){
        controlCharacteristic = dataCharacteristic = notifyCharacteristic = null;
        
    	context = ctx;
    }
    
    /**
     * Queues an asynchronous read whose value arrives later as a broadcast, so callers wait on
     * connectLock afterwards. Returns 0 when the read was queued, 30008 when it was refused, 40002
     * for a missing characteristic and 40001 for a missing service; with bleService null it
     * returns 0 and does nothing.
     */
    private int checkCharacteristic(UUID serviceUuid, UUID uuid) {
        int retCode = 0;
        if (bleService != null) {
            BluetoothGattService service = bleService.getBluetoothGatt().getService(serviceUuid);
            if (service != null) {
                BluetoothGattCharacteristic characteristic = service.getCharacteristic(uuid);
                if (characteristic != null) {
                    if (!bleService.readCharacteristic(characteristic)) {
                        retCode = 30008;
                    }
                } else {
                    retCode = 40002;
                }
            } else {
                retCode = 40001;
            }
        }
        return retCode;
    }
    
    /**
     * Enables notification, writes the bytes and then always waits up to 15 s on writeLock, even
     * after a lookup failed. The result is an earlier lookup or write error if there was one, else
     * 0 only if writeAcked became true during the wait, else 20008. For example, a write queued
     * but not acknowledged within 15 s gives 20008.
     */
    private int writeCharacteristic(UUID serviceUuid, UUID uuid, byte[] bytes) {
        int retCode = 0;
        // Cleared first so an acknowledgement left over from an earlier write cannot count for
        // this one.
        writeAcked = false;
        if (bleService != null) {
            BluetoothGattService service = bleService.getBluetoothGatt().getService(serviceUuid);
            if (service != null) {
                BluetoothGattCharacteristic characteristic = service.getCharacteristic(uuid);
                if (characteristic != null) {
                    // sign up for notifications
                    bleService.setCharacteristicNotification(characteristic, true);
                    characteristic.setValue(bytes);
                    if (!bleService.writeCharacteristic(characteristic)) {
                        retCode = 20008;
                    }
                } else {
                    retCode = 40002;
                }
            } else {
                retCode = 40001;
            }
        }
        synchronized(writeLock) {
            try {
            	writeLock.wait(15000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return retCode != 0 ? retCode : (writeAcked ? retCode : 20008);
    }

    void handleResponseCode(byte code) {
        // Nothing to do here
    }
    
    /**
     * Reads up to firmwareImage.length bytes from path and fills header from them; returns false,
     * with a log entry, only when opening or reading throws.
     */
    private boolean loadFirmware(String path, boolean isRecord) {
        try {
            final File src = new File(path);
            final InputStream fis = new FileInputStream(src);
            fis.read(firmwareImage, 0, firmwareImage.length);
            fis.close();
        } catch (IOException e) {
            Log.e("PriviLinOADProcess", "File open failed: " + path + "\n");
            return false;
        }
        // statusCode comes from bytes 5 and 4, flags from 7 and 6, and addressBytes from 8 to 11.
        // label is 'B' when statusCode's lowest bit is set and 'A' otherwise, so statusCode 0x0003
        // gives 'B' and 0x0002 gives 'A'.
        header.statusCode = BeaconPacketCodec.combineBytes(firmwareImage[5], firmwareImage[4]);
        header.flags = BeaconPacketCodec.combineBytes(firmwareImage[7], firmwareImage[6]);
        header.label = ((header.statusCode & 0x01) == 0x01) ? 'B' : 'A';
        System.arraycopy(firmwareImage, 8, header.addressBytes, 0, 4);
        return true;
	}

    /**
     * Always returns six bytes: the ISO-8859-1 encoding of name, cut to six characters or padded
     * with zero bytes, so "AB" becomes 41 42 00 00 00 00.
     */
    private static byte[] toSixByteArray(String name) {
        byte[] tmpBytes = new byte[6];
        try {
            if (name.length() < 6) {
                System.arraycopy(name.getBytes("ISO-8859-1"), 0, tmpBytes, 0, name.length());
            } else {
                System.arraycopy(name.getBytes("ISO-8859-1"), 0, tmpBytes, 0, 6);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return tmpBytes;
    }
    
    /**
     * Registers the receiver before binding so no early broadcast is missed, binds
     * BluetoothLeService, then waits up to 15 s on connectLock. The wait ends on service
     * discovery, its failure, a disconnection or disconnect. Returns 30001 for an address
     * isValidMacAddress rejects, 10000 if not connected after the wait, 10002 if connected but
     * services were not discovered, and 0 when both flags are set.
     */
    private int connectDevice(String address) {
        int retCode = 0;
        if (BeaconPacketCodec.isValidMacAddress(address)) {
            // Cleared so a previous session's connection cannot satisfy the check after the wait.
            connected = false;
            PriviLin sBeacon = new PriviLin(address);
            serviceConnection = new BeaconWriter(bleService, address);
            context.registerReceiver(gattReceiver, BluetoothLeService.makeGattUpdateIntentFilter());
            receiverRegistered = true;
            Intent intent = new Intent(context, BluetoothLeService.class);
            synchronized(connectLock) {
                try {
                	// Binding inside the monitor means the receiver's notifyAll, which needs the
                	// same lock, cannot run before this thread starts waiting, so the wakeup is
                	// not lost.
                	bound = context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
                	connectLock.wait(15000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (!connected) {
                retCode = 10000;
            } else if (connected && !servicesDiscovered) {
                retCode = 10002;
            }
        } else {
            retCode = 30001;
        }
        return retCode;
    }

    void handleWriteResult(boolean success) {
        // Nothing to do here
    }

    // Sends the next 16-byte image block, prefixed with its 2-byte block index
    void writeNextBlock() {
        // Does nothing unless transferring is set; each call sends at most one block.
        if (transferring) {
            if (transferState.blockIndex < transferState.blockCount) {
                transferring = true;
                new String();
                blockPacket = new byte[18];
                // Byte 0 is the low byte of blockIndex and byte 1 the high byte, so block 0x0102
                // goes out as 02 01 followed by the 16 image bytes at offset.
                blockPacket[0] = (byte) transferState.blockIndex;
                blockPacket[1] = (byte) (transferState.blockIndex >> 8);
                System.arraycopy(firmwareImage, transferState.offset, blockPacket, 2, 16);
                dataCharacteristic.setValue(blockPacket);
                Log.d("FwUpdateActivity", String.format("TX Block %02x%02x", blockPacket[1], blockPacket[0]));
                // The write is only queued here. On success the listener gets the total
                // header.flags*4, the current offset and a percentage before index and offset
                // advance by one block. For example, flags 0x1000 gives a total of 16384, and
                // offset 8192 gives 50.
                if (bleService.writeCharacteristic(dataCharacteristic)) {
                    if (listener != null) {
                        listener.onBlockWritten((header.flags * 4), transferState.offset, transferState.offset * 100 / (header.flags * 4));
                    }
                    transferState.blockIndex++;
                    transferState.offset += 16;
                    // After the last block, transferring is cleared and the thread sleeps 2 s; the
                    // device's result then arrives as a notification that the receiver handles.
                    if (transferState.blockIndex == transferState.blockCount) {
                        transferring = false;
                        try {
                            Thread.sleep(2000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // A refused write, or a call past blockCount, stops the transfer and reports
                    // 70010 with the offset reached.
                    transferring = false;
                    Log.d("FwUpdateActivity", "GATT writeCharacteristic failed: "
                            + String.format("TX Block %02x%02x", blockPacket[1], blockPacket[0]));
                    if (listener != null) {
                        listener.onResult((header.flags * 4), transferState.offset, 70010, ConfigError.getErrorMessage(70010));
                    }
                }
            } else {
                transferring = false;
                if (listener != null) {
                    listener.onResult((header.flags * 4), transferState.offset, 70010, ConfigError.getErrorMessage(70010));
                }
            }
        }
    }

    // No handler is attached
    Handler getHandler() {
        return null;
    }
    
	/**
	 * Checks the device through the FFD1 query and writes a six-byte name when the reply's model
	 * is updatable and reply byte 3 is 0. Returns the first non-zero code from connecting,
	 * querying or writing, or else 70005, 70004 or 70011 for an unanswered query, a rejected model
	 * or a byte 3 other than 0. It always disconnects; an exception is swallowed and the code held
	 * at that moment is returned.
	 */
	public final int startUpdate(PriviLin beacon, String name) {
	    int retCode = 0;
        PriviLin sbBeacon = new PriviLin();
        beacon.clone();
		running = true;
		// Reset before connecting so flags from a previous session cannot satisfy this session's
		// checks.
		connected = servicesDiscovered = false;
		lastCommand = -1;
		writeAcked = false;
        try {
        	retCode = connectDevice(beacon.getDeviceAddress());
	        if (retCode == 0) {
	            // Query the device type
	            Thread.sleep(200);
	            lastCommand = 0x73;
	            retCode = checkCharacteristic(UUID.fromString("F000FFD0-0451-4000-B000-000000000000"), UUID.fromString("F000FFD1-0451-4000-B000-000000000000"));
	            // The read value arrives by broadcast; this wait ends on any notify of connectLock
	            // or after 15 s, and only the state after it is checked.
	            synchronized(connectLock) {
	                try {
	                	connectLock.wait(15000);
	                } catch (InterruptedException  e) {
	                    e.printStackTrace();
	                } catch (Exception e) {
	                    e.printStackTrace();
	                }
	            }
	            if (retCode == 0) {
                    if (lastCommand == 0xd7) {
                        // isUpdatable judges the model from reply bytes 0 to 2.
                        if (ProductModels.isUpdatable(responseBuffer[0], responseBuffer[1], responseBuffer[2])) {
                            if ((responseBuffer[3] & 0xff) == 0) {
                                String strDeviceName = "";
                                try {
                                    strDeviceName = new String( deviceNameBytes, "ISO-8859-1");
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                                // The caller's name is used only when reply byte 4 is 1 and name
                                // is non-null; with byte 4 equal to 0, any name given is ignored
                                // and the built-in name is written.
                                if (((responseBuffer[4] & 0xff) == 1) && (name != null)) {
                                    strDeviceName = name;
                                }
                                Thread.sleep(1000);
                                // The one-second sleeps on both sides of the write separate it
                                // from the query and from the disconnect that follows.
                                retCode = writeCharacteristic(UUID.fromString("F000FFD0-0451-4000-B000-000000000000"), UUID.fromString("F000FFD1-0451-4000-B000-000000000000"), toSixByteArray(strDeviceName));
                                Thread.sleep(1000);
                            } else {
                                // Unsupported firmware protocol
                                retCode = 70011;
                            }
                        } else {
                            // Invalid product model
                            retCode = 70004;
                        }
                    } else {
                        // No response to the device type query
                        retCode = 70005;
                    }
		        }
	        }
	        disconnect();
        } catch  (final Exception exception) {
            disconnect();
        }
		return retCode;
	}
    
	/**
	 * Same sequence as startUpdate, with two differences: the name is written only when reply byte
	 * 3 is 1, and the 200 ms sleep runs before the connection result is checked, even after a
	 * failed connect.
	 */
	public final int startConfig(PriviLin beacon, String name) {
	    int retCode = 0;
        PriviLin sbBeacon = new PriviLin();
        beacon.clone();
		running = true;
		connected = servicesDiscovered = false;
		lastCommand = -1;
		writeAcked = false;
        try {
            // Query the device type
            retCode = connectDevice(beacon.getDeviceAddress());
            Thread.sleep(200);
            if (retCode == 0) {
	            lastCommand = 0x73;
	            retCode = checkCharacteristic(UUID.fromString("F000FFD0-0451-4000-B000-000000000000"), UUID.fromString("F000FFD1-0451-4000-B000-000000000000"));
	            synchronized(connectLock) {
	                try {
	                	connectLock.wait(15000);
	                } catch (InterruptedException  e) {
	                    e.printStackTrace();
	                } catch (Exception e) {
	                    e.printStackTrace();
	                }
	            }
	            if (retCode == 0) {
                    if (lastCommand == 0xd7) {
                        if (ProductModels.isUpdatable(responseBuffer[0], responseBuffer[1], responseBuffer[2])) {
                            if ((responseBuffer[3] & 0xff) == 1) {
                                String strDeviceName = "";
                                try {
                                    strDeviceName = new String( deviceNameBytes, "ISO-8859-1");
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                                if (((responseBuffer[4] & 0xff) == 1) && (name != null)) {
                                    strDeviceName = name;
                                }
                                Thread.sleep(1000);
                                retCode = writeCharacteristic(UUID.fromString("F000FFD0-0451-4000-B000-000000000000"), UUID.fromString("F000FFD1-0451-4000-B000-000000000000"), toSixByteArray(strDeviceName));
                                Thread.sleep(1000);
                            } else {
                                // Device name cannot be configured on this protocol
                                retCode = 70011;
                            }
                        } else {
                            // Invalid product model
                            retCode = 70004;
                        }
                    } else {
                        // No response to the device type query
                        retCode = 70005;
                    }
                }
            }
            disconnect();
        } catch  (final Exception exception) {
            disconnect();
        }
        return retCode;
	}
	
	/**
	 * Performs an image transfer and reports every failure through the listener as well as
	 * returning its code. After connecting and the FFD1 query, it requires an updatable model with
	 * reply byte 3 other than 1. It then finds the FFC0 service, loads the file and exchanges
	 * image headers over the control characteristic. When the device's image label differs from
	 * the file's, it starts a BlockWriter thread and returns 0 while the blocks are still being
	 * sent.
	 */
	public final int startVerifiedUpdate(PriviLin beacon, String path) {
        int errorCode = 0;
        PriviLin sbBeacon = new PriviLin();
        beacon.clone();
        running = true;
        connected = servicesDiscovered = false;
        lastCommand = -1;
        writeAcked = false;
        try {
	        // Query the device type
	        errorCode = connectDevice(beacon.getDeviceAddress());
            // Connection failures are reported with zero sizes and returned here, before the
            // query.
            if (errorCode != 0) {
                if (listener != null) {
                    listener.onResult(0, 0, errorCode, ConfigError.getErrorMessage(errorCode));
                }
                return errorCode;
            }
	        if (errorCode == 0) {
	            lastCommand = 0x73;
	            errorCode = checkCharacteristic(UUID.fromString("F000FFD0-0451-4000-B000-000000000000"), UUID.fromString("F000FFD1-0451-4000-B000-000000000000"));
	            synchronized(connectLock) {
	                try {
	                	connectLock.wait(15000);
	                } catch (InterruptedException  e) {
	                    e.printStackTrace();
	                } catch (Exception e) {
	                    e.printStackTrace();
	                }
	            }
	            if (errorCode == 0) {
                    if (lastCommand == 0xd7) {
                        if (ProductModels.isUpdatable(responseBuffer[0], responseBuffer[1], responseBuffer[2])) {
                            if ((responseBuffer[3] & 0xff) == 1) {
                                errorCode = 70006;
                                // Master firmware cannot be updated on this protocol
                                disconnect();
                                if (listener != null) {
                                    listener.onResult(0, 0, errorCode, ConfigError.getErrorMessage(errorCode));
                                }
                                return errorCode;
                            } else {
                            	if (bleService != null) {
                                	List<BluetoothGattService> services = bleService.getBluetoothGatt().getServices();
                                    for (int i = 0; i < services.size(); i++) {
                                        // The service is matched on its upper-cased UUID string.
                                        // Its characteristics 0, 1 and 3 become control, data and
                                        // notify, and fewer than four gives 70008.
                                        if (services.get(i).getUuid().toString().toUpperCase().equals("F000FFC0-0451-4000-B000-000000000000")) {
                                        	List<BluetoothGattCharacteristic> characs = services.get(i).getCharacteristics();
                                            if (characs.size() >= 4) {
                                                controlCharacteristic = (BluetoothGattCharacteristic) characs.get(0);
                                                dataCharacteristic = (BluetoothGattCharacteristic) characs.get(1);
                                                notifyCharacteristic = (BluetoothGattCharacteristic) characs.get(3);
                                            } else {
                                                errorCode = 70008;
                                            }
                                        }
                                    }
                            	}
                            	if (errorCode != 0) {
                            		disconnect();
	                                if (listener != null) {
	                                    listener.onResult(0, 0, errorCode, ConfigError.getErrorMessage(errorCode));
	                                }
                            	} else if (loadFirmware(path, false)) {
                                    responseUuid = "";
                                    // A non-zero result here is returned after disconnect, without
                                    // a listener call.
                                    errorCode = bleService.setCharacteristicNotification( controlCharacteristic, true);
                                    if (errorCode != 0) {
                                    	disconnect();
                                    	return errorCode;
                                    }
                                    // Request the image header of the device
                                    controlCharacteristic.setValue(new byte[0]);
                                    final boolean success = bleService.writeCharacteristic(controlCharacteristic);
                                    Thread.sleep(500);
                                    if (!(success && responseUuid.equals(controlCharacteristic.getUuid().toString()))
                                    		|| (responseBuffer == null)
                                    		|| (responseBuffer.length < 4)) {
                                        errorCode = 70010;
                                        disconnect();
                                        if (listener != null) {
                                            listener.onResult(0, 0, errorCode, ConfigError.getErrorMessage(errorCode));
                                        }
                                        return errorCode;
                                    }
                                    // The device reply is parsed like loadFirmware's file header:
                                    // statusCode from bytes 1 and 0, flags from 3 and 2, and label
                                    // from statusCode's lowest bit.
                                    newHeader.statusCode = BeaconPacketCodec.combineBytes(responseBuffer[1], responseBuffer[0]);
                                    newHeader.label = ((newHeader.statusCode & 0x01) == 0x01) ? 'B' : 'A';
                                    newHeader.flags = BeaconPacketCodec.combineBytes(responseBuffer[3], responseBuffer[2]);
                                    transferState.offset = 0;
                                    transferState.blockIndex = 0;
                                    // The block count comes from the file's header.flags. For
                                    // example, flags 0x1000 gives 1024 blocks of 16 bytes, which
                                    // are the 16384 bytes writeNextBlock reports as its total.
                                    transferState.blockCount = (short) (transferState.owner.header.flags / 4);
                                    // A transfer goes ahead only when the device reports the other
                                    // image label; a file labelled 'A' sent to a device reporting
                                    // 'A' ends with 70009.
                                    if (header.label != newHeader.label) {
                                        // buffer copies image bytes 4 to 11, which hold
                                        // statusCode, flags and addressBytes as stored in the
                                        // file.
                                        byte[] buffer = new byte[8];
                                        for (int i = 0; i < buffer.length; i++) {
                                            buffer[i] = firmwareImage[4 + i];
                                        }
                                        responseUuid = "";
                                        errorCode = bleService.setCharacteristicNotification( dataCharacteristic, true);
                                        if (errorCode != 0) {
                                        	disconnect();
                                        	return errorCode;
                                        }
                                        errorCode = bleService.setCharacteristicNotification( notifyCharacteristic, true);
                                        if (errorCode != 0) {
                                        	disconnect();
                                        	return errorCode;
                                        }
                                        // Send the 8 header bytes of the new image
                                        controlCharacteristic.setValue(buffer);
                                        boolean success_2 = bleService.writeCharacteristic(controlCharacteristic);
                                        Thread.sleep(500);
                                        // This time the reply must come from the data
                                        // characteristic and hold at least two bytes; otherwise
                                        // 70010 is reported with the file's size.
                                        if (success_2 && responseUuid.equals(dataCharacteristic.getUuid().toString())
                                        		&& (responseBuffer != null)
                                        		&& (responseBuffer.length >= 2)) {
                                            transferring = true;
                                            Log.d("FwUpdateActivity", String.format("NB: %02x%02x", responseBuffer[1], responseBuffer[0]));
                                            // Write type 1 is write without response, so block
                                            // writes are not acknowledged one by one.
                                            dataCharacteristic.setWriteType(1);
                                            // Turn off the notification of the data characteristic while blocks are written
                                            bleService.setCharacteristicNotification( dataCharacteristic, false);
                                            (new Thread(new BlockWriter(this))).start();
                                        } else {
                                            disconnect();
                                            errorCode = 70010;
                                            if (listener != null) {
                                                listener.onResult((header.flags * 4), transferState.offset, errorCode, ConfigError.getErrorMessage(errorCode));
                                            }
                                        }
                                    } else {
                                        disconnect();
                                        errorCode = 70009;
                                        if (listener != null) {
                                            listener.onResult(0, 0, errorCode, ConfigError.getErrorMessage(errorCode));
                                        }
                                    }
                                } else {
                                    disconnect();
                                	// 70007 marks an image file that could not be read.
                                	errorCode = 70007;
                                    if (listener != null) {
                                        listener.onResult(0, 0, errorCode, ConfigError.getErrorMessage(errorCode));
                                    }
                                }
                            }
                        } else {
                            // Invalid product model
                            disconnect();
                            // This path disconnects but does not call the listener.
                            errorCode = 70004;
                        }
                    } else {
                        // No response to the device type query
                        disconnect();
                        errorCode = 70005;
                        if (listener != null) {
                            listener.onResult(0, 0, errorCode, ConfigError.getErrorMessage(errorCode));
                        }
                    }
	            } else {
	            	// A query that could not be queued is reported to the listener as 70005, while
	            	// the returned code stays the one checkCharacteristic gave.
	            	disconnect();
                    if (listener != null) {
                        listener.onResult(0, 0, 70005, ConfigError.getErrorMessage(70005));
                    }
	            }
	        }
        } catch  (final Exception exception) {
            // Any exception disconnects; if no code was set yet, it becomes 70008, and the
            // listener is always told.
            disconnect();
            if (errorCode == 0) {
                errorCode = 70008;
            }
            if (listener != null) {
                listener.onResult(0, 0, errorCode, ConfigError.getErrorMessage(errorCode));
            }
        }
		return errorCode;    
	}
	
    /**
     * Acts only while a session is running, so only the first call after a start method does
     * anything. Clearing running first makes the receiver drop later broadcasts. Waking both
     * monitors lets a thread blocked in connectDevice, writeCharacteristic or a start method
     * return at once. It then unregisters the receiver, disconnects GATT, tells the BeaconWriter
     * its service is gone and unbinds. Any exception ends teardown silently and skips the
     * remaining steps.
     */
    public final void disconnect() {
        try {
            if (running) {
            	running = false;
                synchronized(writeLock) {
                	writeLock.notifyAll();
                }
                synchronized(connectLock) {
                	connectLock.notifyAll();
                }
                if (receiverRegistered) {
                    context.unregisterReceiver(gattReceiver);
                	receiverRegistered = false;
                }
                if (bleService != null) {
                    bleService.disconnect();
                }
                // The component passed is the Activity's when context is one; otherwise it names
                // BluetoothLeService.
                serviceConnection.onServiceDisconnected( (context instanceof Activity) ? ((Activity)context).getComponentName() : new ComponentName(context, BluetoothLeService.class) );
                if (bound) context.unbindService(serviceConnection);
            }
        } catch (final Exception exception) {
        }
    }
    /**
     * The listener receives progress and results from this class and from the receiver; set it
     * before a start method to see them, or pass null to get none.
     */
    public final void setListener(UpdateListener listener) {
        this.listener = listener;
    }

}
