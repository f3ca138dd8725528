/*
 * Stand-in for the privilin beacon SDK (unpublished, served by no registry): told how a firmware
 * job goes (com.privilin.sdk.config.FirmwareUpdater).
 */
package com.privilin.sdk;

public interface UpdateListener {

    /** The device acknowledged bytes done of total. */
    void onProgress(int total, int done);

    /** One image block of total bytes was sent; offset bytes are sent, percent of the image. */
    void onBlockWritten(int total, int offset, int percent);

    /** The image transfer stopped at offset of total bytes; errorCode 0 means it went through. */
    void onResult(long total, long offset, int errorCode, String message);

    /**
     * A switch of the device in or out of update mode finished: updateMode tells the mode it is
     * in now, success whether the switch went through.
     */
    void onResult(boolean updateMode, boolean success, int errorCode, String message);
}
