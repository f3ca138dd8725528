/*
 * Stand-in for the privilin beacon SDK (unpublished, served by no registry): which products take
 * a firmware update, by the hardware and firmware versions their update service reports.
 */
package com.privilin.sdk.validation;

public class ProductModels {
    private static final int[] UPDATABLE_HARDWARE = {1, 3, 5, 6, 7, 8, 9, 18, 19, 20};

    public static boolean isUpdatable(byte hardware, byte firmwareMajor, byte firmwareMinor) {
        for (int model : UPDATABLE_HARDWARE) {
            if ((hardware & 0xFF) == model) {
                return true;
            }
        }
        return false;
    }
}
