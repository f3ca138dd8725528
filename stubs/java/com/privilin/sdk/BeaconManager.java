/*
 * Stand-in for the privilin beacon SDK (unpublished, served by no registry): the beacon manager
 * the screens hold. There is no radio: a run or test puts beacons in range with
 * setBeaconsInRange, and each ranging round (once a second on the main looper) reports them.
 */
package com.privilin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.privilin.sdk.locate.PriviLin;
import com.privilin.sdk.locate.Region;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BeaconManager {
    /** Milliseconds between two ranging rounds. */
    public static final long RANGING_PERIOD_MS = 1000;

    private static final List<PriviLin> beaconsInRange = new CopyOnWriteArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Region> rangedRegions = new ArrayList<>();
    private BeaconRangeListener rangeListener;
    private boolean inside;

    private final Runnable rangingRound = new Runnable() {
        @Override
        public void run() {
            List<PriviLin> beacons = new ArrayList<>(beaconsInRange);
            for (Region region : new ArrayList<>(rangedRegions)) {
                if (rangeListener == null) {
                    break;
                }
                if (!inside && !beacons.isEmpty()) {
                    rangeListener.onRegionEntered(region, beacons);
                } else if (inside && beacons.isEmpty()) {
                    rangeListener.onRegionExited(region, beacons);
                }
                rangeListener.onBeaconsRanged(region, beacons);
            }
            inside = !beacons.isEmpty();
            if (!rangedRegions.isEmpty()) {
                handler.postDelayed(this, RANGING_PERIOD_MS);
            }
        }
    };

    public BeaconManager(Context context) {
    }

    /** Puts these beacons in range of every manager, in place of those there before. */
    public static void setBeaconsInRange(PriviLin... beacons) {
        beaconsInRange.clear();
        beaconsInRange.addAll(Arrays.asList(beacons));
    }

    public void setRangeListener(BeaconRangeListener listener) {
        rangeListener = listener;
    }

    /** Binds the ranging service; the listener hears onServiceConnected on the main looper. */
    public void bind(final BeaconServiceListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onServiceConnected();
            }
        });
    }

    /** Stops every ranging and drops the listeners' pending calls. */
    public void unbind() {
        rangedRegions.clear();
        handler.removeCallbacksAndMessages(null);
    }

    public void startRanging(Region region) {
        if (rangedRegions.contains(region)) {
            return;
        }
        rangedRegions.add(region);
        if (rangedRegions.size() == 1) {
            handler.postDelayed(rangingRound, RANGING_PERIOD_MS);
        }
    }

    public void stopRanging(Region region) {
        rangedRegions.remove(region);
        if (rangedRegions.isEmpty()) {
            handler.removeCallbacks(rangingRound);
        }
    }
}
