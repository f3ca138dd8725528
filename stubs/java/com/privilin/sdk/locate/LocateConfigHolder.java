/*
 * Stand-in for the privilin beacon SDK (unpublished, served by no registry): the process-wide
 * locating settings. Descrambling of scrambled advertisements is off unless switched on.
 */
package com.privilin.sdk.locate;

public class LocateConfigHolder {
    private static final LocateConfigHolder instance = new LocateConfigHolder();

    private boolean descrambleEnabled;

    public static LocateConfigHolder getInstance() {
        return instance;
    }

    public boolean isDescrambleEnabled() {
        return descrambleEnabled;
    }

    public void setDescrambleEnabled(boolean descrambleEnabled) {
        this.descrambleEnabled = descrambleEnabled;
    }
}
