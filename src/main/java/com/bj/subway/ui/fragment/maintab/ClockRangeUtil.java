/*
 * The collect methods fill collections that the caller owns, taking the data from a shift's start
 * or end clock points. The two tests then check a location against the circles gathered there.
 * Neither collect method clears its inputs, so the caller must pass fresh collections or accept
 * that results pile up. The tests read only the map, so beacon ids matter only to code that
 * compares them with scanned beacons.
 */
package com.bj.subway.ui.fragment.maintab;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.bj.subway.bean.ClockQianData;
import com.bj.subway.utils.DateUtils2;

import java.util.List;
import java.util.Map;

/**
 * Clock points of a shift: their beacon ids (colons stripped, as the beacon scan gives them) and
 * their GPS circles (point → radius in metres).
 */
public class ClockRangeUtil {

    /**
     * Appends rather than replaces, so calling this and then collectEndPoints on the same
     * collections merges both point sets.
     */
    public static void collectStartPoints(List<ClockQianData.DataBean.BaseDateBean.StartDaKaDiZhisBean> points,
                                          List<String> ips, Map<LatLng, Integer> ranges) {
        for (ClockQianData.DataBean.BaseDateBean.StartDaKaDiZhisBean point : points) {
            addPoint(point.getBluetoothIp(), point.getWeiDu(), point.getJingDu(), point.getClockRange(), ips, ranges);
        }
    }

    public static void collectEndPoints(List<ClockQianData.DataBean.BaseDateBean.EndDaKaDiZhisBean> points,
                                        List<String> ips, Map<LatLng, Integer> ranges) {
        for (ClockQianData.DataBean.BaseDateBean.EndDaKaDiZhisBean point : points) {
            addPoint(point.getBluetoothIp(), point.getWeiDu(), point.getJingDu(), point.getClockRange(), ips, ranges);
        }
    }

    /**
     * The beacon id is recorded before the coordinates are parsed, so a point with bad coordinates
     * still keeps its beacon.
     */
    private static void addPoint(String bluetoothIp, String weiDu, String jingDu, int clockRange,
                                 List<String> ips, Map<LatLng, Integer> ranges) {
        // Null or empty ids are skipped; a non-empty id such as "AA:BB" is stored as "AABB".
        if (bluetoothIp != null && bluetoothIp.length() > 0) {
            ips.add(bluetoothIp.replaceAll(":", ""));
        }
        // Double.parseDouble throws NullPointerException on null and NumberFormatException on bad
        // text; either way no circle is added for this point. Putting a key equal to an existing
        // one replaces that radius.
        try {
            ranges.put(new LatLng(Double.parseDouble(weiDu), Double.parseDouble(jingDu)), clockRange);
        } catch (NullPointerException | NumberFormatException e) {
            // a point without coordinates can only be reached by its beacon
        }
    }

    /** Whether the location lies strictly inside one of the circles. */
    public static boolean isWithinStrictRange(Map<LatLng, Integer> ranges, LatLng location) {
        for (Map.Entry<LatLng, Integer> range : ranges.entrySet()) {
            // calculateLineDistance gives metres, and the test is strict: with a radius of 100, a
            // distance of exactly 100.0 is outside. An empty map returns false.
            if (AMapUtils.calculateLineDistance(range.getKey(), location) < range.getValue()) {
                return true;
            }
        }
        return false;
    }

    /** The distance to the nearest point in km with one decimal, or "" when there is no point. */
    public static String getMinDistanceKm(Map<LatLng, Integer> ranges, LatLng location) {
        // Seeded with Float.MAX_VALUE so the first distance always wins; on an empty map the seed
        // would survive, hence the isEmpty check below.
        float min = Float.MAX_VALUE;
        for (LatLng point : ranges.keySet()) {
            min = Math.min(min, AMapUtils.calculateLineDistance(point, location));
        }
        // Metres become km before formatting: a nearest point 1530 m away gives 1.53, formatted to
        // one decimal.
        return ranges.isEmpty() ? "" : DateUtils2.formatNumber(min / 1000.0f, 1, true);
    }
}
