/*
 * Handles a connection change off the broadcast thread. On disconnection it wakes threads waiting
 * on connectLock and offers message 7 to getHandler, which always returns null, so nothing is
 * sent; on connection it does nothing.
 */
package com.privilin.sdk.config;

import android.os.Message;

final class NotifyTask implements Runnable {
	private final boolean finished;
    private FirmwareUpdater updater;
	
	NotifyTask(FirmwareUpdater updater, boolean finished) {
    	this.updater = updater;
		this.finished = finished;
	}
	
	@Override
	public final void run() {
		if (!this.finished) {
            synchronized(updater.connectLock) {
            	updater.connectLock.notifyAll();
            }
            final Message msg = new Message();
            msg.what = 7;
            if (updater.getHandler() != null) {
                updater.getHandler().sendMessage(msg);
            }
		}
	}

}
