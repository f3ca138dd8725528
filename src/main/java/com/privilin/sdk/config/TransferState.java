/*
 * Mutable progress record shared with one FirmwareUpdater; all of its counters start at 0.
 */
package com.privilin.sdk.config;

/**
 * Where a firmware image transfer stands: the byte offset and the index of the next 16-byte block,
 * out of blockCount.
 */
final class TransferState {
    final FirmwareUpdater owner;
    int offset;
    /**
     * A short holds at most 32767 blocks, which is 524272 bytes of 16-byte blocks.
     */
    short blockIndex;
    short blockCount;

    TransferState(FirmwareUpdater owner) {
        this.owner = owner;
    }
}
