/*
 * Image picker folder with public fields that anyone can reassign. Equality rests on path alone,
 * so two folders with the same path but different names or images are equal.
 */
package com.bj.subway.bean;

import java.util.List;

/**
 * A folder of images found by the image picker, with its newest image as cover; equal when the
 * paths are.
 */
public class Folder {

    public String name;
    public String path;
    public Image cover;
    public List<Image> images;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Folder)) {
            return false;
        }
        // Two null paths count as equal, which matches hashCode giving 0 for a null path.
        return path == null ? ((Folder) o).path == null : path.equals(((Folder) o).path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
