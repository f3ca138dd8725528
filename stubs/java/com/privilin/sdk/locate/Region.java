/*
 * Stand-in for the privilin beacon SDK (unpublished, served by no registry): the region a
 * BeaconManager ranges. Every beacon in range belongs to every region.
 */
package com.privilin.sdk.locate;

public class Region {
    private final String id;

    public Region(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
