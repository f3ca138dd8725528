/*
 * Stand-in for OkGo's transfer progress (OkGo is not served by any registry): bytes done out of
 * the total (-1 when the server gives no length) for one file.
 */
package com.lzy.okgo.model;

public class Progress {
    public String filePath;
    public String fileName;
    public long currentSize;
    public long totalSize = -1;
    public float fraction;
}
