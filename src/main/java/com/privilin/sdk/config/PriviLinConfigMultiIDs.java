/*
 * Settings holder for a multi-ID beacon: the device-wide fields use the same unset markers as
 * PriviLinConfig. The three per-slot configs are created with the object, so getConfigBeacons
 * never returns null and callers fill the slots in place. Like PriviLinConfig, nothing here checks
 * ranges; values are stored as given.
 */
package com.privilin.sdk.config;

/**
 * The values to write to a multi-ID beacon: device-wide values, the use of its nine broadcast
 * cells and one PriviLinConfig per ID slot (0..2). Defaults mean "leave as it is", as in
 * PriviLinConfig; reset writes only the new key (lockedKey) and nothing else.
 */
public class PriviLinConfigMultiIDs {
    private String deviceName = "Unknown";
    private String lockedKey;
    private int locked = -1;
    private int intervalMillisecond = -1;
    private int ledState = -1;
    private int temperatureUpdateSecond = -1;
    private int lightState = -1;
    private LightSensorThreshold lightThreshold = LightSensorThreshold.UNSET;
    private int lightUpdateSecond = -1;
    private int darkIntervalMillisencond = -1;
    /**
     * Has no default, so it is null until setCellsSituation is called.
     */
    private PriviLinCellsSituation cellsSituation;
    /**
     * reset and setTime both start false.
     */
    private boolean reset;
    private boolean setTime;
    /**
     * final and built at construction, so the array is never replaced; callers configure slots
     * 0..2 by changing these PriviLinConfig objects through the returned reference.
     */
    private final PriviLinConfig[] configBeacons = {
            new PriviLinConfig(), new PriviLinConfig(), new PriviLinConfig()};

    public PriviLinConfig[] getConfigBeacons() {
        return configBeacons;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getLockedKey() {
        return lockedKey;
    }

    public void setLockedKey(String lockedKey) {
        this.lockedKey = lockedKey;
    }

    /**
     * Returns -1 when unset, like PriviLinConfig.isLocked.
     */
    public int isLocked() {
        return locked;
    }

    public void setLocked(int locked) {
        this.locked = locked;
    }

    public int getIntervalMillisecond() {
        return intervalMillisecond;
    }

    public void setIntervalMillisecond(int intervalMillisecond) {
        this.intervalMillisecond = intervalMillisecond;
    }

    public int getLedState() {
        return ledState;
    }

    public void setLedState(int ledState) {
        this.ledState = ledState;
    }

    public int getTemperatureUpdateSecond() {
        return temperatureUpdateSecond;
    }

    public void setTemperatureUpdateSecond(int temperatureUpdateSecond) {
        this.temperatureUpdateSecond = temperatureUpdateSecond;
    }

    public int getLightState() {
        return lightState;
    }

    public void setLightState(int lightState) {
        this.lightState = lightState;
    }

    public LightSensorThreshold getLightThreshold() {
        return lightThreshold;
    }

    public void setLightThreshold(LightSensorThreshold lightThreshold) {
        this.lightThreshold = lightThreshold;
    }

    public int getLightUpdateSecond() {
        return lightUpdateSecond;
    }

    public void setLightUpdateSecond(int lightUpdateSecond) {
        this.lightUpdateSecond = lightUpdateSecond;
    }

    public int getDarkIntervalMillisencond() {
        return darkIntervalMillisencond;
    }

    public void setDarkIntervalMillisencond(int darkIntervalMillisencond) {
        this.darkIntervalMillisencond = darkIntervalMillisencond;
    }

    public PriviLinCellsSituation getCellsSituation() {
        return cellsSituation;
    }

    public void setCellsSituation(PriviLinCellsSituation cellsSituation) {
        this.cellsSituation = cellsSituation;
    }

    public boolean isReset() {
        return reset;
    }

    public void setReset(boolean reset) {
        this.reset = reset;
    }

    public boolean isSetTime() {
        return setTime;
    }

    public void setSetTime(boolean setTime) {
        this.setTime = setTime;
    }
}
