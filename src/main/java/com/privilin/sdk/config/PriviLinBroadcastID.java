/*
 * Maps broadcast-cell contents to their slot numbers and back, using a linear search over
 * values().
 */
package com.privilin.sdk.config;

/**
 * What one broadcast cell of a multi-ID beacon sends: the beacon ID of slot 1, 2 or 3, or NONE
 * (-1, an unused cell). Any other number reads as NONE.
 */
public enum PriviLinBroadcastID {
    NONE(-1),
    ID_1(1),
    ID_2(2),
    ID_3(3);

    private final int number;

    PriviLinBroadcastID(int number) {
        this.number = number;
    }

    /**
     * Any number outside 1..3, for example 0 or 4, maps to NONE, so an unknown cell reads as
     * unused.
     */
    public static PriviLinBroadcastID getBroadcastID(int number) {
        for (PriviLinBroadcastID id : values()) {
            if (id.number == number) {
                return id;
            }
        }
        return NONE;
    }

    public static int getInt(PriviLinBroadcastID id) {
        return id.number;
    }
}
