/*
 * Stand-in for the privilin beacon SDK (unpublished, served by no registry): what a model can do,
 * by hardware version and firmware version (major, minor). The models are those the
 * configuration package tells apart; firmware major 2 is the multi-ID firmware.
 */
package com.privilin.sdk.validation;

public class DeviceCapability {

    public static String getDeviceModel(int hardware, int firmwareMajor, int firmwareMinor) {
        return "HW" + hardware + "-FW" + firmwareMajor + "." + firmwareMinor;
    }

    public static boolean isMultiIdsDevice(int hardware, int firmwareMajor) {
        return firmwareMajor == 2;
    }

    public static boolean supportsTemperature(int hardware, int firmwareMajor, int firmwareMinor) {
        switch (hardware) {
            case 3:
                return firmwareMajor == 3 || (firmwareMajor == 1 && firmwareMinor <= 1);
            case 5:
            case 19:
                return firmwareMajor == 1 && firmwareMinor == 1;
            case 6:
                return firmwareMajor == 1 && firmwareMinor == 0;
            default:
                return false;
        }
    }

    public static boolean supportsLight(int hardware, int firmwareMajor, int firmwareMinor) {
        return hardware == 20 || supportsTemperature(hardware, firmwareMajor, firmwareMinor);
    }

    /** No model of this stand-in advertises a date. */
    public static boolean supportsDate(int hardware, int firmwareMajor, int firmwareMinor) {
        return false;
    }
}
