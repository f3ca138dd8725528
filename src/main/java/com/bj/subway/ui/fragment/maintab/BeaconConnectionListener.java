package com.bj.subway.ui.fragment.maintab;

class BeaconConnectionListener implements com.privilin.sdk.g {
    final ClockFragment fragment;

    BeaconConnectionListener(ClockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {

    }

    @Override
    public void b() {

        fragment.beaconManager.a(ClockFragment.allBeaconRegion);
    }
}
