// Stand-in for Baidu location's BDLocation: a position and its city.
package com.baidu.location;

public class BDLocation {
    private double latitude, longitude;
    private String city;

    /**
     * Exists only in this stub; longitude comes first.
     */
    public BDLocation(double longitude, double latitude, String city) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.city = city;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }
}
