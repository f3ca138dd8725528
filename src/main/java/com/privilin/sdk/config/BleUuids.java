package com.privilin.sdk.config;

/**
 * UUID strings for the 0xFFF0 service and its characteristics, in the 128-bit Bluetooth base form.
 * The fields are public and non-final, so any code can reassign them.
 */
public final class BleUuids {
    public static String SERVICE_UUID = "0000fff0-0000-1000-8000-00805f9b34fb";
    public static String CHAR_FFF1_UUID = "0000fff1-0000-1000-8000-00805f9b34fb";
    public static String CHAR_FFF2_UUID = "0000fff2-0000-1000-8000-00805f9b34fb";
    public static String CHAR_FFF3_UUID = "0000fff3-0000-1000-8000-00805f9b34fb";
    public static String CHAR_FFF4_UUID = "0000fff4-0000-1000-8000-00805f9b34fb";
    public static String CHAR_FFF5_UUID = "0000fff5-0000-1000-8000-00805f9b34fb";
    public static String CHAR_FFF6_UUID = "0000fff6-0000-1000-8000-00805f9b34fb";
    public static String CHAR_FFF7_UUID = "0000fff7-0000-1000-8000-00805f9b34fb";
    public static String CHAR_FFF9_UUID = "0000fff9-0000-1000-8000-00805f9b34fb";
    public static String CHAR_FFFA_UUID = "0000fffa-0000-1000-8000-00805f9b34fb";
    public static String CHAR_FFFC_UUID = "0000fffc-0000-1000-8000-00805f9b34fb";
}
