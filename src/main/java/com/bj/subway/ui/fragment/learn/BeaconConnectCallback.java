package com.bj.subway.ui.fragment.learn;

/**
 * When b() is called, it passes UnlineSignActivity.beaconRegion to beaconLocator.a. a() does
 * nothing.
 */
class BeaconConnectCallback implements com.privilin.sdk.g {

  final UnlineSignActivity activity;

  BeaconConnectCallback(UnlineSignActivity UnlineSignActivity) {
    this.activity = UnlineSignActivity;
  }

  @Override
  public void b() {
    activity.beaconLocator.a(UnlineSignActivity.beaconRegion);
  }

  @Override
  public void a() {
  }
}
