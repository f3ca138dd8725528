/*
 * Receives each integer value an animation produces, such as ARGB colors.
 */
package com.bj.subway.utils;

public interface IntValueListener {
    void onProgress(int progress);
}
