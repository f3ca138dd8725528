/*
 * Starts ranging over the fragment's allBeaconRegion as soon as the beacon service connects. A
 * disconnect is ignored.
 */
package com.bj.subway.ui.fragment.maintab;

class BeaconConnectionListener implements com.privilin.sdk.BeaconServiceListener {
    final ClockFragment fragment;

    BeaconConnectionListener(ClockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onServiceDisconnected() {

    }

    @Override
    public void onServiceConnected() {

        fragment.beaconManager.startRanging(ClockFragment.allBeaconRegion);
    }
}
