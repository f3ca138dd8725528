/*
 * Shows today's clock points as range circles on an AMap map and keeps locating the phone for the
 * bottom panel. initData wires the map, configures the location client, warns if GPS is off,
 * gathers the points that the clock tab passed and then starts locating. The MapView must receive
 * every lifecycle call the activity gets, and the overrides below forward them. The location
 * client is stopped and destroyed along with the activity.
 */
package com.bj.subway.ui.activity.clock;

import android.content.Context;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.bj.subway.R;
import com.bj.subway.bean.ClockQianData;
import com.bj.subway.ui.base.BaseSwipeBackActivity;
import com.bj.subway.ui.dialog.DialogHelper;
import com.bj.subway.ui.fragment.maintab.ClockRangeUtil;
import com.bj.subway.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Map of today's clock points (range circles) and my position, with the distance to the nearest
 * 上班 and 下班 point.
 */
public class SearchMapActivity extends BaseSwipeBackActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.linear_bottom)
    View linearBottom;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_start_range_remark)
    TextView tvStartRangeRemark;
    @BindView(R.id.tv_start_range)
    TextView tvStartRange;
    @BindView(R.id.tv_end_range_remark)
    TextView tvEndRangeRemark;
    @BindView(R.id.tv_end_range)
    TextView tvEndRange;

    AMap aMap;
    AMapLocationClient locationClient;
    LatLng currentLocation;
    boolean locationPending;
    LatLngBounds.Builder boundsBuilder;
    /**
     * Maps every clock point to the integer that ClockRangeUtil stores for it. Start points are
     * merged first and end points second, so a point present in both keeps its end value.
     */
    Map<LatLng, Integer> allGpsMap = new HashMap<>();
    Map<LatLng, Integer> startGpsMap = new HashMap<>();
    Map<LatLng, Integer> endGpsMap = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_map;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitToolbar(this, toolbar);
        initToolbar();
        // MapView must receive onCreate with the saved state before getMap returns a usable map.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();

        locationClient = new AMapLocationClient(getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setNeedAddress(true);
        // Asks for a fix every 2000 ms, each with an address attached.
        option.setInterval(2000);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(new SearchMapLocationListener(this));

        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider counts here. When it is off, a dialog offers the settings, but the
        // points are still collected and locating still starts below.
        if (locationManager == null || !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            new DialogHelper.MessageDialogBuilder(this)
                    .setMessage("定位服务未开启，请打开GPS")
                    .setPositiveButton("去设置", new SearchMapSettingsListener(this))
                    .setNegativeButton("取消", new SearchMapDismissListener(this))
                    .create()
                    .show();
        }
        collectPoints();
        startLocation();
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        title.setText("考勤地图");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The ranges of the 上班 and 下班 points the clock tab passes (extras startDaKaDiZhis,
     * endDaKaDiZhis).
     */
    private void collectPoints() {
        List<ClockQianData.DataBean.BaseDateBean.StartDaKaDiZhisBean> starts =
                (List<ClockQianData.DataBean.BaseDateBean.StartDaKaDiZhisBean>) getIntent().getSerializableExtra("startDaKaDiZhis");
        List<ClockQianData.DataBean.BaseDateBean.EndDaKaDiZhisBean> ends =
                (List<ClockQianData.DataBean.BaseDateBean.EndDaKaDiZhisBean>) getIntent().getSerializableExtra("endDaKaDiZhis");
        if (starts != null) {
            // The new string list is a scratch argument whose contents are discarded; only the map
            // is kept. A null extra leaves its map empty.
            ClockRangeUtil.collectStartPoints(starts, new ArrayList<String>(), startGpsMap);
        }
        if (ends != null) {
            ClockRangeUtil.collectEndPoints(ends, new ArrayList<String>(), endGpsMap);
        }
        allGpsMap.putAll(startGpsMap);
        allGpsMap.putAll(endGpsMap);
    }

    /**
     * Locates again; the next fix refreshes the bottom panel and the camera.
     */
    final void startLocation() {
        // The flag is raised before the client starts, so a fix that arrives right away is already
        // treated as pending.
        locationPending = true;
        locationClient.startLocation();
    }

    /**
     * A clock point: its range circle and a marker.
     */
    void drawRangeMarker(AMap map, LatLng point, int radius) {
        // CircleOptions takes the radius in meters. The fill uses the stroke's blue at alpha 48 of
        // 255, about 19% opaque, so the map stays visible under overlapping circles.
        map.addCircle(new CircleOptions().center(point).radius(radius)
                .fillColor(Color.argb(48, 72, 104, 201)).strokeColor(Color.rgb(72, 104, 201)).strokeWidth(2));
        map.addMarker(new MarkerOptions().position(point));
    }

    void showMyLocation(LatLng location) {
        aMap.addMarker(new MarkerOptions().position(location).title("我的位置"));
    }

    @OnClick({R.id.tv_location, R.id.tv_clock})
    public void onClick(View view) {
        switch (view.getId()) {
            // Locating again raises the pending flag once more, while the clock button simply
            // closes the map and returns to the caller.
            case R.id.tv_location:
                startLocation();
                break;
            case R.id.tv_clock:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map's onResume and onPause follow the activity's own, so the map's rendering pauses
        // and resumes with the screen.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Stopping the client before destroying it ends the repeating fixes. The MapView is destroyed
     * last.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        locationClient.stopLocation();
        locationClient.onDestroy();
        mapView.onDestroy();
    }
}
