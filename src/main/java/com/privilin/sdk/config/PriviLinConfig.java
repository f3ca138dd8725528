/*
 * Plain settings holder for one beacon or one ID slot, whose fields move off their unset markers
 * only through setters. Getters and setters store and return values as given, with no range
 * checks, so any validation is left to the code that writes them. The encrypted and locked flags
 * are ints so that -1 can mean unset, which is why isEncrypted and isLocked return an int rather
 * than a boolean.
 */
package com.privilin.sdk.config;

/**
 * The values to write to one beacon (or one ID slot of a multi-ID beacon). A value left at its
 * default is not written: "Unknown" name, "FALSE_PROXIMITY_UUID", -1, measured power 100, UNSET
 * power and threshold, 0 for the foot-ring settings, no time setting.
 */
public class PriviLinConfig {
    /**
     * The unset marker is this fixed string, not null, so a setter given null stores a value that
     * is not the marker.
     */
    private String proximityUUID = "FALSE_PROXIMITY_UUID";
    /**
     * For major and minor, -1 marks unset; any other value, out of range or not, is kept as given.
     */
    private int major = -1;
    private int minor = -1;
    /**
     * UNSET carries code 127; PriviLinPower.getPower turns a code read from the beacon back into a
     * constant.
     */
    private PriviLinPower txpower = PriviLinPower.UNSET;
    /**
     * The unset marker here is 100, unlike the -1 the other int fields use.
     */
    private int measuredPower = 100;
    /**
     * An int, so that -1 can stand for unset beside the set values.
     */
    private int encrypted = -1;
    private String deviceName = "Unknown";
    /**
     * No default, so this stays null until it is set.
     */
    private String lockedKey;
    private int locked = -1;
    private int intervalMillisecond = -1;
    private int ledState = -1;
    private int temperatureUpdateSecond = -1;
    private int lightState = -1;
    /**
     * UNSET carries code 255, the same value LightSensorThreshold.getThreshold gives for unknown
     * codes.
     */
    private LightSensorThreshold lightThreshold = LightSensorThreshold.UNSET;
    private int lightUpdateSecond = -1;
    private int darkIntervalMillisencond = -1;
    /**
     * Defaults to false, which means no time setting.
     */
    private boolean timeConfig;
    /**
     * These four fields start at 0, so 0 also serves as their unset value.
     */
    private int batteryLedState;
    private int touchTestInterval;
    private int broadcastPassageway;
    private int alarmBroadcastIntervalMillisecond;


    public String getProximityUUID() {
        return proximityUUID;
    }

    /**
     * Stored unchecked; the UUID's format is not checked here.
     */
    public void setProximityUUID(String proximityUUID) {
        this.proximityUUID = proximityUUID;
    }

    public int getMajor() {
        return major;
    }

    public void setMajor(int major) {
        this.major = major;
    }

    public int getMinor() {
        return minor;
    }

    public void setMinor(int minor) {
        this.minor = minor;
    }

    public PriviLinPower getTxpower() {
        return txpower;
    }

    public void setTxpower(PriviLinPower txpower) {
        this.txpower = txpower;
    }

    public int getMeasuredPower() {
        return measuredPower;
    }

    public void setMeasuredPower(int measuredPower) {
        this.measuredPower = measuredPower;
    }

    /**
     * Returns the raw int, -1 when unset, despite the "is" prefix.
     */
    public int isEncrypted() {
        return encrypted;
    }

    public void setEncrypted(int encrypted) {
        this.encrypted = encrypted;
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
     * Same convention as isEncrypted: an int, -1 when unset.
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

    public boolean isTimeConfig() {
        return timeConfig;
    }

    public void setTimeConfig(boolean timeConfig) {
        this.timeConfig = timeConfig;
    }

    public int getBatteryLedState() {
        return batteryLedState;
    }

    public void setBatteryLedState(int batteryLedState) {
        this.batteryLedState = batteryLedState;
    }

    public int getTouchTestInterval() {
        return touchTestInterval;
    }

    public void setTouchTestInterval(int touchTestInterval) {
        this.touchTestInterval = touchTestInterval;
    }

    public int getBroadcastPassageway() {
        return broadcastPassageway;
    }

    public void setBroadcastPassageway(int broadcastPassageway) {
        this.broadcastPassageway = broadcastPassageway;
    }

    public int getAlarmBroadcastIntervalMillisecond() {
        return alarmBroadcastIntervalMillisecond;
    }

    public void setAlarmBroadcastIntervalMillisecond(int alarmBroadcastIntervalMillisecond) {
        this.alarmBroadcastIntervalMillisecond = alarmBroadcastIntervalMillisecond;
    }
}
