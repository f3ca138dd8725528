/*
 * Runs one beacon job at a time, each on a fresh thread. Each start method wraps the session, the
 * beacon and its argument in a task and hands it to start, which refuses while busy is set. The
 * tasks receive this session, so through its package-visible fields they can reach the shared
 * FirmwareUpdater and the callback.
 */
package com.privilin.sdk.config;

import android.content.Context;

import com.privilin.sdk.UpdateListener;
import com.privilin.sdk.locate.PriviLin;

/**
 * The asynchronous front of FirmwareUpdater: one job at a time, each on its own thread, each
 * reported to the callback (on that thread).
 */
public class BeaconSession {
    final FirmwareUpdater writer;
    final UpdateListener callback;
    volatile boolean busy;

    public BeaconSession(Context context, UpdateListener callback) {
        this.callback = callback;
        writer = new FirmwareUpdater(context);
    }

    /** Puts the beacon in update mode, naming it name; false while another job runs. */
    public boolean startUpdate(PriviLin beacon, String name) {
        return start(new BeaconStringAltTask(this, beacon, name));
    }

    /** Brings the beacon out of update mode, naming it name; false while another job runs. */
    public boolean startConfig(PriviLin beacon, String name) {
        return start(new BeaconStringOpTask(this, beacon, name));
    }

    /** Sends the firmware image at path to the beacon in update mode; false while another job runs. */
    public boolean startVerifiedUpdate(PriviLin beacon, String path) {
        return start(new BeaconSyncTask(this, beacon, path));
    }

    public void disconnect() {
        writer.disconnect();
    }

    private boolean start(Runnable job) {
        // busy is set to true only here. A start call that finds it set returns false and starts
        // no thread.
        if (busy) {
            return false;
        }
        busy = true;
        new Thread(job).start();
        return true;
    }
}
