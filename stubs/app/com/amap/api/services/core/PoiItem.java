/* Stand-in for AMap search SDK: one place found by a POI search (a city of the stand-in table). */
package com.amap.api.services.core;

public class PoiItem {
    private final String title;
    private final String provinceName;
    private final String cityName;
    private final String cityCode;
    private final String adCode;

    /**
     * Takes names and codes directly, unlike the AMap SDK's PoiItem(id, LatLonPoint, title,
     * snippet).
     */
    public PoiItem(String title, String provinceName, String cityName, String cityCode, String adCode) {
        this.title = title;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.cityCode = cityCode;
        this.adCode = adCode;
    }

    public String getTitle() {
        return title;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    @Override
    public String toString() {
        return title;
    }
}
