/*
 * Image entry whose equality rests on path alone, so set and list lookups treat two entries with
 * the same path but different names or times as one.
 */
package com.bj.subway.bean;

/**
 * An image on the device found by the image picker; equal when the paths are.
 */
public class Image {

    public String path;
    public String name;
    public long time;

    /**
     * The fields are public and can be reassigned; path must not change while the image is held in
     * a hash-based set, because its hash would no longer match.
     */
    public Image(String path, String name, long time) {
        this.path = path;
        this.name = name;
        this.time = time;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Image)) {
            return false;
        }
        return path == null ? ((Image) o).path == null : path.equals(((Image) o).path);
    }

    @Override
    public int hashCode() {
        // A null path hashes to 0, in step with equals treating two null paths as equal.
        return path == null ? 0 : path.hashCode();
    }
}
