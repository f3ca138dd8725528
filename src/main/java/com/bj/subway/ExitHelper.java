/*
 * Closes every screen through the application singleton, and does nothing when that singleton is
 * not available yet.
 */
package com.bj.subway;

/**
 * Ends the app after the background countdown: finishes every activity the main process tracks.
 */
class ExitHelper {

    static void exit() {
        MyApplication application = MyApplication.getInstance();
        if (application != null) {
            application.finishAllActivities();
        }
    }
}
