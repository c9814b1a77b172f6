/*
 * Stand-in for the city data of AMap and CityPicker (shared by both stand-ins): a small table of
 * Chinese cities (name, province, AMap area code, telephone city code, latitude, longitude).
 */
package standin;

import android.location.Location;

public final class CityTable {

    public static final class City {
        public final String name, province, adCode, cityCode;
        public final double latitude, longitude;

        City(String name, String province, String adCode, String cityCode, double latitude, double longitude) {
            this.name = name;
            this.province = province;
            this.adCode = adCode;
            this.cityCode = cityCode;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        /** The name without its trailing "市", as a city list shows it. */
        public String shortName() {
            return name.endsWith("市") ? name.substring(0, name.length() - 1) : name;
        }
    }

    public static final City[] CITIES = {
            new City("北京市", "北京市", "110000", "010", 39.9042, 116.4074),
            new City("上海市", "上海市", "310000", "021", 31.2304, 121.4737),
            new City("天津市", "天津市", "120000", "022", 39.3434, 117.3616),
            new City("重庆市", "重庆市", "500000", "023", 29.5630, 106.5516),
            new City("广州市", "广东省", "440100", "020", 23.1291, 113.2644),
            new City("深圳市", "广东省", "440300", "0755", 22.5431, 114.0579),
            new City("杭州市", "浙江省", "330100", "0571", 30.2741, 120.1551),
            new City("南京市", "江苏省", "320100", "025", 32.0603, 118.7969),
            new City("武汉市", "湖北省", "420100", "027", 30.5928, 114.3055),
            new City("成都市", "四川省", "510100", "028", 30.5728, 104.0668),
            new City("西安市", "陕西省", "610100", "029", 34.3416, 108.9398),
    };

    /** The city whose centre lies nearest to the given position. */
    public static City nearest(double latitude, double longitude) {
        City best = null;
        float bestDistance = Float.MAX_VALUE;
        float[] result = new float[1];
        for (City city : CITIES) {
            Location.distanceBetween(latitude, longitude, city.latitude, city.longitude, result);
            if (result[0] < bestDistance) {
                bestDistance = result[0];
                best = city;
            }
        }
        return best;
    }

    private CityTable() {
    }
}
