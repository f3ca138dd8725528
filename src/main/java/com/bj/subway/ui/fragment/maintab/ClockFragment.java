/*
 * Runs the clock tab in two modes, switched by tv_sign through signMode: normal clocking against
 * clockData and sign-in/out against signData. A tapped card goes through checkBluetooth (the
 * Bluetooth warning, then the camera permission), then a face-token request whose callback opens
 * either a range dialog or the face screen. The face screen's result list replaces today's
 * records, and the matching refresh*Ui redraws. Position comes from an AMap client and a beacon
 * session started by initLocation. The handlers, receivers, beacons and client are released in
 * onDestroyView, and requests tagged with the fragment are cancelled in onDestroy.
 */
package com.bj.subway.ui.fragment.maintab;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.model.LatLng;
import com.bj.subway.R;
import com.bj.subway.bean.ClockQianData;
import com.bj.subway.http.HttpRequests;
import com.bj.subway.ui.activity.clock.ClockCalendarActivity;
import com.bj.subway.ui.activity.clock.ClockGuideActivity;
import com.bj.subway.ui.activity.clock.FaceDetectRGBActivity;
import com.bj.subway.ui.activity.clock.SearchMapActivity;
import com.bj.subway.ui.base.BaseFragment;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.utils.DateUtils2;
import com.bj.subway.utils.JsonUtils;
import com.bj.subway.widget.loadandretry.LoadService;
import com.lzy.okgo.OkGo;
import com.privilin.sdk.BeaconManager;
import com.privilin.sdk.locate.Region;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The clock tab: today's clock points (or, in sign mode, the duty sign-in/out) with a live clock,
 * the location state of each point from beacons and GPS, and the face-checked clock actions.
 */
public class ClockFragment extends BaseFragment {
    /**
     * Request codes 100 and 101 tell onActivityResult which record set a face result belongs to.
     * Codes 102 and 103 mark the camera and location permission requests.
     */
    static final int REQUEST_CLOCK = 100;
    static final int REQUEST_SIGN = 101;
    static final int PERMISSION_CAMERA = 102;
    static final int PERMISSION_LOCATION = 103;
    private static final String HOST = "http://203.0.113.10:8080/subway/";
    /**
     * Shown as location text while currentLatLng or locationName is still null.
     */
    private static final String LOCATING = "定位中…";

    /**
     * Static, so one region is shared by every instance; stopBeaconSession stops ranging on it.
     */
    static Region allBeaconRegion = new Region("allBeacons");

    View status;
    TextView tvCount;
    TextView tvMap;
    RelativeLayout title;
    LinearLayout linearEmpty;
    ImageView imgHead;
    TextView tvNickname;
    TextView tvJob;
    TextView tvTime;
    TextView tvMonth;
    LinearLayout linearBreak;
    LinearLayout llTodayNohave;
    TextView tvClockShangTitle;
    TextView tvClockShangTime;
    LinearLayout linearClockShang;
    TextView tvClockDesShang;
    TextView tvClockLocationShang;
    TextView tvClockResultTimeShang;
    TextView tvClockStatusShang;
    LinearLayout linearClockResultShang;
    TextView tvClockTitleXia;
    TextView tvClockTimeXia;
    LinearLayout linearClockXia;
    TextView tvClockDesXia;
    TextView tvClockLocationXia;
    TextView tvClockResultTimeXia;
    TextView tvClockStatusXia;
    TextView tvUpdateCard;
    LinearLayout linearClockResultXia;
    LinearLayout llTodayHave;
    TextView tvSignShangTitle;
    TextView tvTeshuSignin;
    TextView tvSignoutTitle;
    TextView tvTeshuSignout;
    TextView tvSignTimeShang;
    LinearLayout linearSignShang;
    TextView tvSignLocationShang;
    TextView tvSignResultTimeShang;
    TextView tvUpdateOnCard;
    LinearLayout linearSignResultShang;
    LinearLayout llPointXia;
    TextView tvSignTimeXia;
    LinearLayout linearSignXia;
    TextView tvSignLocationXia;
    TextView tvSignResultTimeXia;
    TextView tvUpdateOutCard;
    LinearLayout linearSignResultXia;
    LinearLayout holderSign;
    ScrollView holdView;
    TextView tvSign;
    LinearLayout llClockShang;
    LinearLayout llClockXia;
    LinearLayout mllDate;
    LinearLayout llSignShang;
    LinearLayout llSignXia;
    TextView tvUpdateCardShang;
    ImageView imgRefreshShang;
    ImageView imgRefreshXia;
    TextView signShangAddress;
    TextView signXiaAddress;
    TextView signUpdateLocation;
    TextView tvUpdateShangRange;
    TextView tvUpdateXiaRange;
    TextView tvSigninUpdateRange;
    TextView tvSignOutUpdateRange;
    TextView tvSignOutStatu;
    TextView tvSigninStatu;
    TextView tvClockError;
    TextView tvUnClockError;
    TextView tvSignError;
    TextView tvUnSignError;

    /**
     * Today's normal and sign-mode responses. Each stays null until loaded, and switchMode uses
     * that to choose between a request and a plain redraw.
     */
    ClockQianData.DataBean clockData;
    ClockQianData.DataBean signData;
    /**
     * signMode picks which response the screen shows. onDuty turns sign mode into titled sign
     * times with GPS range checks; without it, the screen shows plain labels and the beacon's
     * place name.
     */
    boolean signMode;
    boolean onDuty;
    List<String> clockShangIps = new ArrayList<>();
    List<String> clockXiaIps = new ArrayList<>();
    List<String> signShangIps = new ArrayList<>();
    List<String> signXiaIps = new ArrayList<>();
    /**
     * Clock and sign points keyed by coordinate, handed to ClockRangeUtil for the in-range test
     * and the nearest distance. An empty map gives no distance line.
     */
    Map<LatLng, Integer> clockShangMap = new HashMap<>();
    Map<LatLng, Integer> clockXiaMap = new HashMap<>();
    Map<LatLng, Integer> signShangMap = new HashMap<>();
    Map<LatLng, Integer> signXiaMap = new HashMap<>();
    List<String> shangPendingIps = new ArrayList<>();
    List<String> xiaPendingIps = new ArrayList<>();
    Map<Integer, String> addressesByIndex = new HashMap<>();
    /**
     * Nearest beacon for the start and end point. Null makes sign mode without duty fall back to
     * the GPS address. switchMode clears both.
     */
    String shangBluetoothIp;
    String xiaBluetoothIp;
    String pendingBluetoothIp;
    String locationName;
    int shangRetryCount;
    int xiaRetryCount;
    int pollIntervalMs = 1000;
    boolean shangBeaconFound;
    boolean xiaBeaconFound;
    /**
     * Set true whenever a fix is requested, by initLocation and by the refresh taps when a client
     * exists.
     */
    boolean locationPending;
    /**
     * Latest fix. Null means not located yet, which gives the waiting text, no distance line and
     * an empty checkInAddress extra.
     */
    LatLng currentLatLng;
    AMapLocationClient locationClient;
    BeaconManager beaconManager;
    LoadService loadRetryManager;
    Handler uiHandler;
    ClockTimeTicker timeTicker;

    private ClockUpdateHandler updateHandler;
    private ClockMsgReceiver clockMsgReceiver;
    private BluetoothStateReceiver bluetoothStateReceiver;
    private AlertDialog locationFailedDialog;
    /**
     * Kept across the camera permission prompt so onRequestPermissionsResult resumes the action
     * that was tapped.
     */
    private int pendingClockType;
    /**
     * Tag of the latest clock or sign request, sent to the face screen as the tag extra.
     */
    private String resultTag;
    /**
     * Beacon IP whose place name was last requested. The same IP again skips the lookup; clearing
     * it forces a new one.
     */
    private String signAddressIp;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_clock;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // Load and retry states are drawn over holdView; both refresh*Ui methods call showContent
        // to leave them.
        loadRetryManager = LoadService.create(holdView, new ClockRetryListener(this));
        updateHandler = new ClockUpdateHandler(this);

        clockMsgReceiver = new ClockMsgReceiver(this);
        // Both receivers are unregistered in onDestroyView, so every initViews must be paired with
        // it.
        registerReceiver(clockMsgReceiver, new IntentFilter("action_clock_msg"));
        bluetoothStateReceiver = new BluetoothStateReceiver(this);
        registerReceiver(bluetoothStateReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));

        tvTime.setText(DateUtils2.format(System.currentTimeMillis(), "yyyy.MM.dd EEEE"));
        timeTicker = new ClockTimeTicker(this);
        uiHandler = new ClockTickHandler(this);
        // The ticker is posted on uiHandler so that removeCallbacksAndMessages(null) in
        // onDestroyView stops it.
        uiHandler.post(timeTicker);

        // User info and today's clock data load together; sign data loads only when sign mode is
        // first entered.
        loadUserInfo();
        loadClockData();
    }

    private void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // RECEIVER_NOT_EXPORTED, available from API 33, keeps other apps from sending to these
        // receivers; older levels use the plain call.
        if (Build.VERSION.SDK_INT >= 33) {
            getActivity().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(receiver, filter);
        }
    }

    @Override
    public void onDestroyView() {
        // Drops every pending tick and update message so none runs against destroyed views.
        uiHandler.removeCallbacksAndMessages(null);
        updateHandler.removeCallbacksAndMessages(null);
        getActivity().unregisterReceiver(clockMsgReceiver);
        getActivity().unregisterReceiver(bluetoothStateReceiver);
        stopBeaconSession();
        if (locationClient != null) {
            // Released and nulled, so the next initLocation builds a fresh client with the same
            // options.
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending requests tagged with this fragment, since they were all sent with this
        // as the tag.
        OkGo.getInstance().cancelTag(this);
    }

    private void loadUserInfo() {
        HttpRequests.postJsonWithToken(HOST + "appUser/getUserInfo", "", this, AppPrefs.getToken(getActivity()),
                new ClockUserInfoCallback(this, getActivity()));
    }

    void loadClockData() {
        HttpRequests.postJsonWithToken(HOST + "appClockIn/daKaQian", "", this, AppPrefs.getToken(getActivity()),
                new ClockDataCallback(this, getActivity()));
    }

    void loadSignData() {
        HttpRequests.postJsonWithToken(HOST + "appClockIn/qianDaoQian", "", this, AppPrefs.getToken(getActivity()),
                new ClockQianCallback(this, getActivity()));
    }

    void bindRetryClick(View retryView) {
        retryView.findViewById(R.id.linear_retry).setOnClickListener(new ClockActionClickListener(this));
    }

    /**
     * The four clock and sign cards and their update links go through checkBluetooth with types 1
     * to 4. tv_sign toggles the mode. The refresh views restart beacons and, when a client exists,
     * location.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_count:
                HttpRequests.postJsonWithToken(HOST + "appClockInStatistics/getUseInfo", "", this,
                        AppPrefs.getToken(getActivity()), new ClockRoleCallback(this, getActivity()));
                break;
            case R.id.tv_map:
                openMap();
                break;
            case R.id.tv_month:
                startActivity(new Intent(getActivity(), ClockCalendarActivity.class));
                break;
            case R.id.linear_clock_shang:
            case R.id.tv_update_card_shang:
                checkBluetooth(1);
                break;
            case R.id.linear_clock_xia:
            case R.id.tv_update_card:
                checkBluetooth(2);
                break;
            case R.id.linear_sign_shang:
            case R.id.tv_update_on_card:
                checkBluetooth(3);
                break;
            case R.id.linear_sign_xia:
            case R.id.tv_update_out_card:
                checkBluetooth(4);
                break;
            case R.id.tv_sign:
                switchMode();
                break;
            case R.id.img_refresh_shang:
            case R.id.img_refresh_xia:
            case R.id.tv_sign_update_location:
                // Clearing signAddressIp lets the next beacon result look up its place name again,
                // even if the beacon has not changed.
                signAddressIp = null;
                startBeaconSession();
                if (locationClient != null) {
                    locationPending = true;
                    locationClient.startLocation();
                }
                break;
            default:
                break;
        }
    }

    private void openMap() {
        // The map receives the start and end point lists of the mode on screen. With no data or no
        // base date it opens without points.
        ClockQianData.DataBean data = signMode ? signData : clockData;
        Intent intent = new Intent(getActivity(), SearchMapActivity.class);
        if (data != null && data.getBaseDate() != null) {
            intent.putExtra("startDaKaDiZhis", (Serializable) data.getBaseDate().getStartDaKaDiZhis());
            intent.putExtra("endDaKaDiZhis", (Serializable) data.getBaseDate().getEndDaKaDiZhis());
        }
        startActivity(intent);
    }

    private void switchMode() {
        // Beacon results, retry counts and the looked-up address belong to the old mode, so all
        // are reset. The first entry into sign mode requests data; later switches redraw what is
        // stored.
        signMode = !signMode;
        shangBluetoothIp = null;
        xiaBluetoothIp = null;
        shangBeaconFound = false;
        xiaBeaconFound = false;
        shangRetryCount = 0;
        xiaRetryCount = 0;
        signAddressIp = null;
        if (signMode) {
            if (signData == null) {
                loadSignData();
            } else {
                refreshSignUi();
            }
        } else {
            if (clockData == null) {
                loadClockData();
            } else {
                refreshClockUi();
            }
        }
    }

    /** Bluetooth off: warn first (the clock then goes by GPS alone); on: go on at once. */
    private void checkBluetooth(int type) {
        // Stored before any dialog or permission prompt so the resumed action is the one tapped.
        pendingClockType = type;
        if (!isBluetoothEnabled()) {
            new AlertDialog.Builder(getActivity())
                    .setTitle("蓝牙未开启")
                    .setMessage("蓝牙未开启时只能通过GPS定位判断考勤范围，是否继续？")
                    .setPositiveButton("继续", new BluetoothPermissionListener(this, type))
                    .setNegativeButton("取消", new ClockDismissListener(this))
                    .show();
            return;
        }
        // The face check needs the camera; when permission is missing, the action resumes in
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, PERMISSION_CAMERA);
            return;
        }
        continueClockAction(type);
    }

    private void continueClockAction(int type) {
        // Types 1 and 2 clock start and end; 3 and 4 are sign-in "1" and sign-out "2", all tagged
        // "1". A tap on linear_sign_xia gives type 4 and so signIn("2", "1").
        switch (type) {
            case 1:
                clockShang("1");
                break;
            case 2:
                clockXia("1");
                break;
            case 3:
                signIn("1", "1");
                break;
            case 4:
                signIn("2", "1");
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reads the current permission state rather than grantResults, so a denial simply drops
        // the pending action.
        if (requestCode == PERMISSION_CAMERA
                && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            continueClockAction(pendingClockType);
        }
        // Location restarts on any answer to that request, granted or not.
        if (requestCode == PERMISSION_LOCATION && locationClient != null) {
            locationClient.startLocation();
        }
    }

    void clockShang(String tag) {
        // Stored now and read by putRecordExtras once the token returns, so a second tap before
        // that overwrites it.
        resultTag = tag;
        // Each action first fetches the face token. Its callback gets the clock type, the current
        // locationName and the request code the result will use.
        HttpRequests.postJsonWithToken(HOST + "appUser/getUserFaceToken", "", this, AppPrefs.getToken(getActivity()),
                new SignFaceTokenCallback(this, getActivity(), "1", locationName, REQUEST_CLOCK));
    }

    void clockXia(String tag) {
        resultTag = tag;
        HttpRequests.postJsonWithToken(HOST + "appUser/getUserFaceToken", "", this, AppPrefs.getToken(getActivity()),
                new SignFaceTokenCallback(this, getActivity(), "2", locationName, REQUEST_CLOCK));
    }

    /** @param type "1" sign in, "2" sign out */
    void signIn(String type, String tag) {
        resultTag = tag;
        HttpRequests.postJsonWithToken(HOST + "appUser/getUserFaceToken", "", this, AppPrefs.getToken(getActivity()),
                new ClockFaceTokenCallback(this, getActivity(), type, locationName, REQUEST_SIGN));
    }

    /** Out of range while clocking: confirm, or locate again. */
    void startFaceSignActivity(String clockType, String address, int clockAction, String faceToken, Intent intent) {
        new AlertDialog.Builder(getActivity())
                .setTitle("考勤范围外")
                .setMessage("当前不在考勤范围内，是否继续打卡？")
                .setPositiveButton("继续打卡", new FaceTokenDialogListener(this, clockType, address, clockAction, faceToken, intent))
                .setNegativeButton("重新定位", new ClockRefreshListener(this))
                .show();
    }

    /** Out of range while signing on a duty day: confirm, or locate again. */
    void startClockFaceActivity(String clockType, String address, int clockAction, String faceToken, Intent intent) {
        new AlertDialog.Builder(getActivity())
                .setTitle("考勤范围外")
                .setMessage("当前不在考勤范围内，是否继续签到？")
                .setPositiveButton("继续签到", new ClockIntentListener(this, clockType, address, clockAction, faceToken, intent))
                .setNegativeButton("重新定位", new LocateRestartListener(this))
                .show();
    }

    void startClockActivity(String clockType, String address, int clockAction, String faceToken, Intent intent) {
        // Normal clock: signOrClock "1", records from clockData and guide nature "1". clockAction
        // becomes the request code that onActivityResult checks.
        intent.putExtra("face_token", faceToken);
        intent.putExtra("signOrClock", "1");
        putRecordExtras(intent, clockData, clockType, address);
        startFaceCheck(intent, faceToken, "1", clockAction);
    }

    void startSignActivity(String clockType, String address, int clockAction, String faceToken, Intent intent) {
        // Sign: signOrClock "2", the duty flag, records from signData and guide nature "2".
        intent.putExtra("face_token", faceToken);
        intent.putExtra("signOrClock", "2");
        intent.putExtra("isZhiban", onDuty);
        putRecordExtras(intent, signData, clockType, address);
        startFaceCheck(intent, faceToken, "2", clockAction);
    }

    /** Where and when, and the record of this type already made today (haveDate "1") if any. */
    private void putRecordExtras(Intent intent, ClockQianData.DataBean data, String clockType, String address) {
        ClockQianData.DataBean.ClockInInfoBean record = findRecord(data, clockType);
        intent.putExtra("checkInAddressName", address);
        // Latitude 1.5 and longitude 2.25 give "1.5,2.25"; before the first fix the extra is
        // empty.
        intent.putExtra("checkInAddress", currentLatLng == null ? "" : currentLatLng.latitude + "," + currentLatLng.longitude);
        // haveDate is "1" only when a record of clockType already exists, and lastCheckInState
        // then carries that record's state.
        intent.putExtra("haveDate", record == null ? "0" : "1");
        intent.putExtra("lastCheckInState", record == null ? "" : record.getCheckInState());
        intent.putExtra("tag", resultTag);
    }

    /** No face enrolled yet: the guide (then enrolment) first. */
    private void startFaceCheck(Intent intent, String faceToken, String nature, int requestCode) {
        // An empty or null token opens the guide with nature; otherwise the face screen opens.
        // Both use the same request code.
        if (TextUtils.isEmpty(faceToken)) {
            intent.putExtra("nature", nature);
            intent.setClass(getActivity(), ClockGuideActivity.class);
        } else {
            intent.setClass(getActivity(), FaceDetectRGBActivity.class);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are left to super.
        if (requestCode != REQUEST_CLOCK && requestCode != REQUEST_SIGN) {
            return;
        }
        if (resultCode != Activity.RESULT_OK || data == null || data.getSerializableExtra("data") == null) {
            // the face screen went on to a card application instead, or was left: read today's records again
            if (signMode) {
                loadSignData();
            } else {
                loadClockData();
            }
            return;
        }
        // The list replaces today's records for the mode that started the check. The screen
        // redraws only if that mode is still shown; switching back later draws the stored records.
        List<ClockQianData.DataBean.ClockInInfoBean> records = (List<ClockQianData.DataBean.ClockInInfoBean>) data.getSerializableExtra("data");
        // With clockData or signData still null, the result is dropped.
        if (requestCode == REQUEST_CLOCK && clockData != null) {
            clockData.setClockInInfo(records);
            if (!signMode) {
                refreshClockUi();
            }
        } else if (requestCode == REQUEST_SIGN && signData != null) {
            signData.setClockInInfo(records);
            if (signMode) {
                refreshSignUi();
            }
        }
    }

    void uploadClockRecord(String address, ArrayMap dataMap) {
        // Both uploads put the address into the caller's map before serialising it, so the map
        // passed in is changed.
        dataMap.put("checkInAddressName", address);
        HttpRequests.postJsonWithToken(HOST + "appClockIn/daKa", JsonUtils.toJson(dataMap), this,
                AppPrefs.getToken(getActivity()), new ClockInCallback(this, getActivity()));
    }

    void uploadSignRecord(String address, ArrayMap dataMap) {
        dataMap.put("checkInAddressName", address);
        HttpRequests.postJsonWithToken(HOST + "appClockIn/qianDao", JsonUtils.toJson(dataMap), this,
                AppPrefs.getToken(getActivity()), new ClockInCallback2(this, getActivity()));
    }

    void refreshClockUi() {
        loadRetryManager.showContent();
        // Clock mode hides the sign holder and labels the toggle for sign mode. A missing base
        // date shows the no-clock view and skips records and location.
        linearEmpty.setVisibility(View.VISIBLE);
        holderSign.setVisibility(View.GONE);
        tvSign.setText("签到");
        ClockQianData.DataBean.BaseDateBean baseDate = clockData.getBaseDate();
        if (baseDate == null) {
            llTodayHave.setVisibility(View.GONE);
            llTodayNohave.setVisibility(View.VISIBLE);
            return;
        }
        llTodayHave.setVisibility(View.VISIBLE);
        llTodayNohave.setVisibility(View.GONE);
        tvClockShangTitle.setText("上班时间 " + baseDate.getStartTime());
        tvClockTitleXia.setText("下班时间 " + baseDate.getEndTime());
        // Type "1" is the start record and "2" the end. Each shows either its button or its
        // result.
        showRecord(findRecord(clockData, "1"), linearClockShang, linearClockResultShang, tvClockResultTimeShang,
                tvClockLocationShang, tvClockStatusShang, tvClockError);
        showRecord(findRecord(clockData, "2"), linearClockXia, linearClockResultXia, tvClockResultTimeXia,
                tvClockLocationXia, tvClockStatusXia, tvUnClockError);
        updateLocationUi();
    }

    void refreshSignUi() {
        loadRetryManager.showContent();
        linearEmpty.setVisibility(View.GONE);
        holderSign.setVisibility(View.VISIBLE);
        tvSign.setText("打卡");
        ClockQianData.DataBean.BaseDateBean baseDate = signData.getBaseDate();
        // Times are titled only on a duty day with a base date. The special sign views show only
        // when not on duty.
        if (onDuty && baseDate != null) {
            tvSignShangTitle.setText("签到时间 " + baseDate.getStartTime());
            tvSignoutTitle.setText("签退时间 " + baseDate.getEndTime());
        } else {
            tvSignShangTitle.setText("签到");
            tvSignoutTitle.setText("签退");
        }
        tvTeshuSignin.setVisibility(onDuty ? View.GONE : View.VISIBLE);
        tvTeshuSignout.setVisibility(onDuty ? View.GONE : View.VISIBLE);
        showRecord(findRecord(signData, "1"), linearSignShang, linearSignResultShang, tvSignResultTimeShang,
                tvSignLocationShang, tvSigninStatu, tvSignError);
        showRecord(findRecord(signData, "2"), linearSignXia, linearSignResultXia, tvSignResultTimeXia,
                tvSignLocationXia, tvSignOutStatu, tvUnSignError);
        updateLocationUi();
    }

    /**
     * The first record of the type wins. Null data, a null list or no match gives null, which
     * callers treat as not made yet.
     */
    private ClockQianData.DataBean.ClockInInfoBean findRecord(ClockQianData.DataBean data, String type) {
        if (data == null || data.getClockInInfo() == null) {
            return null;
        }
        for (ClockQianData.DataBean.ClockInInfoBean record : data.getClockInInfo()) {
            if (type.equals(record.getType())) {
                return record;
            }
        }
        return null;
    }

    /** Not made yet: the clock button; made: its time, place and state instead. */
    private void showRecord(ClockQianData.DataBean.ClockInInfoBean record, View button, View result,
                            TextView time, TextView location, TextView state, TextView error) {
        // For a record with state "1", the button hides and the result shows the HH:mm time, the
        // place and getStateName's text. The error view stays visible because it hides only for
        // state "0".
        button.setVisibility(record == null ? View.VISIBLE : View.GONE);
        result.setVisibility(record == null ? View.GONE : View.VISIBLE);
        if (record == null) {
            return;
        }
        time.setText(DateUtils2.format(record.getCheckInTime(), "HH:mm"));
        location.setText(record.getCheckInAddressName());
        state.setText(getStateName(record.getCheckInState()));
        error.setVisibility("0".equals(record.getCheckInState()) ? View.GONE : View.VISIBLE);
    }

    private String getStateName(String checkInState) {
        // Null maps to "", which, like any unknown code, gives empty text.
        switch (checkInState == null ? "" : checkInState) {
            case "0":
                return "正常";
            case "1":
                return "迟到";
            case "2":
                return "早退";
            case "3":
                return "考勤范围外";
            case "4":
                return "早退超时";
            case "5":
                return "缺卡";
            case "6":
                return "迟到超时";
            default:
                return "";
        }
    }

    void initLocation() {
        // Created once and reused with high accuracy, a 5000 ms interval and addresses. Later
        // calls only restart location.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(getActivity());
            locationClient.setLocationListener(new ClockLocationListener(this));
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setInterval(5000);
            option.setNeedAddress(true);
            locationClient.setLocationOption(option);
        }
        locationPending = true;
        // Without fine location, the request goes out first and onRequestPermissionsResult starts
        // the client. Beacons start either way.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    PERMISSION_LOCATION);
        } else {
            locationClient.startLocation();
        }
        startBeaconSession();
    }

    void startBeaconSession() {
        // With Bluetooth off, beacons are skipped and GPS alone decides range.
        if (!isBluetoothEnabled()) {
            return;
        }
        if (beaconManager == null) {
            beaconManager = new BeaconManager(getActivity());
        }
        // The listener and the bind are set on every start, even for an existing manager, so each
        // refresh rebinds.
        beaconManager.setRangeListener(new BeaconScanListener(this));
        beaconManager.bind(new BeaconConnectionListener(this));
    }

    void stopBeaconSession() {
        if (beaconManager != null) {
            // Ranging on the shared region stops before unbinding.
            beaconManager.stopRanging(allBeaconRegion);
            beaconManager.unbind();
        }
    }

    boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    void sendMessage(int what) {
        // Queued on updateHandler, whose pending messages onDestroyView removes.
        updateHandler.sendEmptyMessage(what);
    }

    void setShangRangeText(String text) {
        setRangeText(tvUpdateShangRange, text);
    }

    void setXiaRangeText(String text) {
        setRangeText(tvUpdateXiaRange, text);
    }

    /** @param which 1 sign in, 2 sign out */
    void setSignRangeText(int which, String text) {
        setRangeText(which == 1 ? tvSigninUpdateRange : tvSignOutUpdateRange, text);
    }

    private void setRangeText(TextView view, String text) {
        view.setText(text);
        // Empty or null text hides the view, so a point in range shows no distance line.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    void updateLocationUi() {
        updateShangLocationUi();
        updateXiaLocationUi();
    }

    /** The GPS state of the start point(s), used while no listed beacon is in range. */
    void updateShangLocationUi() {
        // Sign mode without duty shows the beacon's place name. Sign mode on duty shows the GPS
        // state of the sign points. Clock mode shows that of the clock points.
        if (signMode && !onDuty) {
            showSignAddress(shangBluetoothIp);
        } else if (signMode) {
            signShangAddress.setText(getLocationText(signShangMap));
            setSignRangeText(1, getRangeText(signShangMap, "签到"));
        } else {
            tvClockDesShang.setText(getLocationText(clockShangMap));
            imgRefreshShang.setVisibility(View.VISIBLE);
            setShangRangeText(getRangeText(clockShangMap, "上班"));
        }
    }

    /** The GPS state of the end point(s), used while no listed beacon is in range. */
    void updateXiaLocationUi() {
        if (signMode && !onDuty) {
            showSignAddress(xiaBluetoothIp);
        } else if (signMode) {
            signXiaAddress.setText(getLocationText(signXiaMap));
            setSignRangeText(2, getRangeText(signXiaMap, "签退"));
        } else {
            tvClockDesXia.setText(getLocationText(clockXiaMap));
            imgRefreshXia.setVisibility(View.VISIBLE);
            setXiaRangeText(getRangeText(clockXiaMap, "下班"));
        }
    }

    /** Sign mode without duty: the nearest beacon's place name, else the GPS address. */
    private void showSignAddress(String bluetoothIp) {
        // No beacon: both sign address lines show the GPS address, or the waiting text before one
        // is known.
        if (bluetoothIp == null) {
            String text = locationName == null ? LOCATING : locationName;
            signShangAddress.setText(text);
            signXiaAddress.setText(text);
            return;
        }
        // The same IP as the last lookup sends nothing.
        if (bluetoothIp.equals(signAddressIp)) {
            return;
        }
        signAddressIp = bluetoothIp;
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("bluetoothIp", bluetoothIp);
        HttpRequests.postJsonWithToken(HOST + "appClockIn/getAddressByBluetoothIp", JsonUtils.toJson(params), this,
                AppPrefs.getToken(getActivity()), new SignAddressCallback(this, getActivity()));
    }

    private String getLocationText(Map<LatLng, Integer> map) {
        if (currentLatLng == null) {
            return LOCATING;
        }
        // In range only when getBeaconStateByMap returns "", which needs a fix and a true
        // isWithinStrictRange.
        return "".equals(getBeaconStateByMap(map)) ? "考勤范围内" : "考勤范围外";
    }

    private String getRangeText(Map<LatLng, Integer> map, String label) {
        // Empty before a fix, with no points, or in range. Otherwise label 签到 with a nearest
        // distance of 1.2 gives 距离签到打卡位置还有1.2公里.
        if (currentLatLng == null || map.isEmpty() || ClockRangeUtil.isWithinStrictRange(map, currentLatLng)) {
            return "";
        }
        return "距离" + label + "打卡位置还有" + ClockRangeUtil.getMinDistanceKm(map, currentLatLng) + "公里";
    }

    void showLocationFailed() {
        // Ignored after detach or while the dialog is showing, so repeated failures open at most
        // one.
        if (getActivity() == null || (locationFailedDialog != null && locationFailedDialog.isShowing())) {
            return;
        }
        locationFailedDialog = new AlertDialog.Builder(getActivity())
                .setTitle("定位失败")
                .setMessage("请检查定位权限和GPS是否开启")
                .setPositiveButton("重新定位", new LocateRetryListener(this))
                .setNegativeButton("取消", new ClockDismissListener(this))
                .show();
    }

    String getBeaconStateByIp(String ip, List<String> ips) {
        // A listed IP gives ""; any other IP gives "3", the state getStateName names out of range.
        return ips.contains(ip) ? "" : "3";
    }

    String getBeaconStateByMap(Map<LatLng, Integer> map) {
        // No fix also counts as "3".
        return currentLatLng != null && ClockRangeUtil.isWithinStrictRange(map, currentLatLng) ? "" : "3";
    }
}
