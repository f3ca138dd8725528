/*
 * Stand-in for the privilin beacon SDK (unpublished, served by no registry): the kinds of device
 * an advertisement can come from.
 */
package com.privilin.sdk.locate;

public enum DeviceType {
    DEVICE_TYPE_IBEACON,
    DEVICE_TYPE_FOOT_RING
}
