package com.bj.subway.utils.scanface;

/**
 * One face found in a preview frame; the face screen keeps a fixed array of them.
 */
public class FaceInfo {
}
