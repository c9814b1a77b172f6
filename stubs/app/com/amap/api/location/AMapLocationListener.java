package com.amap.api.location;

/** Stand-in for AMap location SDK: the listener that receives each location result. */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
