/*
 * Stand-in for the privilin beacon SDK (unpublished, served by no registry): a device that
 * broadcasts up to three beacon IDs, as the configuration package reads it back. Only the
 * accessors the configuration package calls.
 */
package com.privilin.sdk.locate;

import com.privilin.sdk.config.LightSensorThreshold;
import com.privilin.sdk.config.PriviLinCellsSituation;

import java.util.List;

public class PriviLinMultiIDs implements Cloneable {
    private String deviceAddress;
    private String deviceName;
    private String key;
    private List<PriviLin> beaconList;
    private PriviLinCellsSituation cellsSituation;
    private int hardwareVersion;
    private int firmwareVersionMajor;
    private int firmwareVersionMinor;
    private int battery;
    private int temperature;
    private int encrypted;
    private int locked;
    private int seekcyBeacon;
    private int intervalMillisecond;
    private long timestampMillisecond;
    private int ledState;
    private int lightState;
    private LightSensorThreshold lightThreshold;
    private int lightValue;
    private int lightUpdateSecond;
    private int darkIntervalMillisencond;
    private int temperatureUpdateSecond;

    public PriviLinMultiIDs() {
    }

    public PriviLinMultiIDs(String deviceAddress) {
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

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getKey() {
        return key;
    }

    public List<PriviLin> getBeaconList() {
        return beaconList;
    }

    public void setBeaconList(List<PriviLin> beaconList) {
        this.beaconList = beaconList;
    }

    public PriviLinCellsSituation getCellsSituation() {
        return cellsSituation;
    }

    public void setCellsSituation(PriviLinCellsSituation cellsSituation) {
        this.cellsSituation = cellsSituation;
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

    public void setEncrypted(int encrypted) {
        this.encrypted = encrypted;
    }

    public int isLocked() {
        return locked;
    }

    public void setLocked(int locked) {
        this.locked = locked;
    }

    public int isSeekcyBeacon() {
        return seekcyBeacon;
    }

    public void setSeekcyBeacon(int seekcyBeacon) {
        this.seekcyBeacon = seekcyBeacon;
    }

    public void setIntervalMillisecond(int intervalMillisecond) {
        this.intervalMillisecond = intervalMillisecond;
    }

    public void setTimestampMillisecond(long timestampMillisecond) {
        this.timestampMillisecond = timestampMillisecond;
    }

    public void setLedState(int ledState) {
        this.ledState = ledState;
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
}
