/*
 * Maps light sensor threshold constants to their integer codes and back, using a linear search
 * over values().
 */
package com.privilin.sdk.config;

/**
 * Light sensor thresholds, each with the code the beacon reads and writes; UNSET (255) means no
 * change, and a code the list lacks reads as UNSET.
 */
public enum LightSensorThreshold {
    LEVEL_0(0),
    LEVEL_1(1),
    LEVEL_2(2),
    LEVEL_3(3),
    UNSET(255);

    private final int code;

    LightSensorThreshold(int code) {
        this.code = code;
    }

    /**
     * An unknown code, for example 7, returns UNSET, so every code maps to something but the odd
     * value is lost.
     */
    public static LightSensorThreshold getThreshold(int code) {
        for (LightSensorThreshold threshold : values()) {
            if (threshold.code == code) {
                return threshold;
            }
        }
        return UNSET;
    }

    /**
     * Gives back the stored code: for example, LEVEL_2 gives 2.
     */
    public static int getThreshold(LightSensorThreshold threshold) {
        return threshold.code;
    }
}
