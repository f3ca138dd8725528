/*
 * Wraps a raw HashMap in a Serializable holder, keeping the caller's map itself rather than a
 * copy.
 */
package com.bj.subway.bean.beanmeal;

import java.io.Serializable;
import java.util.HashMap;

public class SerializableHashMap implements Serializable {
    private HashMap mMap;

    public SerializableHashMap(HashMap map) {
        mMap = map;
    }

    public HashMap getMap() {
        return mMap;
    }

    public void setMap(HashMap map) {
        this.mMap = map;
    }

}
