/*
 * Stand-in for the privilin beacon SDK (unpublished, served by no registry): told when the
 * BeaconManager's ranging service is bound and ready, or lost.
 */
package com.privilin.sdk;

public interface BeaconServiceListener {

    void onServiceConnected();

    void onServiceDisconnected();
}
