/*
 * Caches the last location as a single "longitude-latitude-city" string under one key in its own
 * preference file, and derives each part when it is asked for. getLongitude, getLatitude and
 * getCity each read the stored string again, split it on "-" and take piece 0, 1 or 2. With
 * nothing stored they fall back to 0, 0 and a fixed city name.
 */
package com.module.base.storage;

import com.module.library.config.Latte;
import com.module.library.utils.ObjectUtils;
import com.module.library.utils.storage.LattePreference;

public class GpsPreference {
    private static volatile GpsPreference appPreference;

    private static final String FILE_NAME = "GPS_SP";
    private static final String GPS_KEY = "location_key";

    public static GpsPreference getInstance() {
        if (appPreference == null) {
            synchronized (GpsPreference.class) {
                if (appPreference == null) {
                    appPreference = new GpsPreference();
                }
            }
        }
        return appPreference;
    }

    /**
     * 保存定位信息  格式: 经度-纬度-城市
     *
     */
    public void setGPS(String gps) {
        LattePreference.saveData(Latte.getApplicationContext(), FILE_NAME, GPS_KEY, gps);
    }

    /**
     * 获取定位信息  格式: 经度-纬度-城市
     */
    public String getGps() {
        return (String) LattePreference.getData(Latte.getApplicationContext(), FILE_NAME, GPS_KEY, "");

    }

    /**
     * 获取当前经度
     */
    public double getLongitude() {
        String gps = (String) LattePreference.getData(Latte.getApplicationContext(), FILE_NAME, GPS_KEY, "");
        //116.371895-39.941021-北京市
        if (ObjectUtils.isEmpty(gps)) {
            return 0;
        } else {
            // For "116.371895-39.941021-北京市" the split gives three pieces, and piece 0 parses to
            // 116.371895; text before the first '-' that is not a number makes parseDouble throw
            // NumberFormatException.
            return Double.parseDouble(gps.split("-")[0]);
        }
    }

    /**
     * 获取当前纬度
     */
    public double getLatitude() {
        String gps = (String) LattePreference.getData(Latte.getApplicationContext(), FILE_NAME, GPS_KEY, "");
        //116.371895-39.941021-北京市
        if (ObjectUtils.isEmpty(gps)) {
            return 0;
        } else {
            // Piece 1 of the same example gives 39.941021; a stored string with no '-' has no
            // piece 1, and the index throws ArrayIndexOutOfBoundsException.
            return Double.parseDouble(gps.split("-")[1]);
        }
    }


    //116.371895-39.941021-北京市
    public String getCity() {
        String gps = (String) LattePreference.getData(Latte.getApplicationContext(), FILE_NAME, GPS_KEY, "");
        if (ObjectUtils.isEmpty(gps)) {
            // Before any location has been saved, callers get this fixed city name rather than an
            // empty string.
            return "北京";
        } else {
            return gps.split("-")[2];
        }
    }


    /**
     * 清空GPS数据信息
     */
    public void clearGpsData() {
        // Removes the stored location, so the getters return to their defaults.
        LattePreference.removeAll(Latte.getApplicationContext(), FILE_NAME);
    }
}
