/*
 * Stand-in for AMap location SDK: takes fixes from Android's LocationManager (last known fix
 * first, then updates) and gives each the address of the nearest city of the stand-in city table.
 * Results arrive on the main thread, as with the real client.
 */
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import standin.CityTable;

public class AMapLocationClient {
    private static boolean privacyShown;
    private static boolean privacyAgreed;

    private final Context context;
    private final LocationManager manager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location fix) {
            deliver(fix);
        }
    };

    private final Runnable timeout = () -> fail(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES, "定位超时，未取得定位结果");

    public AMapLocationClient(Context context) throws Exception {
        if (!privacyShown || !privacyAgreed) {
            throw new Exception("定位隐私合规未通过：请先调用 updatePrivacyShow 和 updatePrivacyAgree");
        }
        this.context = context.getApplicationContext();
        this.manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option == null) {
            throw new IllegalArgumentException("LocationManagerOption参数不能为null");
        }
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        stopLocation();
        started = true;
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            fail(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限");
            return;
        }
        List<String> providers = new ArrayList<>();
        if (option.locationMode != AMapLocationClientOption.AMapLocationMode.Battery_Saving) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        if (option.locationMode != AMapLocationClientOption.AMapLocationMode.Device_Sensors) {
            providers.add(LocationManager.NETWORK_PROVIDER);
        }
        Location newest = null;
        for (String provider : new ArrayList<>(providers)) {
            if (!manager.isProviderEnabled(provider)) {
                providers.remove(provider);
                continue;
            }
            Location last = manager.getLastKnownLocation(provider);
            if (last != null && (newest == null || last.getTime() > newest.getTime())) {
                newest = last;
            }
        }
        if (providers.isEmpty()) {
            fail(AMapLocation.ERROR_CODE_FAILURE_NOWIFIANDAP, "定位服务未开启");
            return;
        }
        if (newest != null) {
            deliver(newest);
            if (!started) {
                return;
            }
        }
        for (String provider : providers) {
            // Updates come every 2000 ms, fixed here; the AMap SDK takes this interval from the
            // option's setInterval, which this stub's option does not have.
            manager.requestLocationUpdates(provider, 2000, 0, updates, Looper.getMainLooper());
        }
        if (newest == null) {
            handler.postDelayed(timeout, option.httpTimeOut);
        }
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(timeout);
        manager.removeUpdates(updates);
    }

    private void deliver(Location fix) {
        handler.removeCallbacks(timeout);
        AMapLocation location = new AMapLocation(fix);
        if (option.needAddress) {
            CityTable.City city = CityTable.nearest(fix.getLatitude(), fix.getLongitude());
            location.setAddress(city.province, city.name, city.adCode);
        }
        report(location);
    }

    private void fail(int code, String info) {
        AMapLocation location = new AMapLocation("lbs");
        location.setError(code, info);
        report(location);
    }

    private void report(AMapLocation location) {
        if (option.onceLocation || option.onceLocationLatest) {
            stopLocation();
        }
        AMapLocationListener target = listener;
        if (target != null) {
            handler.post(() -> target.onLocationChanged(location));
        }
    }
}
