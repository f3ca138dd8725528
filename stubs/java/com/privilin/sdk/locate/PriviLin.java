/*
 * Stand-in for the privilin beacon SDK (unpublished, served by no registry): one beacon as ranging
 * reports it and as the configuration package reads it back from the device. Only the accessors
 * the app and the configuration package call.
 */
package com.privilin.sdk.locate;

import com.privilin.sdk.config.LightSensorThreshold;
import com.privilin.sdk.config.PriviLinPower;

public class PriviLin implements Cloneable {
    private String deviceAddress;
    private String deviceAddressDecrypt;
    private String deviceName;
    private String deviceModel;
    private DeviceType deviceType;
    private String key;
    private float distance;
    private int rssi;
    private int measuredPower;
    private String proximityUUID;
    private int major;
    private int minor;
    private PriviLinPower txpower;
    private int hardwareVersion;
    private int firmwareVersionMajor;
    private int firmwareVersionMinor;
    private int battery;
    private int temperature;
    private int encrypted;
    private int locked;
    private int seekcyBeacon;
    private int isOAD;
    private boolean oadMode;
    private int intervalMillisecond;
    private long timestampMillisecond;
    private long iBeaconDate;
    private int ledState;
    private int batteryLedState;
    private int lightState;
    private LightSensorThreshold lightThreshold;
    private int lightValue;
    private int lightUpdateSecond;
    private int darkIntervalMillisencond;
    private int temperatureUpdateSecond;
    private int eventType;
    private int triggerNum;
    private long triggerCounter;
    private int antennaNum;
    private int antennaCounter;
    private int broadcastCounter;
    private int broadcastPassageway;
    private int tamperAlarmCounter;
    private int touchAlarmCounter;
    private int touchTestInterval;
    private int alarmBroadcastCounter;
    private int alarmBroadcastIntervalMillisecond;

    public PriviLin() {
    }

    public PriviLin(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }

    public void setDeviceAddressDecrypt(String deviceAddressDecrypt) {
        this.deviceAddressDecrypt = deviceAddressDecrypt;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceType(DeviceType deviceType) {
        this.deviceType = deviceType;
    }

    public String getKey() {
        return key;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public int getMeasuredPower() {
        return measuredPower;
    }

    public void setMeasuredPower(int measuredPower) {
        this.measuredPower = measuredPower;
    }

    public void setProximityUUID(String proximityUUID) {
        this.proximityUUID = proximityUUID;
    }

    public void setMajor(int major) {
        this.major = major;
    }

    public void setMinor(int minor) {
        this.minor = minor;
    }

    public void setTxpower(PriviLinPower txpower) {
        this.txpower = txpower;
    }

    public int getHardwareVersion() {
        return hardwareVersion;
    }

    public void setHardwareVersion(int hardwareVersion) {
        this.hardwareVersion = hardwareVersion;
    }

    public int getFirmwareVersionMajor() {
        return firmwareVersionMajor;
    }

    public void setFirmwareVersionMajor(int firmwareVersionMajor) {
        this.firmwareVersionMajor = firmwareVersionMajor;
    }

    public int getFirmwareVersionMinor() {
        return firmwareVersionMinor;
    }

    public void setFirmwareVersionMinor(int firmwareVersionMinor) {
        this.firmwareVersionMinor = firmwareVersionMinor;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    public int isEncrypted() {
        return encrypted;
    }

    public void setEncrypted(int encrypted) {
        this.encrypted = encrypted;
    }

    public int isLocked() {
        return locked;
    }

    public void setLocked(int locked) {
        this.locked = locked;
    }

    public void setSeekcyBeacon(int seekcyBeacon) {
        this.seekcyBeacon = seekcyBeacon;
    }

    public int getIsOAD() {
        return isOAD;
    }

    public void setIsOAD(int isOAD) {
        this.isOAD = isOAD;
    }

    public boolean isOADMode() {
        return oadMode;
    }

    public void setOADMode(boolean oadMode) {
        this.oadMode = oadMode;
    }

    public void setIntervalMillisecond(int intervalMillisecond) {
        this.intervalMillisecond = intervalMillisecond;
    }

    public void setTimestampMillisecond(long timestampMillisecond) {
        this.timestampMillisecond = timestampMillisecond;
    }

    public void setiBeaconDate(long iBeaconDate) {
        this.iBeaconDate = iBeaconDate;
    }

    public void setLedState(int ledState) {
        this.ledState = ledState;
    }

    public void setBatteryLedState(int batteryLedState) {
        this.batteryLedState = batteryLedState;
    }

    public void setLightState(int lightState) {
        this.lightState = lightState;
    }

    public void setLightThreshold(LightSensorThreshold lightThreshold) {
        this.lightThreshold = lightThreshold;
    }

    public void setLightValue(int lightValue) {
        this.lightValue = lightValue;
    }

    public void setLightUpdateSecond(int lightUpdateSecond) {
        this.lightUpdateSecond = lightUpdateSecond;
    }

    public void setDarkIntervalMillisencond(int darkIntervalMillisencond) {
        this.darkIntervalMillisencond = darkIntervalMillisencond;
    }

    public void setTemperatureUpdateSecond(int temperatureUpdateSecond) {
        this.temperatureUpdateSecond = temperatureUpdateSecond;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public void setTriggerNum(int triggerNum) {
        this.triggerNum = triggerNum;
    }

    public void setTriggerCounter(long triggerCounter) {
        this.triggerCounter = triggerCounter;
    }

    public void setAntennaNum(int antennaNum) {
        this.antennaNum = antennaNum;
    }

    public void setAntennaCounter(int antennaCounter) {
        this.antennaCounter = antennaCounter;
    }

    public void setBroadcastCounter(int broadcastCounter) {
        this.broadcastCounter = broadcastCounter;
    }

    public void setBroadcastPassageway(int broadcastPassageway) {
        this.broadcastPassageway = broadcastPassageway;
    }

    public void setTamperAlarmCounter(int tamperAlarmCounter) {
        this.tamperAlarmCounter = tamperAlarmCounter;
    }

    public void setTouchAlarmCounter(int touchAlarmCounter) {
        this.touchAlarmCounter = touchAlarmCounter;
    }

    public void setTouchTestInterval(int touchTestInterval) {
        this.touchTestInterval = touchTestInterval;
    }

    public void setAlarmBroadcastCounter(int alarmBroadcastCounter) {
        this.alarmBroadcastCounter = alarmBroadcastCounter;
    }

    public void setAlarmBroadcastIntervalMillisecond(int alarmBroadcastIntervalMillisecond) {
        this.alarmBroadcastIntervalMillisecond = alarmBroadcastIntervalMillisecond;
    }
}
