/*
 * A public Data holds a list of Pkg, and each Pkg holds its own list of Good; all fields are read
 * and written directly, with no accessors.
 */
package com.bj.subway.bean;

import java.util.List;

public class FillOrderData extends BaseData {

    public Data data;

    public static class Pkg {
        public String package_id;
        public String package_name;
        public int package_olimit;
        public long min_date;
        public long max_date;
        public List<Good> goods;
        /**
         * Both flags start false on any instance built with new.
         */
        public boolean isExpire = false;
        public boolean isSelected = false;
        public int transfer;
    }

    public static class Good {
        public String id;
        public String type;
        public long date;
    }

    public static class Data {
        public List<Pkg> pkg;
    }
}
