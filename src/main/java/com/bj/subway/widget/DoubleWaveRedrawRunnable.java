/*
 * Sleeps 20 ms, then calls postInvalidate, which may be called off the UI thread. DoubleWaveView
 * runs this on a new thread after each draw, so frames come about 20 ms apart; an interrupted
 * sleep skips that redraw.
 */
package com.bj.subway.widget;

class DoubleWaveRedrawRunnable implements Runnable {

	DoubleWaveRedrawRunnable(DoubleWaveView doubleWaveView) {
		owner = doubleWaveView;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(20L);
			owner.postInvalidate();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	final DoubleWaveView owner;
}
