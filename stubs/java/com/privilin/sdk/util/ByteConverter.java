/*
 * Stand-in for the privilin beacon SDK (unpublished, served by no registry): the byte helpers of
 * the configuration package's codec. Numbers are big-endian, hex is upper case.
 */
package com.privilin.sdk.util;

import java.util.Calendar;

public class ByteConverter {

    /** The first two bytes as an unsigned number; fewer bytes count as the low ones. */
    public static int bytesToInt(byte[] bytes) {
        int value = 0;
        for (int i = 0; i < Math.min(2, bytes.length); i++) {
            value = (value << 8) | (bytes[i] & 0xFF);
        }
        return value;
    }

    /** Up to eight bytes as an unsigned number. */
    public static long bytesToLong(byte[] bytes) {
        long value = 0;
        for (int i = 0; i < Math.min(8, bytes.length); i++) {
            value = (value << 8) | (bytes[i] & 0xFF);
        }
        return value;
    }

    /** The low two bytes of value. */
    public static byte[] intToBytes(int value) {
        return new byte[]{(byte) (value >> 8), (byte) value};
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02X", b & 0xFF));
        }
        return hex.toString();
    }

    public static byte[] hexToBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    /** The first 16 bytes in the form 8-4-4-4-12. */
    public static String toUuidString(byte[] bytes) {
        byte[] uuid = new byte[16];
        System.arraycopy(bytes, 0, uuid, 0, Math.min(16, bytes.length));
        String hex = bytesToHex(uuid);
        return hex.substring(0, 8) + "-" + hex.substring(8, 12) + "-" + hex.substring(12, 16) + "-"
                + hex.substring(16, 20) + "-" + hex.substring(20, 32);
    }

    public static byte[] uuidToBytes(String uuid) {
        return hexToBytes(uuid.replace("-", ""));
    }

    /** Six bytes as "AA:BB:CC:DD:EE:FF". */
    public static String toMacAddress(byte[] bytes) {
        StringBuilder mac = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            mac.append(i == 0 ? "" : ":").append(String.format("%02X", bytes[i] & 0xFF));
        }
        return mac.toString();
    }

    public static byte[] macToBytes(String mac) {
        return hexToBytes(mac.replace(":", ""));
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /** Now as year (two bytes), month, day, hour, minute, second. */
    public static byte[] currentDateTimeBytes() {
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        return new byte[]{(byte) (year >> 8), (byte) year, (byte) (now.get(Calendar.MONTH) + 1),
                (byte) now.get(Calendar.DAY_OF_MONTH), (byte) now.get(Calendar.HOUR_OF_DAY),
                (byte) now.get(Calendar.MINUTE), (byte) now.get(Calendar.SECOND)};
    }
}
