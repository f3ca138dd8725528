/*
 * Stand-in for the privilin beacon SDK (unpublished, served by no registry): the listener a
 * BeaconManager reports each ranging round to.
 */
package com.privilin.sdk;

import com.privilin.sdk.locate.Region;

import java.util.List;

public interface BeaconRangeListener {

    /** The beacons (PriviLin) in range at this round; the list may be empty. */
    void onBeaconsRanged(Region region, List beacons);

    /** The first round that sees beacons after none were seen. */
    void onRegionEntered(Region region, List beacons);

    /** The first round that sees no beacon after some were seen. */
    void onRegionExited(Region region, List beacons);
}
