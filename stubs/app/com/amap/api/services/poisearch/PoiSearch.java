/*
 * Stand-in for AMap search SDK: a keyword POI search over the stand-in city table (a city matches
 * when its name contains the keyword, within the query's city if one is given), paged as the
 * query asks (pages count from 1). The asynchronous search answers on the main thread.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

import standin.CityTable;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String queryString;
        private final String category;
        private final String city;
        private String extensions = "base";
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String query, String ctgr, String city) {
            this.queryString = query;
            this.category = ctgr;
            this.city = city;
        }

        public void setExtensions(String extensions) {
            this.extensions = extensions;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) throws AMapException {
        if (context == null || query == null) {
            throw new AMapException("无效的参数 - IllegalArgumentException");
        }
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        OnPoiSearchListener target = listener;
        PoiResult result = search();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (target != null) {
                target.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    private PoiResult search() {
        String keyword = query.queryString == null ? "" : query.queryString;
        String city = query.city == null ? "" : query.city;
        ArrayList<PoiItem> found = new ArrayList<>();
        // The table holds city place names only (POI types 1901xx); another category finds nothing.
        if (query.category != null && !query.category.isEmpty() && !query.category.contains("1901")) {
            return new PoiResult(found);
        }
        for (CityTable.City c : CityTable.CITIES) {
            boolean inCity = city.isEmpty() || c.name.contains(city) || city.equals(c.adCode) || city.equals(c.cityCode);
            if (inCity && c.name.contains(keyword)) {
                found.add(new PoiItem(c.name, c.province, c.name, c.cityCode, c.adCode));
            }
        }
        int from = Math.min(found.size(), Math.max(0, query.pageNum - 1) * query.pageSize);
        int to = Math.min(found.size(), from + query.pageSize);
        return new PoiResult(new ArrayList<>(found.subList(from, to)));
    }
}
