/*
 * Runs on its own thread and keeps calling writeNextBlock while both the updater's transferring
 * and running flags are set. The flags are checked again before each block, so clearing either one
 * stops the loop after the current pause.
 */
package com.privilin.sdk.config;

/**
 * Sends the image blocks one after another while the transfer runs, with a short pause between two
 * blocks (they are written without response).
 */
final class BlockWriter implements Runnable {
    private static final long BLOCK_PAUSE_MS = 20;

    private final FirmwareUpdater updater;

    BlockWriter(FirmwareUpdater updater) {
        this.updater = updater;
    }

    @Override
    public void run() {
        while (updater.transferring && updater.running) {
            updater.writeNextBlock();
            try {
                Thread.sleep(BLOCK_PAUSE_MS);
            } catch (InterruptedException e) {
                // An interrupt ends the loop at once, even while both flags are still set.
                return;
            }
        }
    }
}
