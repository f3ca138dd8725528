/*
 * Maps transmit power constants to their dBm codes and back, using a linear search over values().
 */
package com.privilin.sdk.config;

/**
 * Transmit power levels, each with the dBm code the beacon reads and writes; UNSET (127) means no
 * change, and a code the list lacks reads as UNSET.
 */
public enum PriviLinPower {
    DBM_4(4),
    DBM_0(0),
    DBM_MINUS_4(-4),
    DBM_MINUS_8(-8),
    DBM_MINUS_12(-12),
    DBM_MINUS_16(-16),
    DBM_MINUS_20(-20),
    DBM_MINUS_30(-30),
    UNSET(127);

    private final int code;

    PriviLinPower(int code) {
        this.code = code;
    }

    /**
     * A code not in the list, for example -6, returns UNSET, so the read value is not kept.
     */
    public static PriviLinPower getPower(int code) {
        for (PriviLinPower power : values()) {
            if (power.code == code) {
                return power;
            }
        }
        return UNSET;
    }

    /**
     * Gives back the code: for example, DBM_MINUS_12 gives -12.
     */
    public static int getPower(PriviLinPower power) {
        return power.code;
    }
}
