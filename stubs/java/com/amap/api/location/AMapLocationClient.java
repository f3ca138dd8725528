/*
 * Stand-in for the AMap location client (not served by any registry), written from the app's
 * calls: reports the device's location as Android's LocationManager gives it (the newest last
 * known fix of the GPS and network providers, then their updates), with the address from
 * Android's Geocoder where it has one. A missing permission or no provider on is reported as an
 * error code.
 */
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AMapLocationClient {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final Context context;
    private final LocationManager locationManager;
    private final Geocoder geocoder;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ExecutorService addressExecutor;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final LocationListener updateListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            report(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
        this.geocoder = new Geocoder(this.context, Locale.getDefault());
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /** Starts (or restarts) locating; the last known fix, if any, is reported at once. */
    public void startLocation() {
        stopLocation();
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            fail(AMapLocation.ERROR_PERMISSION);
            return;
        }
        List<String> providers = new ArrayList<>();
        for (String provider : PROVIDERS) {
            if (locationManager != null && locationManager.getAllProviders().contains(provider)
                    && locationManager.isProviderEnabled(provider)) {
                providers.add(provider);
            }
        }
        if (providers.isEmpty()) {
            fail(AMapLocation.ERROR_NO_PROVIDER);
            return;
        }
        try {
            Location last = null;
            for (String provider : providers) {
                Location known = locationManager.getLastKnownLocation(provider);
                if (known != null && (last == null || known.getTime() > last.getTime())) {
                    last = known;
                }
            }
            if (last != null) {
                report(last);
                if (option.isOnceLocation()) {
                    return;
                }
            }
            started = true;
            for (String provider : providers) {
                locationManager.requestLocationUpdates(provider, option.getInterval(), 0, updateListener, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            stopLocation();
            fail(AMapLocation.ERROR_PERMISSION);
        }
    }

    public void stopLocation() {
        if (started) {
            started = false;
            locationManager.removeUpdates(updateListener);
        }
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
        if (addressExecutor != null) {
            addressExecutor.shutdownNow();
            addressExecutor = null;
        }
    }

    private void report(Location location) {
        if (option.isOnceLocation()) {
            stopLocation();
        }
        // Fixes go out in the WGS-84 coordinates that LocationManager gives, unconverted, whereas
        // the AMap SDK reports GCJ-02 coordinates for places in China.
        final AMapLocation fix = new AMapLocation(location);
        if (!option.isNeedAddress() || !Geocoder.isPresent()) {
            deliver(fix);
            return;
        }
        if (addressExecutor == null) {
            addressExecutor = Executors.newSingleThreadExecutor();
        }
        addressExecutor.execute(new Runnable() {
            @Override
            public void run() {
                fix.setAddress(lookUpAddress(fix));
                deliver(fix);
            }
        });
    }

    private String lookUpAddress(Location location) {
        try {
            List<Address> found = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (found == null || found.isEmpty()) {
                return "";
            }
            Address address = found.get(0);
            StringBuilder text = new StringBuilder();
            for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                text.append(address.getAddressLine(i));
            }
            return text.toString();
        } catch (IOException | IllegalArgumentException e) {
            return "";
        }
    }

    private void fail(int errorCode) {
        deliver(new AMapLocation("", errorCode));
    }

    private void deliver(final AMapLocation location) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLocationChanged(location);
                }
            }
        });
    }
}
