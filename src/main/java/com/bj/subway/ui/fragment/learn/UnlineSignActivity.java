/*
 * Screen for signing in to offline training courses. It fills a course list from two request
 * steps, trainings then each training's courses. It also tracks the user's position from two
 * sources: AMap location fixes every 5 seconds and BeaconManager ranging, each feeding helper
 * classes that post messages through a Handler. Tapping a course asks the server to prepare it,
 * which gives its sign point, beacon and range. updateAttendanceStatus merges the prepared course,
 * the beacon seen and the GPS fix into one status shown in the list. A second tap on the prepared
 * course opens a confirm dialog, then the face check, and an OK result for REQUEST_SIGN resets the
 * state and reloads the list.
 */
package com.bj.subway.ui.fragment.learn;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.bj.subway.R;
import com.bj.subway.bean.trainbean.TrainLineListData;
import com.bj.subway.bean.trainbean.TrainSignPrepareData;
import com.bj.subway.http.HttpRequests;
import com.bj.subway.ui.adapter.adapter2.base.ViewHolder;
import com.bj.subway.ui.base.BaseActivity;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.utils.JsonUtils;
import com.bj.subway.utils.StatusBarUtils;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.privilin.sdk.BeaconManager;
import com.privilin.sdk.locate.Region;

import java.util.ArrayList;
import java.util.List;

/**
 * Offline training sign-in: lists the courses of the user's trainings; a tapped course is prepared
 * (its sign point, beacon and range) and shows where the user stands, by beacon or GPS; tapping it
 * again confirms, and the sign is made through the face check.
 */
public class UnlineSignActivity extends BaseActivity {
    /**
     * Package-visible so the helper classes that launch the face check can pass it;
     * onActivityResult accepts only this code.
     */
    static final int REQUEST_SIGN = 300;
    private static final int PERMISSION_LOCATION = 301;
    private static final String IN_RANGE_GPS = "考勤范围内(GPS)";
    private static final String OUT_OF_RANGE = "考勤范围外";

    /**
     * Static and shared; stopBeaconScan stops ranging on this same Region object.
     */
    static Region beaconRegion = new Region("trainBeacons");

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rv_line_sign)
    RecyclerView rvLineSign;

    List<TrainLineListData.DataBean.CoursesBean> courses = new ArrayList<>();
    UnlineSignAdapter signInAdapter;
    ViewHolder locationStatusView;
    TrainSignPrepareData.DataBean signCourse;
    /**
     * Shown in the list until the first usable fix recomputes the status.
     */
    String locationStatus = "定位中…";

    BeaconManager beaconLocator;
    /** Address (colons removed) of the prepared course's beacon. */
    String recordBluetoothIp;
    /** That beacon while the last ranging round saw it, else empty. */
    String connectedBluetoothIp = "";
    /** 1 out of range (or not known), 2 in range by Bluetooth. */
    int attendanceState = 1;

    AMapLocationClient locationClient;
    LatLng currentLocation;
    String addressName;
    /** True while no usable fix has followed the start or a failed fix. */
    boolean locationReady = true;

    private Handler handler;
    private BluetoothStateReceiver bluetoothStateReceiver;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unline_sign;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitToolbar(this, toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        toolbar.setNavigationOnClickListener(new UnlineSignBackClickListener(this));
        title.setText("线下签到");

        // The handler and the adapter exist before location, beacon scanning and loading begin,
        // since their callbacks post to the handler and write into the adapter.
        handler = new UnlineSignHandler(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvLineSign.setLayoutManager(layoutManager);
        signInAdapter = new UnlineSignAdapter(this, this, R.layout.item_unline_sign, courses);
        signInAdapter.setOnItemClickListener(new UnlineSignItemClickListener(this));
        rvLineSign.setAdapter(signInAdapter);
        rvLineSign.addOnScrollListener(new SignRecyclerScrollListener(this, layoutManager));

        bluetoothStateReceiver = new BluetoothStateReceiver(this);
        // Listens for Bluetooth being switched on or off; from API 33 the receiver is registered
        // as not exported, and system broadcasts like this one still reach it.
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(bluetoothStateReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(bluetoothStateReceiver, filter);
        }

        // Location, beacon scanning and the course request start together; whichever answers first
        // only updates the shared fields.
        initLocation();
        startBeaconScan();
        loadCourses();
    }

    /** The user's trainings first; each one's courses are then added to the list. */
    void loadCourses() {
        // The list is emptied and redrawn before the request, so it stays blank while the
        // trainings and their courses load again.
        courses.clear();
        signInAdapter.notifyDataSetChanged();
        HttpRequests.postJsonWithToken("http://203.0.113.10:8080/trainOffline/articipantUser/getStudentTrains", "", this,
                AppPrefs.getToken(this), new UnlineSignTrainsCallback(this, this));
    }

    /**
     * Posts the training id and name as a JSON body; the courses in the reply are added to the
     * same list.
     */
    void loadTrainCourses(String trainId, String trainName) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("trainId", trainId);
        map.put("trainName", trainName);
        HttpRequests.postJsonWithToken("http://203.0.113.10:8080/trainOffline/articipantUser/listCourse", JsonUtils.toJson(map),
                this, AppPrefs.getToken(this), new UnlineSignCoursesCallback(this, this));
    }

    /** A course already prepared is signed; another one is prepared first. */
    void onCourseClicked(TrainLineListData.DataBean.CoursesBean course) {
        // A course whose id is null never matches, so tapping it always sends a new prepare
        // request.
        if (signCourse != null && course.getCourseId() != null && course.getCourseId().equals(signCourse.getCourseId())) {
            showSignDialog();
            return;
        }
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("courseId", course.getCourseId());
        HttpRequests.postJsonWithToken("http://203.0.113.10:8080/trainOffline/signRecord/trainSignPrepare", JsonUtils.toJson(map),
                this, AppPrefs.getToken(this), new UnlineSignPrepareCallback(this, this));
    }

    /** Takes the prepared course as the one to sign, with its beacon. */
    void setSignCourse(TrainSignPrepareData.DataBean data) {
        signCourse = data;
        // Colons are stripped so the stored beacon address takes the form the scan results are
        // compared in, "AA:BB:CC:DD:EE:FF" becoming "AABBCCDDEEFF"; a null address becomes empty.
        recordBluetoothIp = data.getBluetoothIp() == null ? "" : data.getBluetoothIp().replaceAll(":", "");
        // Forgets any beacon seen for the previous course, so it cannot count toward this one
        // before the next ranging round.
        connectedBluetoothIp = "";
        updateAttendanceStatus();
    }

    /** Asks to sign the prepared course under the current location status. */
    void showSignDialog() {
        // Range is decided from the status already computed, not measured again here.
        boolean inRange = isInRange();
        // Type "2" labels the action as signing out; any other type labels it as signing in.
        String action = "2".equals(signCourse.getType()) ? "签退" : "签到";
        Intent intent = new Intent();
        intent.putExtra("courseId", signCourse.getCourseId());
        intent.putExtra("signId", signCourse.getSignId());
        intent.putExtra("type", signCourse.getType());
        // "-1" stands for no beacon seen; otherwise the address last matched by ranging.
        intent.putExtra("bluetoothIp", TextUtils.isEmpty(connectedBluetoothIp) ? "-1" : connectedBluetoothIp);
        // "0" means in range and "1" out of range; out of range is still allowed after the user
        // confirms.
        intent.putExtra("outside", inRange ? "0" : "1");
        // Without a fix both coordinates go out as empty strings.
        intent.putExtra("latitude", currentLocation == null ? "" : String.valueOf(currentLocation.latitude));
        intent.putExtra("longitude", currentLocation == null ? "" : String.valueOf(currentLocation.longitude));
        // The course's own place name is used when a beacon is seen or no address has been
        // geocoded; otherwise the address of the GPS fix.
        String addrName = !TextUtils.isEmpty(connectedBluetoothIp) || addressName == null ? signCourse.getAddrName() : addressName;
        // The first line repeats the status shown in the list; the second asks to confirm, with a
        // warning when out of range.
        String message = locationStatus + "\n" + (inRange ? "是否" + action + "？" : "当前不在考勤范围内，是否继续" + action + "？");
        new AlertDialog.Builder(this)
                .setTitle(signCourse.getCourseName())
                .setMessage(message)
                .setPositiveButton(action, new SignDialogClickListener(this, addrName, intent, REQUEST_SIGN))
                .setNegativeButton("取消", new DialogDismissListener(this))
                .show();
    }

    /** Records the place, then fetches the face token and opens the face check. */
    void launchSignFlow(String addrName, Intent intent, int requestCode) {
        // The place name is added last, after the dialog was confirmed, before the token request.
        intent.putExtra("addrName", addrName);
        // The callback receives the prepared intent and request code to open the face check once
        // the token arrives.
        HttpRequests.postJsonWithToken("http://203.0.113.10:8080/subway/appUser/getUserFaceToken", "", this,
                AppPrefs.getToken(this), new UnlineSignFaceTokenCallback(this, this, intent, requestCode));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful REQUEST_SIGN resets; any other result keeps the prepared course, so
        // tapping it again reopens the dialog.
        if (requestCode == REQUEST_SIGN && resultCode == Activity.RESULT_OK) {
            ToastUtils.show(this, "签到成功");
            // Clearing the prepared course and its beacon means the next tap on any course
            // prepares it again.
            signCourse = null;
            recordBluetoothIp = null;
            connectedBluetoothIp = "";
            loadCourses();
        }
    }

    private boolean isInRange() {
        // Relies on locationStatus being current: after showGpsFailure the status is the failure
        // text, so only a seen beacon still counts as in range.
        return !TextUtils.isEmpty(connectedBluetoothIp) || IN_RANGE_GPS.equals(locationStatus);
    }

    void postMessage(int what) {
        handler.sendEmptyMessage(what);
    }

    /** Works the status out again from the beacon seen, else from the GPS fix. */
    void updateAttendanceStatus() {
        // A seen beacon overrides GPS; otherwise no fix shows the waiting text, no prepared course
        // shows the geocoded address, and a prepared course is measured by distance.
        if (!TextUtils.isEmpty(connectedBluetoothIp)) {
            attendanceState = 2;
            locationStatus = "考勤范围内(蓝牙)";
        } else {
            attendanceState = 1;
            if (currentLocation == null) {
                locationStatus = "定位中…";
            } else if (signCourse == null) {
                // With no course prepared the status is just where the user is, or empty when no
                // address came back.
                locationStatus = addressName == null ? "" : addressName;
            } else {
                locationStatus = isInGpsRange() ? IN_RANGE_GPS : OUT_OF_RANGE;
            }
        }
        // Every status change is pushed to the adapter and the whole list is redrawn, since each
        // row shows the status.
        signInAdapter.setLocationStatus(locationStatus);
        signInAdapter.notifyDataSetChanged();
    }

    private boolean isInGpsRange() {
        try {
            // The sign point arrives as text; with a clock range of 100 meters, a fix 80 meters
            // away is in range and one 120 meters away is not.
            LatLng point = new LatLng(Double.parseDouble(signCourse.getLatitude()), Double.parseDouble(signCourse.getLongitude()));
            return AMapUtils.calculateLineDistance(currentLocation, point) <= signCourse.getClockRange();
        } catch (NumberFormatException | NullPointerException e) {
            // Missing or unparsable coordinates count as out of range rather than failing the
            // update.
            return false;
        }
    }

    /** Shows the location status again once a usable fix follows the start or a failed fix. */
    void showLocationError() {
        updateAttendanceStatus();
    }

    void showGpsFailure() {
        // While a beacon keeps the user in range by Bluetooth, a GPS failure does not replace the
        // status.
        if (attendanceState == 2) {
            return;
        }
        // This text differs from IN_RANGE_GPS, so the GPS side counts as out of range until a new
        // fix recomputes the status.
        locationStatus = "定位失败，请检查GPS是否开启";
        signInAdapter.setLocationStatus(locationStatus);
        signInAdapter.notifyDataSetChanged();
    }

    private void initLocation() {
        locationClient = new AMapLocationClient(this);
        locationClient.setLocationListener(new SignLocationListener(this));
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // A fix every 5000 ms, and address lookup so addressName can be shown and sent with the
        // sign.
        option.setInterval(5000);
        option.setNeedAddress(true);
        locationClient.setLocationOption(option);
        // Locating starts at once when fine location is already granted; otherwise it waits for
        // the permission answer.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    PERMISSION_LOCATION);
        } else {
            locationClient.startLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Locating is started after any answer to this request, granted or not.
        if (requestCode == PERMISSION_LOCATION && locationClient != null) {
            locationClient.startLocation();
        }
    }

    void startBeaconScan() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // With no adapter or Bluetooth switched off, no scanning is started and status comes from
        // GPS alone.
        if (adapter == null || !adapter.isEnabled()) {
            return;
        }
        // The manager is created once and reused; the range listener and binding are set again on
        // every call.
        if (beaconLocator == null) {
            beaconLocator = new BeaconManager(this);
        }
        beaconLocator.setRangeListener(new BeaconScanListener(this));
        beaconLocator.bind(new BeaconConnectCallback(this));
    }

    void stopBeaconScan() {
        if (beaconLocator != null) {
            // Ranging is stopped before the manager is unbound.
            beaconLocator.stopRanging(beaconRegion);
            beaconLocator.unbind();
        }
    }

    @Override
    protected void onDestroy() {
        // Pending messages are dropped first, so no posted update runs on a destroyed screen.
        handler.removeCallbacksAndMessages(null);
        unregisterReceiver(bluetoothStateReceiver);
        stopBeaconScan();
        locationClient.onDestroy();
        // Cancels OkGo requests tagged with this activity, so no reply arrives after destruction.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
