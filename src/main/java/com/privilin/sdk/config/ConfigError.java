/*
 * Pairs an integer error code with a fixed English message table; getMessage looks the stored code
 * up on every call, so changing the code changes the message. The codes group by leading digit:
 * 1xxxx connecting, 2xxxx the beacon's replies to commands, 3xxxx addresses and reads, 4xxxx
 * services and the configuration given, 5xxxx LED, 6xxxx temperature, and 7xxxx the light sensor
 * and firmware update.
 */
package com.privilin.sdk.config;

/**
 * An error of a configuration or firmware job: its code and the text getErrorMessage gives for
 * it.
 */
public class ConfigError {
    /**
     * Starts at 0, which reads as "Success", until setCode is called.
     */
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Computed on each call rather than stored, so it always matches the current code.
     */
    public String getMessage() {
        return getErrorMessage(code);
    }

    /**
     * Static, so a bare code can be turned into text without an instance; any code not listed,
     * including a negative one, falls to the default.
     */
    public static String getErrorMessage(int code) {
        switch (code) {
            case 0:
                return "Success";
            case 10000:
                return "The beacon did not connect";
            case 10002:
                return "The beacon connected but its services were not found";
            case 10004:
                return "No beacon address";
            case 20001:
                return "The beacon did not report ready";
            case 20005:
                return "The beacon refused the command";
            case 20006:
                return "The beacon failed to apply the command";
            case 20007:
                return "Wrong or missing key of a locked beacon";
            case 20008:
                return "The write was not acknowledged";
            case 30001:
                return "Invalid beacon address or reply";
            case 30008:
                return "The read request failed";
            case 30009:
                return "Unknown read command";
            case 40001:
                return "The configuration service is missing";
            case 40002:
                return "A configuration characteristic is missing";
            case 40003:
                return "Unexpected reply";
            case 40004:
                return "Not a single-ID beacon";
            case 40005:
                return "Not a multi-ID beacon";
            case 40006:
                return "No configuration given";
            case 50001:
                return "This beacon has no LED setting";
            case 50002:
                return "LED state out of range";
            case 60001:
                return "This beacon has no temperature setting";
            case 70001:
                return "This beacon has no light sensor setting";
            case 70003:
                return "Incomplete light sensor settings";
            case 70004:
                return "This product takes no firmware update";
            case 70005:
                return "No reply to the device type query";
            case 70006:
                return "This firmware cannot be updated this way";
            case 70007:
                return "The firmware image cannot be read";
            case 70008:
                return "The firmware update service is incomplete";
            case 70009:
                return "The device already runs an image of this slot";
            case 70010:
                return "The image transfer failed";
            case 70011:
                return "Unsupported firmware protocol";
            // A code that is not listed still gets text: for example, 12345 gives "Error 12345",
            // so this never returns null.
            default:
                return "Error " + code;
        }
    }
}
