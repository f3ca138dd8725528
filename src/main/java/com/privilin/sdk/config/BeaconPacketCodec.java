/*
 * Decodes data from beacon devices and encodes commands for them. parseBeaconResponse and
 * parseMultiIdsResponse turn a numbered configuration response into fields on a PriviLin or
 * PriviLinMultiIDs and return 0 or a numeric status. parseScanResult finds a known layout in a raw
 * advertisement, reverses the XOR on its embedded payload, and decodes major/minor through
 * CipherUtil when the beacon reports encryption. The build methods return fixed-size byte arrays
 * that begin with a 0x86 header byte, and most copy a caller string of up to six ISO-8859-1 bytes.
 * The parsers and builders share one advertising-interval byte encoding: a slot value up to 100
 * counts 10 ms steps, and a value above 100 means 1000 ms plus 50 ms per step.
 */
package com.privilin.sdk.config;

import android.bluetooth.BluetoothDevice;

import com.privilin.sdk.util.ByteConverter;
import com.privilin.sdk.crypto.CipherUtil;
import com.privilin.sdk.validation.DeviceCapability;
import com.privilin.sdk.locate.DeviceType;
import com.privilin.sdk.locate.LocateConfigHolder;
import com.privilin.sdk.locate.PriviLin;
import com.privilin.sdk.locate.PriviLinMultiIDs;
import com.privilin.sdk.locate.ScanResult;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every method is static and the class keeps no static fields, so calls share no state beyond the
 * objects passed in. The parsers write into the PriviLin or PriviLinMultiIDs they are given. The
 * builders allocate a new array on each call, so callers may modify what they get back.
 */
public class BeaconPacketCodec {
    Character label;
    short statusCode,
            flags;
    byte[] addressBytes = new byte[4];

    BeaconPacketCodec(FirmwareUpdater updater) {
    }

    /**
     * Returns 0 on success and a nonzero status otherwise; result may be partly filled even when
     * the status is nonzero. Only codes 209, 210, 212 and 214 check length. Codes 202 and 203 read
     * data up to index 19, so their callers must pass at least 20 bytes. For codes 204, 205 and
     * 206, data is accepted without being read.
     */
    public static int parseBeaconResponse(byte[] data, int length, int m, PriviLin result) {
        int q;
        // The nested if/else works like a switch on m. The handled codes are 201 to 207, 209, 210,
        // 212 and 214.
        if (m != 201) { 
            if (m != 202) { 
                if (m != 203) {
                    if (m == 204) {
                        q = 0;
                    } else {
                        if (m == 205) {
                            q = 0;
                        } else {
                            if (m == 206) {
                                q = 0;
                            } else {
                                if (m != 207) { 
                                    if (m != 209) { 
                                        if (m != 210) {
                                            if (m != 212) { 
                                                if (m != 214) { 

                                                    // Any m outside the handled set ends here and
                                                    // returns 30009, leaving result untouched.
                                                    q = 30009;
                                                } else if (length == 20 && (data[0] & 0xFF) == 0x70 && (data[1] & 0xFF) == 5) {
                                                    result.setDeviceType(DeviceType.DEVICE_TYPE_FOOT_RING);
                                                    // The extended slot encoding is applied here without
                                                    // the isFirmwareCompatible check used for code 202.
                                                    // For example, 120 gives 50*(120-100)+1000 = 2000
                                                    // ms, and 80 gives 800 ms.
                                                    result.setIntervalMillisecond((data[2] & 0xFF) > 100 ? 50 * ((data[2] & 0xFF) - 100) + 1000 : (data[2] & 0xFF) * 10);
                                                    result.setBatteryLedState(data[3] & 0xFF);
                                                    result.setTxpower(PriviLinPower.getPower(data[4]));
                                                    result.setAlarmBroadcastCounter((int) data[5] & 0xFF);
                                                    result.setTouchTestInterval((int) data[6] & 0xFF);
                                                    // mapBroadcastPassageway turns an index of 0, 1 or 2
                                                    // into 0x25, 0x26 or 0x27; any other value is stored
                                                    // as 0.
                                                    result.setBroadcastPassageway(mapBroadcastPassageway((int) data[7] & 0xFF));
                                                    // The alarm interval byte counts 10 ms steps, so 25
                                                    // becomes 250 ms.
                                                    result.setAlarmBroadcastIntervalMillisecond(((int) data[8] & 0xFF) * 10);
                                                    q = 0;
                                                } else {
                                                    q = 40003;
                                                }
                                            } else {

                                                // Code 212 requires a 2-byte payload, which
                                                // ByteConverter.bytesToInt turns into the
                                                // temperature update period. Any other length
                                                // returns 40003.
                                                if (length == 2) {
                                                    result.setTemperatureUpdateSecond(ByteConverter.bytesToInt(data));
                                                    q = 0;
                                                } else {
                                                    q = 40003;
                                                }
                                            }
                                        } else {

                                            // Code 210 requires exactly 6 bytes. Bytes 1 to 5 are
                                            // decoded even when byte 0 is neither 0 nor 1, so a
                                            // 40003 result can still leave the threshold, interval
                                            // and light fields updated.
                                            if (length == 6) {
                                                if (data[0] == 0x00) {
                                                    result.setLightState(0);
                                                    q = 0;
                                                } else if (data[0] == 0x01) {
                                                    result.setLightState(1);
                                                    q = 0;
                                                } else {
                                                    q = 40003;
                                                }
                                                result.setLightThreshold(LightSensorThreshold.getThreshold(data[1]));
                                                // The dark interval byte is multiplied by 0x32 (50),
                                                // so 4 becomes 200 ms.
                                                result.setDarkIntervalMillisencond((data[2] & 0xFF) * 0x32);
                                                // Integer math scales the 0–255 byte to 0–996: 128
                                                // gives 128*1000/256 = 500, and 255 gives 996.
                                                result.setLightValue((data[3] & 0xFF) * 1000 / 256);
                                                // Bytes 4 and 5 form the light update period through
                                                // ByteConverter.bytesToInt.
                                                result.setLightUpdateSecond(ByteConverter.bytesToInt(new byte[]{data[4], data[5]}));
                                            } else {
                                                q = 40003;
                                            }
                                        }
                                    } else {

                                        // Code 209 takes a single byte, where 0 or 1 sets the LED
                                        // state. Any other value or length returns 40003 and
                                        // leaves the LED state as it was.
                                        if (length == 1) {
                                            q = 0;
                                            if (data[0] == 0) {
                                                result.setLedState(0);
                                            } else if (data[0] == 1) {
                                                result.setLedState(1);
                                            } else {
                                                q = 40003;
                                            }
                                        } else {
                                            q = 40003;
                                        }
                                    }
                                } else {

                                    // Code 207 carries the device name; the helper always returns
                                    // 0.
                                    q = parseDeviceNameResponse(data, result);
                                }
                            }
                        }
                    }
                } else {

                    // Code 203 takes the UUID from ByteConverter.toUuidString(data), the big pair
                    // of bytes 16–17 as major and bytes 18–19 as minor. No length check is made
                    // first.
                    result.setProximityUUID(ByteConverter.toUuidString(data));
                    byte[] major = {data[16], data[17]};
                    byte[] minor = {data[18], data[19]};
                    result.setMajor(ByteConverter.bytesToInt(major));
                    result.setMinor(ByteConverter.bytesToInt(minor));
                    q = 0;
                }
            } else { 

                // Code 202 must start with the bytes 0x86 0x43, which are -122 and 67 as signed
                // Java bytes; otherwise it returns 30001.
                if (data[0] == -122 && data[1] == 67) {
                    result.setHardwareVersion((int) data[2] & 0xFF);
                    result.setFirmwareVersionMajor((int) data[3] & 0xFF);
                    result.setFirmwareVersionMinor((int) data[4] & 0xFF);
                    // The three version fields are stored before this test, so on a firmware major
                    // of 2 the caller still sees them, while battery, flags, power and interval
                    // are skipped and 40004 is returned.
                    if ((data[3] & 0xFF) == 2) { 

                        q = 40004;
                    } else {
                        result.setBattery((int) data[5] & 0xFF);
                        result.setTemperature(data[6]);
                        // Byte 7 is a flag byte: bit 0x02 sets the encrypted flag and bit 0x01
                        // sets the locked flag, each stored as 1 or 0.
                        if ((data[7] & 0x02) > 0) {
                            result.setEncrypted(1);
                        } else {
                            result.setEncrypted(0);
                        }
                        if ((data[7] & 0x01) > 0) {
                            result.setLocked(1);
                        } else {
                            result.setLocked(0);
                        }
                        // Byte 13 goes through PriviLinPower.getPower for the tx power, and byte
                        // 14 is stored as-is as the measured power.
                        result.setTxpower(PriviLinPower.getPower(data[13]));
                        result.setMeasuredPower(data[14]);
                        // Byte 19 is the interval slot. When isFirmwareCompatible is false it is
                        // always ×10, so 150 becomes 1500 ms. When it is true, 150 becomes
                        // 50*50+1000 = 3500 ms.
                        int timeSlot = (int) data[19] & 0xFF;
                        if (!BeaconPacketCodec.isFirmwareCompatible(result.getHardwareVersion(),
                                result.getFirmwareVersionMajor())) { 

                            result.setIntervalMillisecond(timeSlot * 10);
                        } else {
                            if (timeSlot > 100) { 

                                result.setIntervalMillisecond(50 * (timeSlot - 100) + 1000);
                            } else { 

                                result.setIntervalMillisecond(timeSlot * 10);
                            }
                        }
                        q = 0;
                    }
                } else {
                    q = 30001;
                }
            }
        } else { 

            // Code 201 is accepted with no decoding.
            q = 0;
        }
        return q;
    }

    /**
     * Works like parseBeaconResponse but for a device with several IDs. Codes 203, 204 and 205
     * write UUID/major/minor into entries 0, 1 and 2 of result's beacon list. In the shown code
     * only the 202 branch fills that list, with three new entries, so a 202 response is expected
     * before those codes. Unknown codes return 30009.
     */
    public static int parseMultiIdsResponse(byte[] data, int length, int type, PriviLinMultiIDs result) {
        int q;
        switch (type) {
            case 207: { 

                // Code 207: the whole payload becomes the device name, and the status is always 0.
                q = parseMultiIdsDeviceName(data, result);
                break;
            }
            case 205: { 

                List<PriviLin> beacons2 = result.getBeaconList();
                // A null or empty beacon list returns 40003 without reading data. Otherwise bytes
                // 0–15 give the UUID, 16–17 major and 18–19 minor of the third entry.
                if (beacons2 != null && beacons2.size() > 0) {
                    beacons2.get(2).setProximityUUID(ByteConverter.toUuidString(data));
                    byte[] major = {data[16], data[17]};
                    byte[] minor = {data[18], data[19]};
                    beacons2.get(2).setMajor(ByteConverter.bytesToInt(major));
                    beacons2.get(2).setMinor(ByteConverter.bytesToInt(minor));
                    q = 0;
                } else {
                    q = 40003;
                }
                break;
            }
            case 206: { 

                // Code 206 is accepted without decoding.
                q = 0;
                break;
            }
            case 204: { 

                List<PriviLin> beacons1 = result.getBeaconList();
                // Same decoding as code 205, but it targets the second list entry.
                if (beacons1 != null && beacons1.size() > 0) {
                    beacons1.get(1).setProximityUUID(ByteConverter.toUuidString(data));
                    byte[] major = {data[16], data[17]};
                    byte[] minor = {data[18], data[19]};
                    beacons1.get(1).setMajor(ByteConverter.bytesToInt(major));
                    beacons1.get(1).setMinor(ByteConverter.bytesToInt(minor));
                    q = 0;
                } else {
                    q = 40003;
                }
                break;
            }
            case 203: { 

                List<PriviLin> beacons0 = result.getBeaconList();
                // Same decoding as codes 204 and 205, but it targets the first list entry.
                if (beacons0 != null && beacons0.size() > 0) {
                    //uuid
                    beacons0.get(0).setProximityUUID(ByteConverter.toUuidString(data));

                    byte[] major = {data[16], data[17]};
                    byte[] minor = {data[18], data[19]};

                    beacons0.get(0).setMajor(ByteConverter.bytesToInt(major));
                    beacons0.get(0).setMinor(ByteConverter.bytesToInt(minor));
                    q = 0;
                } else {
                    q = 40003;
                }
                break;
            }
            case 202: { 

                // The status packet must start with 0x86 0x43 (-122, 67 as signed bytes);
                // otherwise it returns 30001.
                if (data[0] == -122 && data[1] == 67) {
                    result.setHardwareVersion((int) data[2] & 0xFF);
                    result.setFirmwareVersionMajor((int) data[3] & 0xFF);
                    result.setFirmwareVersionMinor((int) data[4] & 0xFF);
                    // Versions are stored first. If DeviceCapability.isMultiIdsDevice rejects this
                    // hardware/firmware pair, 40005 is returned with nothing else decoded.
                    if (!DeviceCapability.isMultiIdsDevice((int) data[2] & 0xFF, (int) data[3] & 0xFF)) {

                        q = 40005;
                    } else {
                        result.setBattery((int) data[5] & 0xFF);
                        result.setTemperature(data[6]);
                        // The mask 0x0e is wider than the single-ID 0x02: the overall encrypted
                        // flag is 1 when any of bits 1–3 is set. Those same bits are tested per
                        // slot further down (0x02, 0x04, 0x08).
                        if ((data[7] & 0x0e) > 0) {
                            result.setEncrypted(1);
                        } else {
                            result.setEncrypted(0);
                        }
                        if ((data[7] & 0x01) > 0) {
                            result.setLocked(1);
                        } else {
                            result.setLocked(0);
                        }
                        // The slot byte is decoded the same way as in parseBeaconResponse code
                        // 202.
                        int timeSlot = (int) data[19] & 0xFF;
                        if (!BeaconPacketCodec.isFirmwareCompatible(result.getHardwareVersion(),
                                result.getFirmwareVersionMajor())) {

                            result.setIntervalMillisecond(timeSlot * 10);
                        } else {
                            if (timeSlot > 100) {

                                result.setIntervalMillisecond(50 * (timeSlot - 100) + 1000);
                            } else {

                                result.setIntervalMillisecond(timeSlot * 10);
                            }
                        }
                        //cells Situation
                        PriviLinCellsSituation cellsSituation = new PriviLinCellsSituation(PriviLinBroadcastID.getBroadcastID(((int) data[8] & 0xF) + 1),
                                PriviLinBroadcastID.getBroadcastID((data[9] >> 4 & 0xF) + 1),
                                PriviLinBroadcastID.getBroadcastID((data[9] & 0xF) + 1),
                                PriviLinBroadcastID.getBroadcastID((data[10] >> 4 & 0xF) + 1),
                                PriviLinBroadcastID.getBroadcastID((data[10] & 0xF) + 1),
                                PriviLinBroadcastID.getBroadcastID((data[11] >> 4 & 0xF) + 1),
                                PriviLinBroadcastID.getBroadcastID((data[11] & 0xF) + 1),
                                PriviLinBroadcastID.getBroadcastID((data[12] >> 4 & 0xF) + 1),
                                PriviLinBroadcastID.getBroadcastID((data[12] & 0xF) + 1));
                        // The nine cells built above read one nibble each: first the low nibble of
                        // byte 8, then the high and low nibbles of bytes 9 to 12. Each nibble gets
                        // +1 before PriviLinBroadcastID.getBroadcastID, so byte 9 = 0x12 yields
                        // IDs for 2 and 3. The high nibble of byte 8 is stored separately as the
                        // used cell count, so 0x31 gives count 3 and a first cell from 2.
                        cellsSituation.setUsedCellsNum(data[8] >> 4 & 0xF);
                        result.setCellsSituation(cellsSituation);
                        //get the 3-0 cels used situation
                        boolean[] usedCellsNum = new boolean[3];
                        // Walks the nine stored cells and records whether a cell's
                        // PriviLinBroadcastID.getInt value is 1, 2 or 3, one flag per value.
                        for (int i = 0; i < 9; i++) {
                            if (PriviLinBroadcastID.getInt(result.getCellsSituation().getUsedCellsSituation()[i]) == 1) {
                                usedCellsNum[0] = true;
                            }
                            if (PriviLinBroadcastID.getInt(result.getCellsSituation().getUsedCellsSituation()[i]) == 2) {
                                usedCellsNum[1] = true;
                            }
                            if (PriviLinBroadcastID.getInt(result.getCellsSituation().getUsedCellsSituation()[i]) == 3) {
                                usedCellsNum[2] = true;
                            }
                        }
                        //Retrieve 0-2 slot data
                        List<PriviLin> beacons = new ArrayList<PriviLin>();
                        // Builds three new slot beacons and replaces any earlier list. Slot i
                        // takes its tx power from byte 13+2i and its measured power from byte
                        // 14+2i, so the bytes are 13/14, 15/16 and 17/18.
                        for (int i = 0; i < 3; i++) {
                            PriviLin beacon = new PriviLin();
                            beacon.setTxpower(PriviLinPower.getPower(data[13 + (i << 1)]));
                            beacon.setMeasuredPower(data[14 + (i << 1)]);

                            // Math.pow returns 2.0, 4.0 and 8.0 for i = 0, 1, 2; cast to byte
                            // these are the per-slot masks 0x02, 0x04 and 0x08 on byte 7.
                            byte encrypt = (byte) Math.pow(2, (i + 1));//2,4,8
                            // Only a set bit is written; a clear bit leaves the new PriviLin's own
                            // default encrypted value.
                            if ((byte) (encrypt & data[7]) > 0) {
                                beacon.setEncrypted(1);
                            }
                            beacons.add(beacon);
                        }
                        result.setBeaconList(beacons);
                        q = 0;
                    }
                } else {
                    q = 30001;
                }
                break;
            }
            case 201: { 

                q = 0;
                break;
            }
            case 209: { 

                q = 0;
                // Code 209 decodes the same way as in parseBeaconResponse: exactly one byte, 0 or
                // 1, or else 40003.
                if (length == 1) {
                    if (data[0] == 0) {
                        result.setLedState(0);
                    } else if (data[0] == 1) {
                        result.setLedState(1);
                    } else {
                        q = 40003;
                    }
                } else {
                    q = 40003;
                }
                break;
            }
            case 210: { 

                q = 0;
                // Code 210 decodes the same way as in parseBeaconResponse, including decoding
                // bytes 1–5 after an invalid state byte.
                if (length == 6) {
                    if (data[0] == 0) {
                        result.setLightState(0);
                    } else if (data[0] == 1) {
                        result.setLightState(1);
                    } else {
                        q = 40003;
                    }

                    result.setLightThreshold(LightSensorThreshold.getThreshold(data[1]));
                    result.setDarkIntervalMillisencond((data[2] & 0xFF) * 0x32);
                    result.setLightValue((data[3] & 0xFF) * 1000 / 256);
                    result.setLightUpdateSecond(ByteConverter.bytesToInt(new byte[]{data[4], data[5]}));
                } else {
                    q = 40003;
                }
                break;
            }
            case 212: { 

                q = 0;
                // Code 212 needs exactly two bytes for the temperature update period.
                if (length == 2) {
                    result.setTemperatureUpdateSecond(ByteConverter.bytesToInt(data));
                } else {
                    q = 40003;
                }
                break;
            }
            default: { //命令不认识

                // Unrecognised codes return 30009 and leave result unchanged.
                q = 30009;
                break;
            }
        }
        return q;
    }

    /**
     * ISO-8859-1 maps each byte to exactly one char, so the name has data.length chars, including
     * any trailing zero bytes. Java guarantees this charset, so the catch block is not reached in
     * practice, and the method always returns 0.
     */
    private static int parseDeviceNameResponse(byte[] data, PriviLin result) {
        try {
            result.setDeviceName(new String(data, "ISO-8859-1"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Same decoding as parseDeviceNameResponse, but it writes the name onto the PriviLinMultiIDs
     * object.
     */
    private static int parseMultiIdsDeviceName(byte[] data, PriviLinMultiIDs result) {
        try {
            result.setDeviceName(new String(data, "ISO-8859-1"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 广播数据解析为beacon信息
     *
     * @param sr       扫描结果
     * @param multiIDs 多发设备信息
     */
    public static PriviLin parseScanResult(ScanResult sr, PriviLinMultiIDs multiIDs) {
        // Returns null when the scan record is null, too short, or holds no recognised marker
        // within four positions. Two further 4-byte patterns return a blank PriviLin. Otherwise it
        // returns a filled beacon. As a side effect it may update multiIDs, for multi-ID hardware
        // or for addresses starting 0x19 0x18.
        PriviLin result = new PriviLin();
        BluetoothDevice device = sr.getDevice();
        int rssi = sr.getRssi();
        byte[] scanData = sr.getScanRecord();
        byte encryptBit = 0;
        if (scanData != null) {
            boolean restartFlag = false;
            // offset is where the marker search currently looks, trying 2, 3, 4 and 5 in turn.
            // payloadOffset and encryptBit, by contrast, use absolute indices into scanData and do
            // not move with offset.
            int offset = 2;
            int payloadOffset = 34;
            DeviceType deviceType = DeviceType.DEVICE_TYPE_IBEACON;

            for (int i = 2; i <= 5; i++) { //尝试最多4次偏移才取得厂商标志位或者ibeacon标志位
                // Each try needs index offset+32 to exist; at offset 2 the record must be at least
                // 35 bytes, or the method returns null at once.
                if (scanData.length <= offset + 32) {
                    return null;
                }
                // When bytes 0x86 0x43 are found at offset+30, the XOR-obscured payload starts at
                // absolute index 34. These tests are not exclusive, so if several match, the later
                // one wins.
                if ((scanData[offset + 30] & 0xff) == 0x86 && (scanData[offset + 31] & 0xff) == 0x43) {
                    payloadOffset = 34;
                    encryptBit = 1;
                }
                // The same header found one byte later moves the payload start to index 35.
                if ((scanData[offset + 31] & 0xff) == 0x86 && (scanData[offset + 32] & 0xff) == 0x43) {
                    payloadOffset = 35;
                    encryptBit = 1;
                }

                // The 0x86 0x44 header, which is also the header of buildAdvancedConfigCommand,
                // places the payload at index 34 as well.
                if ((scanData[offset + 30] & 0xff) == 0x86 && (scanData[offset + 31] & 0xff) == 0x44) {
                    payloadOffset = 34;
                    encryptBit = 1;
                }
                // Bytes 0x02 0x15 at offset+2/offset+3 select the DEVICE_TYPE_IBEACON layout. The
                // search stops, and every later scanData index is relative to this offset.
                if ((scanData[offset + 2] & 0xff) == 0x02 && (scanData[offset + 3] & 0xff) == 0x15) {
                    restartFlag = true;
                    break;
                } else if ((scanData[offset] & 0xff) == 0x2d && (scanData[offset + 1] & 0xff) == 0x24
                        && (scanData[offset + 2] & 0xff) == 0xbf && (scanData[offset + 3] & 0xff) == 0x16) {
                    // This pattern and the next one return an empty PriviLin, not null, so the
                    // caller sees a recognised but undecoded packet.
                    return new PriviLin();
                } else if ((scanData[offset] & 0xff) == 0xad && (scanData[offset + 1] & 0xff) == 0x77
                        && (scanData[offset + 2] & 0xff) == 0x00 && (scanData[offset + 3] & 0xff) == 0xc6) {
                    return new PriviLin();
                } else if ((scanData[offset + 2] & 0xff) == 0x86 &&
                        (scanData[offset + 3] & 0xff) == 0x44) {
                    // 0x86 0x44 at offset+2 selects the foot-ring layout and ends the search.
                    deviceType = DeviceType.DEVICE_TYPE_FOOT_RING;
                    restartFlag = true;
                    break;
                } else {
                    // If nothing matches, the search moves one byte and retries; after the fourth
                    // miss restartFlag is still false and null is returned.
                    offset += 1;
                }
            }
            if (!restartFlag) {
                return null;
            }
            // decryptPayload reads 27 bytes, so a payload at index 34 needs a record of at least
            // 61 bytes and one at 35 needs 62.
            if (encryptBit != 0 && scanData.length < payloadOffset + 27) {
                return null;
            }

            PriviLin beacon = new PriviLin();
            if (deviceType == DeviceType.DEVICE_TYPE_IBEACON) {
                if (encryptBit != 0) {
                    // The payload is XORed with its own byte 26. Byte 0 is hardware, 1 firmware
                    // major, 2 firmware minor, 3 battery, 4 temperature and 5 flags; bytes 21, 22,
                    // 24 and 23–25 hold tx power, slot, light and the date bytes.
                    byte[] result_data = decryptPayload(scanData, payloadOffset);
                    beacon.setSeekcyBeacon(1);
                    beacon.setHardwareVersion(result_data[0] & 0xFF);
                    beacon.setFirmwareVersionMajor(result_data[1] & 0xFF);
                    beacon.setFirmwareVersionMinor(result_data[2] & 0xFF);
                    beacon.setDeviceModel(
                            DeviceCapability.getDeviceModel(beacon.getHardwareVersion(), beacon.getFirmwareVersionMajor(), beacon.getFirmwareVersionMinor()));

                    // 6 设置是否是oad模式
                    if ((result_data[5] & 0x04) > 0) {
                        beacon.setIsOAD(1);
                    } else {
                        beacon.setIsOAD(0);
                    }
                    // Bit 0x04 of byte 5 sets the OAD flag. Only when it is set does bit 0x08
                    // choose the mode, and a cleared bit means OAD mode is true. Otherwise the
                    // mode keeps PriviLin's default, which controls whether the sensor block below
                    // runs.
                    if (beacon.getIsOAD() == 1) {
                        if ((result_data[5] & 0x08) > 0) {
                            beacon.setOADMode(false);
                        } else {
                            beacon.setOADMode(true);
                        }
                    }

                    // Battery, temperature, light, tx power and interval are decoded only when the
                    // beacon is not in OAD mode.
                    if (!beacon.isOADMode()) {
                        //7.battery
                        beacon.setBattery(result_data[3]);
                        //8.temperature
                        if (DeviceCapability.supportsTemperature(beacon.getHardwareVersion(), beacon.getFirmwareVersionMajor(),
                                beacon.getFirmwareVersionMinor())) {
                            beacon.setTemperature((int) result_data[4]);
                        }
                        //9.light
                        if (DeviceCapability.supportsLight(beacon.getHardwareVersion(), beacon.getFirmwareVersionMajor(),
                                beacon.getFirmwareVersionMinor())) {
                            // The light byte is shifted left by 2, i.e. ×4, so 200 becomes 800.
                            beacon.setLightValue(((int) result_data[24] & 0xff) << 2);
                        }
                        //10.txpower
                        beacon.setTxpower(PriviLinPower.getPower(result_data[21]));
                        //11.parse adv interval
                        Integer timeSlot = (int) result_data[22] & 0xFF;
                        // Slot byte 22 uses the same two encodings as parseBeaconResponse; with
                        // compatible firmware, 110 becomes 1500 ms.
                        if (!BeaconPacketCodec.isFirmwareCompatible(beacon.getHardwareVersion(), beacon.getFirmwareVersionMajor())) {

                            beacon.setIntervalMillisecond(timeSlot * 10);
                        } else {
                            if (timeSlot > 100) {

                                beacon.setIntervalMillisecond(50 * (timeSlot - 100) + 1000);
                            } else {

                                beacon.setIntervalMillisecond(timeSlot * 10);
                            }
                        }
                    }
                    // 6 设置加密位
                    if ((result_data[5] & 0x02) > 0) {
                        // The encrypted flag (bit 0x02 of byte 5) is set whether or not the beacon
                        // is in OAD mode. It also picks which major/minor decoding path runs
                        // below.
                        beacon.setEncrypted(1);
                    } else {
                        beacon.setEncrypted(0);
                    }

                    //12.isLocked
                    if ((result_data[5] & 0x01) > 0) {
                        beacon.setLocked(1);
                    } else {
                        beacon.setLocked(0);
                    }
                    //13.device is single  device or multi device(sync status info with multiID)
                    if (DeviceCapability.isMultiIdsDevice(result_data[0], result_data[1])) {
                        // For multi-ID hardware the caller's shared multiIDs object gets the same
                        // versions, stamped with the current time. It then gets the status fields,
                        // using the same OAD rule and the same capability checks taken from the
                        // single beacon.
                        multiIDs.setTimestampMillisecond(ByteConverter.currentTimeMillis());
                        multiIDs.setHardwareVersion((int) result_data[0] & 0xFF);
                        multiIDs.setFirmwareVersionMajor((int) result_data[1] & 0xFF);
                        multiIDs.setFirmwareVersionMinor((int) result_data[2] & 0xFF);

                        if (!beacon.isOADMode()) {
                            //7.battery
                            multiIDs.setBattery(result_data[3]);
                            //8.temperature
                            if (DeviceCapability.supportsTemperature(beacon.getHardwareVersion(), beacon.getFirmwareVersionMajor(),
                                    beacon.getFirmwareVersionMinor())) {
                                multiIDs.setTemperature((int) result_data[4]);
                            }
                            //9.light
                            if (DeviceCapability.supportsLight(beacon.getHardwareVersion(), beacon.getFirmwareVersionMajor(),
                                    beacon.getFirmwareVersionMinor())) {
                                multiIDs.setLightValue(((int) result_data[24] & 0xff) << 2);
                            }

                            //11.parse adv interval
                            Integer timeSlot = (int) result_data[22] & 0xFF;
                            if (!BeaconPacketCodec.isFirmwareCompatible(beacon.getHardwareVersion(), beacon.getFirmwareVersionMajor())) {
                                multiIDs.setIntervalMillisecond(timeSlot * 10);
                            } else {
                                if (timeSlot > 100) {
                                    multiIDs.setIntervalMillisecond(50 * (timeSlot - 100) + 1000);
                                } else {
                                    multiIDs.setIntervalMillisecond(timeSlot * 10);
                                }
                            }
                        }
                        // The seekcy flag and lock state are copied to multiIDs even in OAD mode.
                        multiIDs.setSeekcyBeacon(1);
                        if ((result_data[5] & 0x01) > 0) {
                            multiIDs.setLocked(1);
                        } else {
                            multiIDs.setLocked(0);
                        }
                    }
                    // 是否是带有触发次数和日期的产品
                    if (DeviceCapability.supportsDate(beacon.getHardwareVersion(), beacon.getFirmwareVersionMajor(),
                            beacon.getFirmwareVersionMinor())) {
                        //14.0~26解析出日期
                        Long seconds = ByteConverter.bytesToLong(new byte[]{result_data[4], result_data[23],
                                result_data[24], result_data[25]});
                        // Date-capable devices pack a 4-byte seconds value from bytes 4, 23, 24
                        // and 25, which overlap the temperature and light bytes; it is stored in
                        // milliseconds. For example, 1000 seconds becomes 1000000.
                        beacon.setiBeaconDate(seconds * 1000);
                    }
                }
                //1.current timestamp
                beacon.setTimestampMillisecond(ByteConverter.currentTimeMillis());
                //2.major minor
                //查看major是否被加密了
                wxid:
                if (beacon.isEncrypted() != 1) {
                    // The block labelled wxid decodes major/minor; each break wxid leaves it at
                    // once. Plain beacons read both big-endian from the record, for example bytes
                    // 0x01 0x02 at offset+20 give major 258.
                    beacon.setMajor((((int) scanData[20 + offset] & 0xFF) << 8)
                            + ((int) scanData[21 + offset] & 0xFF));
                    beacon.setMinor((((int) scanData[22 + offset] & 0xFF) << 8)
                            + ((int) scanData[23 + offset] & 0xFF));
                } else {
                    //解析加密的具体情况
                    byte[] des = new byte[2];
                    // iv and key are fresh zero-filled arrays, and des receives the two decoded
                    // major bytes from whichever CipherUtil call runs.
                    byte[] iv = new byte[16];
                    byte[] key = new byte[2];
                    // Hardware 3, 5 and 7 with firmware major 3 use CipherUtil.decryptV3 on the
                    // two minor bytes and then leave the block. Other firmware majors on that
                    // hardware fall through to the checks below.
                    switch ((int) beacon.getHardwareVersion()) {
                        case 3: {
                            switch ((int) beacon.getFirmwareVersionMajor()) {
                                case 3:
                                    //v3.x.x
                                    byte[] majorKey = {scanData[22 + offset], scanData[23 + offset]};
                                    // After the call, major is read from des and minor from the
                                    // majorKey array that was passed in.
                                    CipherUtil.decryptV3(iv, des, majorKey);
                                    beacon.setMajor((((int) des[0] & 0xFF) << 8)
                                            + ((int) des[1] & 0xFF));
                                    beacon.setMinor((((int) majorKey[0] & 0xFF) << 8)
                                            + ((int) majorKey[1] & 0xFF));

                                    break wxid;
                            }
                            break;
                        }
                        case 5: {
                            switch ((int) beacon.getFirmwareVersionMajor()) {
                                case 3:
                                    //v3.x.x
                                    byte[] majorKey = {scanData[22 + offset], scanData[23 + offset]};
                                    CipherUtil.decryptV3(iv, des, majorKey);
                                    beacon.setMajor((((int) des[0] & 0xFF) << 8)
                                            + ((int) des[1] & 0xFF));
                                    beacon.setMinor((((int) majorKey[0] & 0xFF) << 8)
                                            + ((int) majorKey[1] & 0xFF));

                                    break wxid;
                            }
                            break;
                        }
                        case 7: {
                            switch ((int) beacon.getFirmwareVersionMajor()) {
                                case 3:
                                    //v3.x.x
                                    byte[] majorKey = {scanData[22 + offset], scanData[23 + offset]};
                                    CipherUtil.decryptV3(iv, des, majorKey);
                                    beacon.setMajor((((int) des[0] & 0xFF) << 8)
                                            + ((int) des[1] & 0xFF));
                                    beacon.setMinor((((int) majorKey[0] & 0xFF) << 8)
                                            + ((int) majorKey[1] & 0xFF));

                                    break wxid;
                            }
                            break;
                        }
                    }
                    // Hardware 20 depends on LocateConfigHolder: when descrambling is enabled,
                    // major, minor and a second address are decoded; otherwise major and minor are
                    // read raw.
                    switch ((int) beacon.getHardwareVersion()) {
                        case 20: {
                            // 是否加扰
                            if (LocateConfigHolder.getInstance().isDescrambleEnabled()) {
                                byte[] majorKey = {scanData[22 + offset], scanData[23 + offset]};
                                CipherUtil.descramble(iv, des, majorKey);
                                beacon.setMajor((((int) des[0] & 0xFF) << 8)
                                        + ((int) des[1] & 0xFF));
                                beacon.setMinor((((int) majorKey[0] & 0xFF) << 8)
                                        + ((int) majorKey[1] & 0xFF));
                                // 加扰mac
                                byte[] deviceId = ByteConverter.hexToBytes(device.getAddress().replace(":", ""));
                                byte[] temp = {scanData[20 + offset], scanData[21 + offset]};
                                byte[] tempKey = {deviceId[4], deviceId[5]};
                                CipherUtil.descramble(iv, temp, tempKey);
                                deviceId[4] = tempKey[0];
                                deviceId[5] = tempKey[1];
                                beacon.setDeviceAddressDecrypt(ByteConverter.toMacAddress(deviceId));
                            } else {
                                beacon.setMajor((((int) scanData[20 + offset] & 0xFF) << 8)
                                        + ((int) scanData[21 + offset] & 0xFF));
                                beacon.setMinor((((int) scanData[22 + offset] & 0xFF) << 8)
                                        + ((int) scanData[23 + offset] & 0xFF));
                            }
                            break wxid;
                        }
                    }
                    // Every other encrypted case ends up here: CipherUtil.decrypt with zero-filled
                    // iv and key fills des for the major, while minor is taken unchanged from the
                    // record.
                    CipherUtil.decrypt(iv, des, key);
                    beacon.setMajor((((int) des[0] & 0xFF) << 8)
                            + ((int) des[1] & 0xFF));
                    beacon.setMinor((((int) scanData[22 + offset] & 0xFF) << 8)
                            + ((int) scanData[23 + offset] & 0xFF));

                }
                //3.measuredPower
                beacon.setMeasuredPower(scanData[24 + offset]);
                //4.rssi
                beacon.setRssi(rssi);
                //5.proximityUUID
                byte[] proximityUUID = new byte[16];
                // The 16 UUID bytes at offset+4 become 32 hex characters, split as 8-4-4-4-12 with
                // hyphens.
                System.arraycopy(scanData, 4 + offset, proximityUUID, 0, 16);
                String uuid = ByteConverter.bytesToHex(proximityUUID);
                uuid = uuid.substring(0, 8) + "-"
                        + uuid.substring(8, 12) + "-"
                        + uuid.substring(12, 16) + "-"
                        + uuid.substring(16, 20) + "-"
                        + uuid.substring(20, 32); //标准的uuid格式
                beacon.setProximityUUID(uuid);
                //6.deviceAddresses ,names
                if (device != null) {
                    beacon.setDeviceAddress(device.getAddress());
                    beacon.setDeviceName(device.getName());
                    // Distance uses the measured power byte at offset+24 and the scan RSSI; it is
                    // only computed when the scan result has a device.
                    beacon.setDistance(BeaconPacketCodec.estimateDistance(beacon.getMeasuredPower(), beacon.getRssi()));
                }
                //7.set multi id address
                byte[] address = device != null ? ByteConverter.macToBytes(device.getAddress()) : new byte[0];
                if (address.length == 6) {
                    // For addresses starting 0x19 0x18, the top two bits of the fourth byte are
                    // cleared on this local copy before the address is stored in multiIDs, so 0xC5
                    // becomes 0x05. Only the first case, top bits set and multiIDs not yet
                    // flagged, also sets the flag and timestamp.
                    if (address[0] == 0x19 && address[1] == 0x18) {//地址为19:18:xx:xx:xx:xx
                        if ((address[3] & 0xc0) != 0 && multiIDs.isSeekcyBeacon() != 1) {
                            //直接赋值
                            address[3] = (byte) (address[3] & 0x3f);
                            multiIDs.setSeekcyBeacon(1);
                            multiIDs.setDeviceAddress(ByteConverter.toMacAddress(address));
                            multiIDs.setTimestampMillisecond(ByteConverter.currentTimeMillis());
                            return beacon;
                        } else if (address[0] == 0x19 && address[1] == 0x18) {
                            address[3] = (byte) (address[3] & 0x3f);
                            multiIDs.setDeviceAddress(ByteConverter.toMacAddress(address));
                            return beacon;
                        }
                    }
                }

            } else if (deviceType == DeviceType.DEVICE_TYPE_FOOT_RING) {
                // Foot-ring payload: the same XOR decoding as above, but the OAD flag is read from
                // bit 0x01 of byte 25 and there is no OAD gate on the sensor fields.
                if (encryptBit != 0) {
                    byte[] result_data = decryptPayload(scanData, payloadOffset);
                    beacon.setSeekcyBeacon(1);
                    beacon.setDeviceType(DeviceType.DEVICE_TYPE_FOOT_RING);
                    beacon.setHardwareVersion(result_data[0] & 0xFF);
                    beacon.setFirmwareVersionMajor(result_data[1] & 0xFF);
                    beacon.setFirmwareVersionMinor(result_data[2] & 0xFF);
                    //7.battery
                    beacon.setBattery(result_data[3]);
                    //8.temperature
                    if (DeviceCapability.supportsTemperature(beacon.getHardwareVersion(), beacon.getFirmwareVersionMajor(),
                            beacon.getFirmwareVersionMinor())) {
                        beacon.setTemperature((int) result_data[4]);
                    }
                    //9.light
                    if (DeviceCapability.supportsLight(beacon.getHardwareVersion(), beacon.getFirmwareVersionMajor(),
                            beacon.getFirmwareVersionMinor())) {
                        beacon.setLightValue(((int) result_data[24] & 0xff) << 2);
                    }
                    //10.txpower
                    beacon.setTxpower(PriviLinPower.getPower(result_data[21]));
                    //11.parse adv interval
                    Integer timeSlot = (int) result_data[22] & 0xFF;
                    if (!BeaconPacketCodec.isFirmwareCompatible(beacon.getHardwareVersion(), beacon.getFirmwareVersionMajor())) {

                        beacon.setIntervalMillisecond(timeSlot * 10);
                    } else {
                        if (timeSlot > 100) {

                            beacon.setIntervalMillisecond(50 * (timeSlot - 100) + 1000);
                        } else {

                            beacon.setIntervalMillisecond(timeSlot * 10);
                        }
                    }
                    //12.isLocked
                    if ((result_data[5] & 0x01) > 0) {
                        beacon.setLocked(1);
                    } else {
                        beacon.setLocked(0);
                    }

                    // Byte 23 holds the touch test interval in bits 4–6 and the alarm counter in
                    // its low nibble, so 0x35 gives 3 and 5. Bits 2–3 of byte 25 index the
                    // broadcast channel.
                    beacon.setTouchTestInterval((result_data[23] & 0x70) >> 4);
                    beacon.setAlarmBroadcastCounter(result_data[23] & 0x0f);
                    beacon.setBroadcastPassageway(mapBroadcastPassageway((result_data[25] & 0x0c) >> 2));
                    beacon.setIsOAD(result_data[25] & 0x01);

                }
                //1.current timestamp
                beacon.setTimestampMillisecond(ByteConverter.currentTimeMillis());
                //2.measuredPower 广播设备没有
                //3.rssi
                beacon.setRssi(rssi);
                // These raw fields are set after the payload block, so for foot rings the
                // versions, battery, tx power and passageway that remain are the raw record
                // values, overwriting any decrypted ones.
                beacon.setHardwareVersion((int) scanData[2 + offset] & 0xff);
                beacon.setFirmwareVersionMajor((int) scanData[3 + offset] & 0xff);
                beacon.setFirmwareVersionMinor((int) scanData[4 + offset] & 0xff);
                beacon.setEventType((int) scanData[5 + offset] & 0xff);
                beacon.setBattery((int) scanData[6 + offset] & 0xff);
                beacon.setTriggerNum(ByteConverter.bytesToInt(new byte[]{scanData[7 + offset], scanData[8 + offset]}));
                beacon.setAntennaNum((int) scanData[9 + offset] & 0xff);
                // The slot here always uses the extended encoding, with no firmware check: 101
                // becomes 1050 ms.
                Integer timeSlot = (int) scanData[10 + offset] & 0xff;
                if (timeSlot > 100) {

                    beacon.setIntervalMillisecond(50 * (timeSlot - 100) + 1000);
                } else {

                    beacon.setIntervalMillisecond(timeSlot * 10);
                }
                // The trigger counter is a 2-byte value read with ByteConverter.bytesToLong, while
                // the trigger number above uses two earlier bytes through bytesToInt.
                beacon.setTriggerCounter(ByteConverter.bytesToLong(new byte[]{scanData[11 + offset], scanData[12 + offset]}));
                beacon.setBroadcastCounter((int) scanData[13 + offset] & 0xff);
                beacon.setTxpower(PriviLinPower.getPower(scanData[14 + offset]));
                beacon.setAntennaCounter(ByteConverter.bytesToInt(new byte[]{scanData[15 + offset], scanData[16 + offset]}));
                beacon.setBroadcastPassageway(mapBroadcastPassageway((int) scanData[17 + offset] & 0xff));
                beacon.setTamperAlarmCounter((int) scanData[18 + offset] & 0xff);
                beacon.setTouchAlarmCounter((int) scanData[19 + offset] & 0xff);
                // The alarm broadcast interval byte counts 10 ms steps.
                beacon.setAlarmBroadcastIntervalMillisecond(((int) scanData[20 + offset] & 0xff) * 10);
                //6.deviceAddresses ,names
                if (device != null) {
                    beacon.setDeviceAddress(device.getAddress());
                    beacon.setDeviceName(device.getName());
                }
            }
            return beacon;
        } else {
            // A null scan record gives null, not an empty PriviLin.
            return null;
        }
    }

    /**
     * 合并两个字节，固定为大端模式
     */
    public static short combineBytes(byte high, byte low) {
        // low is masked so a negative low byte does not sign-extend into the high byte: high 0x12,
        // low 0xFF gives 0x12FF. The cast to short keeps the top byte's sign.
        short c;
        c = (short) ((high << 8) + (low & 0xff));
        return c;
    }

    public static boolean isLegacyHardware(int hard) {
        // True only for hardware values 7, 8, 9 and 18.
        return hard == 7 || hard == 8 || hard == 9 || hard == 18;
    }

    /**
     * 是否支持大于1秒的广播间隔编码
     *
     * @param hardware         硬件版本
     * @param firmwareVersionH 固件主版本
     * @return false 不兼容
     */
    public static boolean isFirmwareCompatible(int hardware, int firmwareVersionH) {
        // Decides whether a slot byte above 100 uses the extended 1000 ms + 50 ms steps, both when
        // decoding and in buildMultiIdsCellsCommand. Hardware 3 and 5 qualify only with firmware
        // major 3; hardware 7, 8, 9, 18, 19 and 20 always qualify; all other hardware returns
        // false.
        switch (hardware) {
            case 3: {
                switch (firmwareVersionH) {
                    case 3:
                        return true;
                    default: //...代表不支持
                        return false;
                }
            }
            case 5: {
                switch (firmwareVersionH) {
                    case 3:
                        return true;
                    default: //...代表不支持
                        return false;
                }
            }
            case 7: {
                return true;
            }
            case 8: {
                return true;
            }
            case 9: {
                return true;
            }
            case 18: {
                return true;
            }
            case 19: {
                return true;
            }
            case 20: {
                return true;
            }
            default: {
                return false;
            }
        }
    }

    /**
     * 构建设备信息命令
     */
    public static byte[] buildDeviceInfoCommand(int level, String s) {
        // Layout: bytes 0–3 are 0x86 0x43 0x52 0x19, then s at 4–9 and level at 10. With
        // ISO-8859-1 each char gives one byte, so s.length() equals the byte count; shorter
        // strings leave zero padding, and a null s throws. A level outside 0–2 leaves byte 10 at
        // 0.
        byte[] command = new byte[11];
        command[0] = (byte) 0x86;
        command[1] = (byte) 0x43;
        command[2] = (byte) 0x52;
        command[3] = (byte) 0x19;
        try {
            if (s.length() < 6) {
                byte[] origin = s.getBytes("ISO-8859-1");
                System.arraycopy(origin, 0, command, 4, s.length());
            } else {
                byte[] origin = s.getBytes("ISO-8859-1");
                System.arraycopy(origin, 0, command, 4, 6);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (level != -1 && level <= 2 && level >= 0) {
            command[10] = (byte) level;
        }
        return command;
    }

    /**
     * 构建uuid命令
     */
    public static byte[] buildUuidCommand(PriviLinConfig config) {
        // 20 bytes: a 4-byte header, then the 16 UUID bytes at 4–19. When the config holds the
        // literal "FALSE_PROXIMITY_UUID", those bytes stay zero.
        byte[] command = new byte[20];
        command[0] = (byte) 0x86;
        command[1] = (byte) 0x43;
        command[2] = (byte) 0x52;
        command[3] = (byte) 0x13;
        if (!config.getProximityUUID().equals("FALSE_PROXIMITY_UUID")) {
            byte[] uuid = ByteConverter.uuidToBytes(config.getProximityUUID());
            System.arraycopy(uuid, 0, command, 4, 16);
        }
        return command;
    }

    /**
     * 构建常规配置（浓缩）命令
     *
     * @param config beacon配置
     * @param slot   槽位
     * @param s      beacon名称
     */
    public static byte[] buildBeaconConfigCommand(PriviLinConfig config, int slot, String s) {
        // Layout: 3-byte header 0x86 0x43 0x55, name at 3–8, slot at 9, major at 10–11, minor at
        // 12–13, tx power at 14, measured power at 15, encrypted at 16 and flags at 17. Each value
        // uses the first two bytes from ByteConverter.intToBytes.
        byte[] command = new byte[18];
        command[0] = (byte) 0x86;
        command[1] = (byte) 0x43;
        command[2] = (byte) 0x55;
        command[17] = 0;
        try {
            if (s.length() < 6) {
                byte[] origin = s.getBytes("ISO-8859-1");
                System.arraycopy(origin, 0, command, 3, s.length());
            } else {
                byte[] origin = s.getBytes("ISO-8859-1");
                System.arraycopy(origin, 0, command, 3, 6);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        command[9] = (byte) slot;
        if (config.getMajor() != -1) {
            byte[] major = ByteConverter.intToBytes(config.getMajor());
            System.arraycopy(major, 0, command, 10, 2);
        } else {
            // Byte 17 records which fields to ignore: bit 1 means major is -1 and bit 0 means
            // minor is -1, so if both are unset it is 0x03.
            command[17] = (byte) (command[17] | (1 << 1));
        }
        if (config.getMinor() != -1) {
            byte[] minor = ByteConverter.intToBytes(config.getMinor());
            System.arraycopy(minor, 0, command, 12, 2);
        } else {
            command[17] = (byte) (command[17] | (1 << 0));
        }
        // A tx power equal to PriviLinPower.getPower(127), or a measured power of 100, is written
        // as 0x7f. An encrypted value of -1 becomes 0xff.
        if (config.getTxpower() != PriviLinPower.getPower(127)) {
            command[14] = (byte) (PriviLinPower.getPower(config.getTxpower()));
        } else {
            command[14] = 0x7f;
        }
        if (config.getMeasuredPower() != 100) {
            command[15] = (byte) config.getMeasuredPower();
        } else {
            command[15] = 0x7f;
        }
        if (config.isEncrypted() != -1) {
            command[16] = (byte) config.isEncrypted();
        } else {
            command[16] = (byte) 0xff;
        }
        if (config.getProximityUUID().equals("FALSE_PROXIMITY_UUID")) {
            // Bit 2 of byte 17 is set when the config holds the "FALSE_PROXIMITY_UUID" string;
            // with major, minor and UUID all unset it is 0x07.
            command[17] = (byte) (command[17] | (1 << 2));
        }
        return command;
    }

    /**
     * 构建ibeacon所特有的配置命令
     */
    public static byte[] buildIbeaconConfigCommand(PriviLinConfig config, String s) {
        // Layout: header 0x86 0x43 0x52 0x14, major at 4–5, minor at 6–7, interval slot at 8, tx
        // power at 9, measured power at 10, name at 11–16, flags at 17 (same bits as
        // buildBeaconConfigCommand).
        byte[] command = new byte[18];
        command[0] = (byte) 0x86;
        command[1] = (byte) 0x43;
        command[2] = (byte) 0x52;
        command[3] = (byte) 0x14;
        command[17] = 0;
        try {
            if (s.length() < 6) {
                byte[] origin = s.getBytes("ISO-8859-1");
                System.arraycopy(origin, 0, command, 11, s.length());
            } else {
                byte[] origin = s.getBytes("ISO-8859-1");
                System.arraycopy(origin, 0, command, 11, 6);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (config.getMajor() != -1) {
            byte[] major = ByteConverter.intToBytes(config.getMajor());
            System.arraycopy(major, 0, command, 4, 2);
        } else {
            command[17] = (byte) (command[17] | (1 << 1));
        }
        if (config.getMinor() != -1) {
            byte[] minor = ByteConverter.intToBytes(config.getMinor());
            System.arraycopy(minor, 0, command, 6, 2);
        } else {
            command[17] = (byte) (command[17] | (1 << 0));
        }
        if (config.getIntervalMillisecond() != -1) {
            // This builder uses only plain 10 ms steps: 1000 gives 100, 2550 gives 255, and
            // anything from 2560 up is capped at 0xFF. An unset -1 writes 0.
            if (config.getIntervalMillisecond() >= 2560) {
                command[8] = (byte) 0xFF;
            } else {
                command[8] = (byte) (config.getIntervalMillisecond() / 10);
            }
        } else {
            command[8] = (byte) 0x00;
        }
        if (config.getTxpower() != PriviLinPower.getPower(127)) {
            command[9] = (byte) PriviLinPower.getPower(config.getTxpower());
        } else {
            command[9] = 0x7f;
        }
        if (config.getMeasuredPower() != 100) {
            command[10] = (byte) config.getMeasuredPower();
        } else {
            command[10] = (byte) 0x7f;
        }
        if (config.getProximityUUID().equals("FALSE_PROXIMITY_UUID")) {
            command[17] = (byte) (command[17] | (1 << 2));
        }
        return command;
    }

    /**
     * 构建多发设备配置命令
     */
    public static byte[] buildMultiIdsConfigCommand(PriviLinConfigMultiIDs config, String s) {
        // 16 bytes: header 0x86 0x43 0x53 0x22, name at 4–9, interval slot at 10, and the nine
        // cells packed into bytes 11–15 as the reverse of the unpacking in parseMultiIdsResponse.
        byte[] command = new byte[16];
        command[0] = (byte) 0x86;
        command[1] = (byte) 0x43;
        command[2] = (byte) 0x53;
        command[3] = (byte) 0x22;
        try {
            if (s.length() < 6) {
                byte[] origin = s.getBytes("ISO-8859-1");
                System.arraycopy(origin, 0, command, 4, s.length());
            } else {
                byte[] origin = s.getBytes("ISO-8859-1");
                System.arraycopy(origin, 0, command, 4, 6);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (config.getIntervalMillisecond() != -1) {
            // Extended encoding: above 5000 it writes 180; from 1001 to 5000 it writes
            // (ms-1000)/50+100, so 3000 gives 140 and 5000 gives 180; 1000 and below write ms/10.
            if (config.getIntervalMillisecond() > 5000) {
                command[10] = (byte) 180;
            } else {
                if (config.getIntervalMillisecond() > 1000) {
                    command[10] = (byte) ((config.getIntervalMillisecond() - 1000) / 50 + 100);
                } else {
                    command[10] = (byte) (config.getIntervalMillisecond() / 10);
                }
            }

        } else {
            command[10] = (byte) 0x00;
        }
        if (config.getCellsSituation() != null) {
            PriviLinBroadcastID[] cells = config.getCellsSituation().getUsedCellsSituation();
            // The used count goes in the high nibble of byte 11; a count of 3 gives 0x30 before
            // cell 0 is added.
            command[11] = (byte) ((config.getCellsSituation().getUsedCellsNum() & 0xF) << 4);
            if ((byte) PriviLinBroadcastID.getInt(cells[0]) != (byte) -1) {
                // Cell IDs are stored minus 1, undoing the +1 applied when parsing, so getInt 2 is
                // stored as 1. A getInt of -1 is stored as its low nibble 0xF instead.
                command[11] += (byte) (((int) (PriviLinBroadcastID.getInt(cells[0])) - 1) & 0xF);
            } else {
                command[11] += (byte) (((int) (PriviLinBroadcastID.getInt(cells[0]))) & 0xF);
            }

            if ((byte) PriviLinBroadcastID.getInt(cells[1]) != (byte) -1) {
                // Odd cells go in the high nibble and even cells in the low nibble of bytes 12–15.
                // The new array starts at zero, and byte compound assignment truncates each sum to
                // 8 bits.
                command[12] += (byte) (((int) (PriviLinBroadcastID.getInt(cells[1])) - 1) & 0xF) << 4;
            } else {
                command[12] += (byte) (((int) (PriviLinBroadcastID.getInt(cells[1])) & 0xF) << 4);
            }

            if ((byte) PriviLinBroadcastID.getInt(cells[2]) != (byte) -1) {
                command[12] += (byte) (((int) (PriviLinBroadcastID.getInt(cells[2])) - 1) & 0xF);
            } else {
                command[12] += (byte) (((int) (PriviLinBroadcastID.getInt(cells[2])) & 0xF));

            }

            if ((byte) PriviLinBroadcastID.getInt(cells[3]) != (byte) -1) {
                command[13] += (byte) (((int) (PriviLinBroadcastID.getInt(cells[3])) - 1) & 0xF) << 4;
            } else {
                command[13] += (byte) (((int) (PriviLinBroadcastID.getInt(cells[3])) & 0xF) << 4);
            }

            if ((byte) PriviLinBroadcastID.getInt(cells[4]) != (byte) -1) {
                command[13] += (byte) (((int) (PriviLinBroadcastID.getInt(cells[4])) - 1) & 0xF);
            } else {
                command[13] += (byte) (((int) (PriviLinBroadcastID.getInt(cells[4])) & 0xF));

            }

            if ((byte) PriviLinBroadcastID.getInt(cells[5]) != (byte) -1) {
                command[14] += (byte) (((int) (PriviLinBroadcastID.getInt(cells[5])) - 1) & 0xF) << 4;
            } else {
                // For a -1 ID this writes (-1 & 0xF0) = 0xF0 straight into the high nibble; the
                // other branches reach the same 0xF nibble through & 0xF and << 4.
                command[14] += (byte) ((int) (PriviLinBroadcastID.getInt(cells[5]) & 0xF0));
            }

            if ((byte) PriviLinBroadcastID.getInt(cells[6]) != (byte) -1) {
                command[14] += (byte) (((int) (PriviLinBroadcastID.getInt(cells[6])) - 1) & 0xF);
            } else {
                command[14] += (byte) (((int) (PriviLinBroadcastID.getInt(cells[6])) & 0xF));

            }

            if ((byte) PriviLinBroadcastID.getInt(cells[7]) != (byte) -1) {
                command[15] += (byte) (((int) (PriviLinBroadcastID.getInt(cells[7])) - 1) & 0xF) << 4;
            } else {
                // With byte 15 still zero, a -1 ID gives (0 + 15) << 4 = 0xF0, the same high
                // nibble 0xF as the other cells.
                command[15] = (byte) ((byte) ((command[15] + (byte) (PriviLinBroadcastID.getInt(cells[7]) & 0xF)) << 4));
            }

            if ((byte) PriviLinBroadcastID.getInt(cells[8]) != (byte) -1) {
                // Cell 8 is added into the low nibble of byte 15, so cell 7 = 2 and cell 8 = 3
                // give 0x12.
                command[15] = (byte) ((byte) (command[15]) + (((int) (PriviLinBroadcastID.getInt(cells[8])) - 1) & 0xF));
            } else {
                command[15] = (byte) ((byte) (command[15]) + (((int) (PriviLinBroadcastID.getInt(cells[8])) & 0xF)));

            }
        } else {
            // With no cell configuration, byte 11 gets count 0 and cell 0 = 0xF, and every other
            // cell nibble is 0xF.
            command[11] = 0x0F;
            command[12] = (byte) 0xFF;
            command[13] = (byte) 0xFF;
            command[14] = (byte) 0xFF;
            command[15] = (byte) 0xFF;
        }
        return command;
    }

    /**
     * 多发Ids配置信息
     */
    public static byte[] buildMultiIdsCellsCommand(PriviLinMultiIDs multiIDs, PriviLinConfigMultiIDs config, String s) {
        // Same 16-byte layout and cell packing as buildMultiIdsConfigCommand. The interval
        // encoding, however, is chosen from the hardware and firmware already read into multiIDs.
        byte[] command = new byte[16];
        command[0] = (byte) 0x86;
        command[1] = (byte) 0x43;
        command[2] = (byte) 0x53;
        command[3] = (byte) 0x22;
        try {
            if (s.length() < 6) {
                byte[] origin = s.getBytes("ISO-8859-1");
                System.arraycopy(origin, 0, command, 4, s.length());
            } else {
                byte[] origin = s.getBytes("ISO-8859-1");
                System.arraycopy(origin, 0, command, 4, 6);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        if (config.getIntervalMillisecond() != -1) {
            // Incompatible firmware gets the plain 10 ms encoding capped at 0xFF (2560 ms and
            // above). Compatible firmware gets the extended encoding capped at 180, so 2000 ms
            // becomes 0xFF here but 120 on the other path.
            if (!BeaconPacketCodec.isFirmwareCompatible(multiIDs.getHardwareVersion(), multiIDs.getFirmwareVersionMajor())) { //...代表不支持
                if (config.getIntervalMillisecond() >= 2560) {
                    command[10] = (byte) 0xFF;
                } else {
                    command[10] = (byte) (config.getIntervalMillisecond() / 10);
                }
            } else {
                if (config.getIntervalMillisecond() > 5000) {
                    command[10] = (byte) 180;
                } else {
                    if (config.getIntervalMillisecond() > 1000) {
                        // Example: 1500 ms gives (1500-1000)/50+100 = 110; integer division drops
                        // remainders, so 1549 also gives 110.
                        command[10] = (byte) ((config.getIntervalMillisecond() - 1000) / 50 + 100);
                    } else {
                        command[10] = (byte) (config.getIntervalMillisecond() / 10);
                    }
                }
            }
        } else {
            command[10] = (byte) 0x00;
        }
        if (config.getCellsSituation() != null) {
            PriviLinBroadcastID[] cells = config.getCellsSituation().getUsedCellsSituation();
            // From here on the cells are packed exactly as in buildMultiIdsConfigCommand.
            command[11] = (byte) ((config.getCellsSituation().getUsedCellsNum() & 0xF) << 4);
            if ((byte) PriviLinBroadcastID.getInt(cells[0]) != (byte) -1) {
                command[11] += (byte) (((int) (PriviLinBroadcastID.getInt(cells[0])) - 1) & 0xF);
            } else {
                command[11] += (byte) (((int) (PriviLinBroadcastID.getInt(cells[0]))) & 0xF);
            }

            if ((byte) PriviLinBroadcastID.getInt(cells[1]) != (byte) -1) {
                command[12] += (byte) (((int) (PriviLinBroadcastID.getInt(cells[1])) - 1) & 0xF) << 4;
            } else {
                command[12] += (byte) (((int) (PriviLinBroadcastID.getInt(cells[1])) & 0xF) << 4);
            }

            if ((byte) PriviLinBroadcastID.getInt(cells[2]) != (byte) -1) {
                command[12] += (byte) (((int) (PriviLinBroadcastID.getInt(cells[2])) - 1) & 0xF);
            } else {
                command[12] += (byte) (((int) (PriviLinBroadcastID.getInt(cells[2])) & 0xF));

            }

            if ((byte) PriviLinBroadcastID.getInt(cells[3]) != (byte) -1) {
                command[13] += (byte) (((int) (PriviLinBroadcastID.getInt(cells[3])) - 1) & 0xF) << 4;
            } else {
                command[13] += (byte) (((int) (PriviLinBroadcastID.getInt(cells[3])) & 0xF) << 4);
            }

            if ((byte) PriviLinBroadcastID.getInt(cells[4]) != (byte) -1) {
                command[13] += (byte) (((int) (PriviLinBroadcastID.getInt(cells[4])) - 1) & 0xF);
            } else {
                command[13] += (byte) (((int) (PriviLinBroadcastID.getInt(cells[4])) & 0xF));

            }

            if ((byte) PriviLinBroadcastID.getInt(cells[5]) != (byte) -1) {
                command[14] += (byte) (((int) (PriviLinBroadcastID.getInt(cells[5])) - 1) & 0xF) << 4;
            } else {
                command[14] += (byte) ((int) (PriviLinBroadcastID.getInt(cells[5]) & 0xF0));
            }

            if ((byte) PriviLinBroadcastID.getInt(cells[6]) != (byte) -1) {
                command[14] += (byte) (((int) (PriviLinBroadcastID.getInt(cells[6])) - 1) & 0xF);
            } else {
                command[14] += (byte) (((int) (PriviLinBroadcastID.getInt(cells[6])) & 0xF));

            }

            if ((byte) PriviLinBroadcastID.getInt(cells[7]) != (byte) -1) {
                command[15] += (byte) (((int) (PriviLinBroadcastID.getInt(cells[7])) - 1) & 0xF) << 4;
            } else {
                command[15] = (byte) ((byte) ((command[15] + (byte) (PriviLinBroadcastID.getInt(cells[7]) & 0xF)) << 4));
            }

            if ((byte) PriviLinBroadcastID.getInt(cells[8]) != (byte) -1) {
                command[15] = (byte) ((byte) (command[15]) + (((int) (PriviLinBroadcastID.getInt(cells[8])) - 1) & 0xF));
            } else {
                command[15] = (byte) ((byte) (command[15]) + (((int) (PriviLinBroadcastID.getInt(cells[8])) & 0xF)));

            }
        } else {
            // With no cell configuration, the same 0x0F/0xFF filler as buildMultiIdsConfigCommand
            // is written.
            command[11] = 0x0F;
            command[12] = (byte) 0xFF;
            command[13] = (byte) 0xFF;
            command[14] = (byte) 0xFF;
            command[15] = (byte) 0xFF;
        }
        return command;
    }

    /**
     * 构建写入当前日期时间的命令
     */
    public static byte[] buildSeekcyCommand(String s) {
        //1 + 2 + 6 + 8
        byte[] command = new byte[17];
        // Header 0x86 0x43 0x52 0x18, name at 4–9, and the first seven bytes of
        // ByteConverter.currentDateTimeBytes at 10–16, read at call time.
        command[0] = (byte) 0x86;
        command[1] = (byte) 0x43;
        command[2] = (byte) 0x52;
        command[3] = (byte) 0x18;
        try {
            if (s.length() < 6) {
                byte[] origin = s.getBytes("ISO-8859-1");
                System.arraycopy(origin, 0, command, 4, s.length());
            } else {
                byte[] origin = s.getBytes("ISO-8859-1");
                System.arraycopy(origin, 0, command, 4, 6);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        byte[] dateTime = ByteConverter.currentDateTimeBytes();
        System.arraycopy(dateTime, 0, command, 10, 7);
        return command;
    }

    /**
     * 构建索引设置命令
     */
    public static byte[] buildSetIndexCommand(String s, int index) {
        //1 + 2 + 6 + 2
        byte[] command = new byte[11];
        // Header 0x86 0x43 0x52 0x22 followed by the name. The cast keeps only the low 8 bits of
        // index, so 300 is written as 44.
        command[0] = (byte) 0x86;
        command[1] = (byte) 0x43;
        command[2] = (byte) 0x52;
        command[3] = (byte) 0x22;
        try {
            if (s.length() < 6) {
                byte[] origin = s.getBytes("ISO-8859-1");
                System.arraycopy(origin, 0, command, 4, s.length());
            } else {
                byte[] origin = s.getBytes("ISO-8859-1");
                System.arraycopy(origin, 0, command, 4, 6);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        command[10] = (byte) index;
        return command;
    }

    /**
     * 构建自动广播命令
     * <p>
     * 1 + 2 + 6 + 2 + 2 + 2
     */
    public static byte[] buildAdvertiseCommand(String s, int interval, int light, int threshold, int duration) {

        // Header 0x86 0x43 0x52 0x20, then the name, interval at 10, light at 11, duration at 12
        // and the 2-byte threshold at 13–14.
        byte[] command = new byte[15];
        command[0] = (byte) 0x86;
        command[1] = (byte) 0x43;
        command[2] = (byte) 0x52;
        command[3] = (byte) 0x20;
        try {
            if (s.length() < 6) {
                byte[] origin = s.getBytes("ISO-8859-1");
                System.arraycopy(origin, 0, command, 4, s.length());
            } else {
                byte[] origin = s.getBytes("ISO-8859-1");
                System.arraycopy(origin, 0, command, 4, 6);
            }
            // threshold is clamped to 0–1800 and duration to 100–10000 before encoding.
            threshold = threshold < 0 ? 0 : threshold;
            //时间太大容错
            if (threshold > 1800) {
                threshold = 1800;
            }
            duration = duration < 100 ? 100 : duration;
            //超大容错
            if (duration > 10000) {
                duration = 10000;
            }
            command[10] = (byte) interval;
            command[11] = (byte) light;
            // Duration is stored in 50-unit steps, so after clamping it ranges 2–200; 2500 gives
            // 50. interval and light are cast directly and keep only their low 8 bits.
            command[12] = (byte) (duration / 50);
            byte[] temp = ByteConverter.intToBytes(threshold);
            System.arraycopy(temp, 0, command, 13, 2);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return command;
    }

    /**
     * 构建重新配对命令
     */
    public static byte[] buildPairCommand(String s1, String s2) {
        // Header 0x86 0x43 0x99 0x99, with s1 at bytes 4–9 and s2 at 10–15, each truncated or
        // zero-padded to six bytes.
        byte[] command = new byte[16];
        command[0] = (byte) 0x86;
        command[1] = (byte) 0x43;
        command[2] = (byte) 0x99;
        command[3] = (byte) 0x99;
        try {
            if (s1.length() < 6) {
                byte[] origin = s1.getBytes("ISO-8859-1");
                System.arraycopy(origin, 0, command, 4, s1.length());
            } else {
                byte[] origin = s1.getBytes("ISO-8859-1");
                System.arraycopy(origin, 0, command, 4, 6);
            }
            if (s2.length() < 6) {
                byte[] origin = s2.getBytes("ISO-8859-1");
                System.arraycopy(origin, 0, command, 10, s2.length());
            } else {
                byte[] origin = s2.getBytes("ISO-8859-1");
                System.arraycopy(origin, 0, command, 10, 6);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return command;
    }


    /**
     * 解扰
     *
     * @param scanData 原始广播包
     * @param k        扰乱因子
     * @return 返回一个byte数组
     */
    public static byte[] xorBytes(byte[] scanData, byte k) {
        // Returns a new array of the same length with every byte XORed with k; applying it twice
        // with the same k gives back the input.
        byte[] result = new byte[scanData.length];
        for (int i = 0; i < scanData.length; i++) {
            result[i] = (byte) (scanData[i] ^ k);
        }
        return result;
    }

    /**
     * 解扰
     *
     * @param scanData 原始广播包
     * @param offset   数据起始位置
     * @return 返回一个27位byte数组
     */
    public static byte[] decryptPayload(byte[] scanData, int offset) {
        // The caller must make sure offset+27 does not exceed scanData.length; parseScanResult
        // checks this first. Because byte 26 is XORed with itself, result[26] is always 0.
        byte[] result = new byte[27];
        for (int i = 0; i < 27; i++) {
            result[i] = (byte) (scanData[offset + i] ^ scanData[offset + 26]);
        }
        return result;
    }

    /**
     * 根据信号强度估算距离
     *
     * @param measuredPower 1米处信号强度
     * @param rssi          信号强度
     * @return 距离
     */
    public static float estimateDistance(int measuredPower, int rssi) {
        // Piecewise curve on d = rssi - measuredPower, returning metres. d = 0 gives 1.0, d = -10
        // about 3.0, d = -20 about 6.69, and d = -39 gives 22. Each extra dB below -39 adds 1.3,
        // so d = -49 gives 35. Any d above 20 is fixed at 0.1.
        float distance = 0;

        //分成7段 //1
        if (rssi > measuredPower + 20) {
            distance = (float) 0.1;
        }
        //2
        else if (rssi > measuredPower && rssi <= measuredPower + 20) {
            // For 0 < d ≤ 20 the curve falls below 1 m: d = 10 gives 0.2 - 0.857 + 1 ≈ 0.34.
            distance = (float) (0.002 * (rssi - measuredPower) * (rssi - measuredPower)
                    - 0.0857 * (rssi - measuredPower) + 1);
        }
        //3
        else if (rssi > measuredPower - 15 && rssi <= measuredPower) {
            distance = (float) (0.0133 * (rssi - measuredPower) * (rssi - measuredPower)
                    - 0.0667 * (rssi - measuredPower) + 1);
        }
        //4
        else if (rssi > measuredPower - 25 && rssi <= measuredPower - 15) {
            distance = (float) (0.0330 * (rssi - measuredPower) * (rssi - measuredPower)
                    + 0.8187 * (rssi - measuredPower) + 9.8626);
        }
        //5
        else if (rssi > measuredPower - 33 && rssi <= measuredPower - 25) {
            distance = (float) (0.05 * (rssi - measuredPower) * (rssi - measuredPower)
                    + 2.15 * (rssi - measuredPower) + 32.5);
        }
        //6
        else if (rssi > measuredPower - 39 && rssi <= measuredPower - 33) {
            distance = (float) (0.0571 * (rssi - measuredPower) * (rssi - measuredPower)
                    + 3.1143 * (rssi - measuredPower) + 56.5429);
        }
        //7
        else if (rssi <= measuredPower - 39) {
            distance = (float) (-1.3 * (rssi - measuredPower + 39) + 22);
        }
        return distance;
    }

    /**
     * 将广播通道序号(0~2)映射为通道号(37~39)
     *
     * @param passageway 通道序号
     * @return 通道号，未知时为0
     */
    private static int mapBroadcastPassageway(int passageway) {
        // Any index other than 0, 1 or 2, including negatives, maps to 0.
        // buildAdvancedConfigCommand treats 0 as "no change" and turns 0x25–0x27 back into 0–2.
        int result = 0;
        if (passageway == 0) {
            result = 0x25;
        } else if (passageway == 1) {
            result = 0x26;
        } else if (passageway == 2) {
            result = 0x27;
        }
        return result;
    }

    /**
     * 构建广播间隔命令
     */
    public static byte[] buildIntervalCommand(int interval, String s) {
        // 12 bytes: header 0x86 0x43 0x52 0x51, name at 4–9, and interval clamped to 0–1800
        // written as two bytes at 10–11 via ByteConverter.intToBytes.
        byte[] command = new byte[12];
        command[0] = (byte) 0x86;
        command[1] = (byte) 0x43;
        command[2] = (byte) 0x52;
        command[3] = (byte) 0x51;
        try {
            if (s.length() < 6) {
                byte[] origin = s.getBytes("ISO-8859-1");
                System.arraycopy(origin, 0, command, 4, s.length());
            } else {
                byte[] origin = s.getBytes("ISO-8859-1");
                System.arraycopy(origin, 0, command, 4, 6);
            }
            interval = interval < 0 ? 0 : interval;
            //时间太长容错
            if (interval > 1800) {
                interval = 1800;
            }
            byte[] temp = ByteConverter.intToBytes(interval);
            System.arraycopy(temp, 0, command, 10, 2);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return command;
    }

    /**
     * 构建ibeacon所特有的配置命令
     */
    public static byte[] buildIbeaconConfigLegacy(PriviLinConfig config, String s) {
        // Same layout as buildIbeaconConfigCommand (code 0x14, major at 4, name at 11, flags at
        // 17), but the interval uses the extended encoding, so 2000 ms becomes 120.
        byte[] command = new byte[18];
        command[0] = (byte) 0x86;
        command[1] = (byte) 0x43;
        command[2] = (byte) 0x52;
        command[3] = (byte) 0x14;
        command[17] = 0;
        try {
            if (s.length() < 6) {
                byte[] origin = s.getBytes("ISO-8859-1");
                System.arraycopy(origin, 0, command, 11, s.length());
            } else {
                byte[] origin = s.getBytes("ISO-8859-1");
                System.arraycopy(origin, 0, command, 11, 6);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (config.getMajor() != -1) {
            byte[] major = ByteConverter.intToBytes(config.getMajor());
            System.arraycopy(major, 0, command, 4, 2);
        } else {
            command[17] = (byte) (command[17] | (1 << 1));
        }
        if (config.getMinor() != -1) {
            byte[] minor = ByteConverter.intToBytes(config.getMinor());
            System.arraycopy(minor, 0, command, 6, 2);
        } else {
            command[17] = (byte) (command[17] | (1 << 0));
        }
        if (config.getIntervalMillisecond() != -1) {
            if (config.getIntervalMillisecond() > 5000) {
                command[8] = (byte) 180;
            } else {
                if (config.getIntervalMillisecond() > 1000) {
                    command[8] = (byte) ((config.getIntervalMillisecond() - 1000) / 50 + 100);
                } else {
                    command[8] = (byte) (config.getIntervalMillisecond() / 10);
                }
            }
        } else {
            command[8] = (byte) 0x00;
        }
        if (config.getTxpower() != PriviLinPower.getPower(127)) {
            command[9] = (byte) PriviLinPower.getPower(config.getTxpower());
        } else {
            command[9] = 0x7f;
        }
        if (config.getMeasuredPower() != 100) {
            command[10] = (byte) config.getMeasuredPower();
        } else {
            command[10] = (byte) 0x7f;
        }
        if (config.getProximityUUID().equals("FALSE_PROXIMITY_UUID")) {
            command[17] = (byte) (command[17] | (1 << 2));
        }
        return command;
    }

    /**
     * 构建原始信息广播命令
     *
     * @param deviceName 名称
     */
    public static byte[] buildRawUuidCommand(String deviceName) {
        //86 43 52 16
        byte[] command = new byte[20];
        // Trailing zero bytes are trimmed, but the loop stops at index 1, so a non-empty name
        // keeps at least one byte. At most 16 bytes go to 4–19: "ABC" plus two zero bytes copies 3
        // bytes, and an empty name copies none.
        command[0] = (byte) 0x86;
        command[1] = (byte) 0x43;
        command[2] = (byte) 0x52;
        command[3] = (byte) 0x16;
        try {
            byte[] origin = deviceName.getBytes("ISO-8859-1");
            int valiedLength = origin.length;
            for (int i = origin.length - 1; i > 0; i--) {
                if ((int) origin[i] == 0) {
                    valiedLength--;
                } else {
                    break;
                }
            }
            if (valiedLength >= 16) {
                System.arraycopy(origin, 0, command, 4, 16);
            } else {
                System.arraycopy(origin, 0, command, 4, valiedLength);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return command;
    }

    /**
     * 构建双地址命令
     */
    public static byte[] buildDualAddressCommand(String address1, String address2) {
        // Header 0x86 0x43 0x52 0x15, with address1 at 4–9 and address2 at 10–15, each cut to six
        // ISO-8859-1 bytes.
        byte[] command = new byte[16];
        command[0] = (byte) 0x86;
        command[1] = (byte) 0x43;
        command[2] = (byte) 0x52;
        command[3] = (byte) 0x15;
        try {
            if (address1.length() < 6) {
                byte[] origin = address1.getBytes("ISO-8859-1");
                System.arraycopy(origin, 0, command, 4, address1.length());
            } else {
                byte[] origin = address1.getBytes("ISO-8859-1");
                System.arraycopy(origin, 0, command, 4, 6);
            }
            if (address2.length() < 6) {
                byte[] origin = address2.getBytes("ISO-8859-1");
                System.arraycopy(origin, 0, command, 10, address2.length());
            } else {
                byte[] origin = address2.getBytes("ISO-8859-1");
                System.arraycopy(origin, 0, command, 10, 6);
            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return command;
    }

    /**
     * 构建足环设备配置命令
     */
    public static byte[] buildAdvancedConfigCommand(PriviLinConfig config, String s) {
        // Every byte starts at 0xff, so unused name bytes and bytes 16–19 stay 0xff rather than 0.
        // The header 0x86 0x44 0x70 0x01 matches the 0x70 start that parseBeaconResponse code 214
        // checks for.
        byte[] command = new byte[20];
        int i;
        for (i = 0; i < 20; i++) {
            command[i] = (byte) 0xff;
        }
        command[0] = (byte) 0x86;
        command[1] = (byte) 0x44;
        command[2] = (byte) 0x70;
        command[3] = (byte) 0x01;
        try {
            if (s.length() < 6) {
                byte[] origin = s.getBytes("ISO-8859-1");
                System.arraycopy(origin, 0, command, 4, s.length());
            } else {
                byte[] origin = s.getBytes("ISO-8859-1");
                System.arraycopy(origin, 0, command, 4, 6);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (config.getIntervalMillisecond() != -1) {
            if (config.getIntervalMillisecond() > 5000) {
                command[10] = (byte) 180;
            } else {
                if (config.getIntervalMillisecond() > 1000) {
                    // Same extended encoding as the multi-ID builders: 1200 ms gives 104, and
                    // anything above 5000 gives 180.
                    command[10] = (byte) ((config.getIntervalMillisecond() - 1000) / 50 + 100);
                } else {
                    command[10] = (byte) (config.getIntervalMillisecond() / 10);
                }
            }
        } else {
            command[10] = (byte) 0x00;
        }
        // A battery LED state of 0 is sent as 0xff. A touch interval or alarm interval of 0 is
        // sent as 0.
        if (config.getBatteryLedState() != 0) {
            command[11] = (byte) (config.getBatteryLedState());
        } else {
            command[11] = (byte) 0xff;
        }

        if (config.getTxpower() != PriviLinPower.getPower(127)) {
            command[12] = (byte) PriviLinPower.getPower(config.getTxpower());
        } else {
            command[12] = 0x7f;
        }
        if (config.getTouchTestInterval() != 0) {
            command[13] = (byte) config.getTouchTestInterval();
        } else {
            command[13] = (byte) 0x00;
        }
        if (config.getBroadcastPassageway() != 0) {
            // Channels 0x25, 0x26 and 0x27 (37–39) become indexes 0–2, the reverse of
            // mapBroadcastPassageway; any other non-zero value is sent as 0xff.
            if (config.getBroadcastPassageway() == 0x25) {
                command[14] = (byte) 0x00; //广播通道0x25
            } else if (config.getBroadcastPassageway() == 0x26) {
                command[14] = (byte) 0x01; //广播通道0x26
            } else if (config.getBroadcastPassageway() == 0x27) {
                command[14] = (byte) 0x02; //广播通道0x27
            } else {
                command[14] = (byte) 0xff; //通道设置错误
            }
        } else {
            command[14] = (byte) 0xff; //不做变更
        }
        if (config.getAlarmBroadcastIntervalMillisecond() != 0) {
            // The alarm interval is sent in 10 ms steps, so 250 gives 25; the result keeps only
            // its low 8 bits.
            command[15] = (byte) (config.getAlarmBroadcastIntervalMillisecond() / 10);
        } else {
            command[15] = (byte) 0x00;
        }
        return command;
    }

    /**
     * 构建恢复出厂设置命令
     */
    public static byte[] buildResetCommand(String s) {
        // 10 bytes: header 0x86 0x43 0x99 0x98, then the name at 4–9.
        byte[] command = new byte[10];
        command[0] = (byte) 0x86;
        command[1] = (byte) 0x43;
        command[2] = (byte) 0x99;
        command[3] = (byte) 0x98;
        try {
            if (s.length() < 6) {
                byte[] origin = s.getBytes("ISO-8859-1");
                System.arraycopy(origin, 0, command, 4, s.length());
            } else {
                byte[] origin = s.getBytes("ISO-8859-1");
                System.arraycopy(origin, 0, command, 4, 6);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return command;
    }

    /**
     * 触发命令
     */
    public static byte[] buildTriggerCommand(String uuid, String name) {
        // 14 bytes: header 0x86 0x43 0x52 0x17, name at 4–9, and up to four bytes of uuid at
        // 10–13.
        byte[] command = new byte[14];
        command[0] = (byte) 0x86;
        command[1] = (byte) 0x43;
        command[2] = (byte) 0x52;
        command[3] = (byte) 0x17;
        try {

            if (name.length() < 6) {
                byte[] origin = name.getBytes("ISO-8859-1");
                System.arraycopy(origin, 0, command, 4, name.length());
            } else {
                byte[] origin = name.getBytes("ISO-8859-1");
                System.arraycopy(origin, 0, command, 4, 6);
            }

            byte[] origin = uuid.getBytes("ISO-8859-1");
            // After trimming trailing zeros (with the same index-1 stop as buildRawUuidCommand),
            // only bytes from index 16 on are copied. A length of 20 or more copies bytes 16–19, a
            // length of 18 copies bytes 16–17, and anything under 16 copies nothing.
            int validedLength = origin.length;
            for (int i = origin.length - 1; i > 0; i--) {
                if ((int) origin[i] == 0) {
                    validedLength--;
                } else {
                    break;
                }
            }
            if (validedLength >= 20) {
                System.arraycopy(origin, 16, command, 10, 4);
            } else {
                if (validedLength >= 16 && validedLength < 20) {
                    System.arraycopy(origin, 16, command, 10, validedLength - 16);
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return command;
    }

    /**
     * 构建常规配置（浓缩）命令
     *
     * @param config beacon配置
     * @param s      beacon名称
     */
    public static byte[] buildFullConfigCommand(PriviLinConfig config, String s) {
        // For the same inputs this produces the same bytes as buildIbeaconConfigLegacy: code 0x14,
        // extended interval encoding, and flag byte 17 with bits 1, 0 and 2 for unset major, unset
        // minor and the UUID placeholder.
        byte[] command = new byte[18];
        command[0] = (byte) 0x86;
        command[1] = (byte) 0x43;
        command[2] = (byte) 0x52;
        command[3] = (byte) 0x14;
        command[17] = 0;
        try {
            if (s.length() < 6) {
                byte[] origin = s.getBytes("ISO-8859-1");
                System.arraycopy(origin, 0, command, 11, s.length());
            } else {
                byte[] origin = s.getBytes("ISO-8859-1");
                System.arraycopy(origin, 0, command, 11, 6);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (config.getMajor() != -1) {
            byte[] major = ByteConverter.intToBytes(config.getMajor());
            System.arraycopy(major, 0, command, 4, 2);
        } else {
            command[17] = (byte) (command[17] | (1 << 1));
        }
        if (config.getMinor() != -1) {
            byte[] minor = ByteConverter.intToBytes(config.getMinor());
            System.arraycopy(minor, 0, command, 6, 2);
        } else {
            command[17] = (byte) (command[17] | (1 << 0));
        }
        if (config.getIntervalMillisecond() != -1) {
            if (config.getIntervalMillisecond() > 5000) {
                command[8] = (byte) 180;
            } else {
                if (config.getIntervalMillisecond() > 1000) {
                    command[8] = (byte) ((config.getIntervalMillisecond() - 1000) / 50 + 100);
                } else {
                    command[8] = (byte) (config.getIntervalMillisecond() / 10);
                }
            }
        } else {
            command[8] = (byte) 0x00;
        }
        if (config.getTxpower() != PriviLinPower.getPower(127)) {
            command[9] = (byte) (PriviLinPower.getPower(config.getTxpower()));
        } else {
            command[9] = 0x7f;
        }
        if (config.getMeasuredPower() != 100) {
            command[10] = (byte) config.getMeasuredPower();
        } else {
            command[10] = (byte) 0x7f;
        }
        if (config.getProximityUUID().equals("FALSE_PROXIMITY_UUID")) {
            command[17] = (byte) (command[17] | (1 << 2));
        }
        return command;
    }

    /**
     * 构建清除命令
     */
    public static byte[] buildClearCommand(String s) {
        // 10 bytes: header 0x86 0x43 0x99 0x97, then the name at 4–9.
        byte[] command = new byte[10];
        command[0] = (byte) 0x86;
        command[1] = (byte) 0x43;
        command[2] = (byte) 0x99;
        command[3] = (byte) 0x97;
        try {
            if (s.length() < 6) {
                byte[] origin = s.getBytes("ISO-8859-1");
                System.arraycopy(origin, 0, command, 4, s.length());
            } else {
                byte[] origin = s.getBytes("ISO-8859-1");
                System.arraycopy(origin, 0, command, 4, 6);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return command;
    }

    /**
     * 校验mac地址是否合法
     */
    public static boolean isValidMacAddress(String macAddress) {
        // Accepts only 17-character strings of six colon-separated hex pairs in either case, so
        // "AA:bb:01:23:45:67" passes while dash separators or null fail. The pattern is compiled
        // anew on every call.
        if (macAddress != null && !macAddress.equals("") && macAddress.length() == 17) {
            Pattern pattern = Pattern.compile("([0-9A-Fa-f]{2}:){5}[0-9A-Fa-f]{2}");
            Matcher matcher = pattern.matcher(macAddress);
            boolean isMatch = matcher.matches();
            return isMatch;
        }
        return false;
    }
}
