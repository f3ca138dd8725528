package com.bj.subway.ui.fragment.learn;

/**
 * When the service connects, it starts ranging UnlineSignActivity.beaconRegion with beaconLocator.
 * A disconnect does nothing.
 */
class BeaconConnectCallback implements com.privilin.sdk.BeaconServiceListener {

  final UnlineSignActivity activity;

  BeaconConnectCallback(UnlineSignActivity UnlineSignActivity) {
    this.activity = UnlineSignActivity;
  }

  @Override
  public void onServiceConnected() {
    activity.beaconLocator.startRanging(UnlineSignActivity.beaconRegion);
  }

  @Override
  public void onServiceDisconnected() {
  }
}
