/*
 * Turns each ranging result into the beacon MAC used for the shang and xia records, and posts UI
 * messages 1–4 to the fragment. An empty result clears both picks. Otherwise the pending lists are
 * refilled from the sign or clock lists by mode, and each beacon is matched against the active
 * list. A match resets that side's retry counter and posts 1 or 3 unless already shown. From the
 * third miss in a row, the side falls back to the nearest beacon and posts 2 or 4.
 */
package com.bj.subway.ui.fragment.maintab;

import android.util.Log;

import com.privilin.sdk.locate.PriviLin;

import java.util.Collections;
import java.util.List;

class BeaconScanListener implements com.privilin.sdk.BeaconRangeListener {
    final ClockFragment fragment;

    BeaconScanListener(ClockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBeaconsRanged(com.privilin.sdk.locate.Region region, List list) {
        // Reset to 1000 on every result. The off-duty sign branch uses it as a running minimum
        // distance, so any beacon nearer than 1000 can win. For example, distances 5 then 3 lower
        // it to 5, then to 3, and the second beacon is picked.
        fragment.pollIntervalMs=1000;

        Log.e("TAG", list.size()+"");

        // Only the picks are cleared here. The retry counters and the found flags keep their
        // values.
        if (list.size() == 0) {
            fragment. shangBluetoothIp = null;
            fragment. xiaBluetoothIp = null;
        } else {
            fragment.shangPendingIps .clear();
            fragment. xiaPendingIps.clear();

            if (fragment.signMode) {
                fragment.shangPendingIps .addAll(fragment. signShangIps );
                fragment.xiaPendingIps .addAll(fragment. signXiaIps );
            } else {
                fragment.shangPendingIps .addAll(fragment. clockShangIps );
                fragment. xiaPendingIps .addAll(fragment. clockXiaIps );
            }

            if (list.size() > 0) {
                // Rebuilt on each result and keyed by the integer distance. Beacons at 2.3 and 2.9
                // both land on key 2, and the later one overwrites the earlier.
                fragment.addressesByIndex.clear();
                boolean shangFound = false;
                boolean xiaFound = false;

                for (PriviLin beacon : (List<PriviLin>) list) {
                    String macAddress = beacon.getDeviceAddress().replaceAll(":", "");
                    // The cast truncates toward zero, so 2.9 becomes 2.
                    int distance = (int) beacon.getDistance();
                    Log.e("TAG", macAddress+"--------"+distance);

                    // Recorded before any continue or break, so the map holds at least one entry
                    // whenever the list is non-empty. Collections.min below depends on that.
                    fragment.addressesByIndex.put(distance, macAddress);

                    // 打卡逻辑
                    if (!fragment.signMode && fragment.clockData != null) {
                        // With both clock lists null, the beacon is skipped after it is recorded.
                        // The sign branches below are not reached for it.
                        if (fragment.clockShangIps == null && fragment.clockXiaIps == null) {
                            continue;
                        }
                        if (fragment.clockShangIps.contains(macAddress)) {
                            fragment.shangBluetoothIp = macAddress;
                            shangFound = true;
                        }

                        if (fragment.clockXiaIps.contains(macAddress)) {
                            fragment.xiaBluetoothIp = macAddress;
                            xiaFound = true;
                        }

                        // Stops scanning once both sides match, so later beacons are not recorded
                        // in addressesByIndex.
                        if (shangFound && xiaFound) {
                            break;
                        }
                    }


                    // 无班时上下班地址保持一致，取最近的蓝牙
                    if (fragment.signMode && !fragment.onDuty) {

                        // The strict comparison keeps the first beacon on a distance tie. Both
                        // sides get the same MAC. shangFound and xiaFound stay false in this
                        // branch, so the retry fallback below still runs from the third result on.
                        if (fragment. pollIntervalMs > distance){

                            fragment.pollIntervalMs=distance;

                            fragment.shangBluetoothIp = macAddress;
                            fragment.xiaBluetoothIp = macAddress;

                        }

                    }

                    // 有班 签到
                    if (fragment.signMode && fragment.onDuty && fragment.signData != null) {

                        // Same matching as the clock branch, but against the sign lists. It
                        // applies only while on duty with signData loaded.
                        if (fragment.signShangIps == null && fragment.signXiaIps  == null) {
                            continue;
                        }
                        if (fragment.signShangIps.contains(macAddress)) {
                            fragment.shangBluetoothIp = macAddress;
                            shangFound = true;
                        }

                        if (fragment.signXiaIps .contains(macAddress)) {
                            fragment.xiaBluetoothIp = macAddress;
                            xiaFound = true;
                        }

                        if (shangFound && xiaFound) {
                            break;
                        }

                    }


                }
                // A miss increments the counter. Once the counter is 3 or more, every further miss
                // resets the pick to the nearest recorded beacon and posts message 2 again.
                if (!shangFound) {
                    fragment.shangRetryCount++;
                    if (fragment.shangRetryCount >= 3) {

                        int leastDistance = Collections.min(fragment.addressesByIndex.keySet());
                        fragment.shangBluetoothIp = fragment.addressesByIndex.get(leastDistance);
                        fragment.sendMessage(2);

                    }
                } else {
                    fragment.shangRetryCount = 0;
                    // ClockUpdateHandler sets shangBeaconFound when it handles message 1. So a
                    // steady match posts 1 only once, until message 2 clears the flag.
                    if (!fragment.shangBeaconFound) {
                        fragment.sendMessage(1);
                    }
                }

                if (!xiaFound) {
                    fragment.xiaRetryCount++;
                    if (fragment.xiaRetryCount >= 3) {
                        int leastDistance = Collections.min(fragment.addressesByIndex.keySet());
                        fragment.xiaBluetoothIp = fragment.addressesByIndex.get(leastDistance);

                        fragment.sendMessage(4);
                    }
                } else {
                    fragment.xiaRetryCount = 0;
                    // Same one-time posting for the xia side, through message 3 and
                    // xiaBeaconFound.
                    if (!fragment.xiaBeaconFound) {
                        fragment.sendMessage(3);
                    }
                }
            }

        }




    }

    @Override
    public void onRegionEntered(com.privilin.sdk.locate.Region region, List list) {

    }

    @Override
    public void onRegionExited(com.privilin.sdk.locate.Region region, List list) {

    }
}
