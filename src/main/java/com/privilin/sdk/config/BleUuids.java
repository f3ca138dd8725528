/*
 * Holds UUID strings for a service and ten related values, all in the Bluetooth base UUID form, so
 * only the short 16-bit segment differs.
 */
package com.privilin.sdk.config;

public final class BleUuids {
    /**
     * The fields are public, static and not final, so any code can reassign them and later readers
     * see the new value.
     */
    public static String serviceUuid = "0000fff0-0000-1000-8000-00805f9b34fb";
    public static String writeUuid = "0000fff1-0000-1000-8000-00805f9b34fb";
    public static String idUuid = "0000fff2-0000-1000-8000-00805f9b34fb";
    public static String nameUuid = "0000fff3-0000-1000-8000-00805f9b34fb";
    public static String keyUuid = "0000fff4-0000-1000-8000-00805f9b34fb";
    public static String intervalUuid = "0000fff5-0000-1000-8000-00805f9b34fb";
    public static String txPowerUuid = "0000fff6-0000-1000-8000-00805f9b34fb";
    public static String pairUuid = "0000fff7-0000-1000-8000-00805f9b34fb";
    public static String ledUuid = "0000fff9-0000-1000-8000-00805f9b34fb";
    public static String temperatureUuid = "0000fffa-0000-1000-8000-00805f9b34fb";
    public static String lightUuid = "0000fffc-0000-1000-8000-00805f9b34fb";
}
