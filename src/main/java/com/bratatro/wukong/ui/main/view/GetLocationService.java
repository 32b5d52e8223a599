/*
 * Keeps a location string in Utils up to date while the service is alive. onCreate picks an
 * enabled provider, stores the cached last fix and registers for updates. Each fix, cached or new,
 * is reverse-geocoded on a single background thread and saved as longitude, latitude and city
 * joined by dashes. onDestroy removes the updates and shuts the executor down, and incoming
 * intents trigger no work.
 */
package com.bratatro.wukong.ui.main.view;

import android.Manifest;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import com.bratatro.wukong.utils.Utils;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GetLocationService extends IntentService {
    /**
     * Registered from onCreate without a looper, so its callbacks run on the main thread; it only
     * queues the geocoding and returns at once.
     */
    LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (location != null) {
                geocoding.execute(() -> {
                    String city = gps2Location(location.getLatitude(), location.getLongitude());
                    // With longitude 116.4, latitude 39.9 and city "C", the stored value is
                    // "116.4-39.9-C"; a null city is concatenated as the text "null".
                    Utils.putGPS(location.getLongitude() + "-" + location.getLatitude()+"-"+city);
                });
            }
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
    private LocationManager locationManager;
    private String locationProvider;
    // The geocoder blocks on the network: it runs here, one fix after another, off the main thread.
    private final ExecutorService geocoding = Executors.newSingleThreadExecutor();

    public GetLocationService() {
        super("GetLocationService");
    }

    @Override
    public void onCreate() {
        super.onCreate();

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Without either fine or coarse permission the method returns here, with no provider
        // chosen and no updates registered.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // Among enabled providers, network is preferred, then GPS, then passive; if none is
        // enabled the method stops before any fix is read.
        if (locationProvider == null) {
            List<String> providers = locationManager.getProviders(true);
            if (providers.contains(LocationManager.NETWORK_PROVIDER)) {//网络
                locationProvider = LocationManager.NETWORK_PROVIDER;
            } else if (providers.contains(LocationManager.GPS_PROVIDER)) {//GPS
                locationProvider = LocationManager.GPS_PROVIDER;
            } else if (providers.contains(LocationManager.PASSIVE_PROVIDER)) {
                locationProvider = LocationManager.PASSIVE_PROVIDER;
            }
            if (locationProvider == null) {
                return;
            }
        }
        // Stores the cached fix first, so a value exists before the first update arrives.
        Location location = locationManager.getLastKnownLocation(locationProvider);

        if (location != null) {
            geocoding.execute(() -> {
                String city = gps2Location(location.getLatitude(), location.getLongitude());
                Utils.putGPS(location.getLongitude() + "-" + location.getLatitude()+"-"+city);
            });

        }
        // Updates are requested at most every 15 minutes (15 × 60 × 1000 = 900000 ms) and after a
        // move of at least 1000 metres.
        long minTime = 15 * 60 * 1000;
        float minDis = 1000;
        locationManager.requestLocationUpdates(locationProvider, minTime, minDis, locationListener);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
        // Updates are removed before the executor shuts down, so no new fix queues work on it,
        // while tasks already queued still finish.
        geocoding.shutdown();
    }

    /**
     * Returns the locality of the first address found for the point, or null when the lookup
     * throws an IOException or finds nothing; the assembled address text is only logged.
     */
    private String gps2Location(double lat, double lng) {
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        String city = null;
        try {
            List<Address> addresses = geocoder.getFromLocation(lat, lng, 1);
            StringBuilder sb = new StringBuilder();
            // The geocoder may return null when no backend is available
            if (addresses != null && addresses.size() > 0) {
                Address address = addresses.get(0);
                for (int i = 0; i < address.getMaxAddressLineIndex(); i++) {
                    sb.append(address.getAddressLine(i)).append("\n");
                }
                sb.append(address.getLocality()).append("\n");
                sb.append(address.getLocality()).append("\n");
                sb.append(address.getCountryName());

                Log.e("tag",sb.toString());
                city = address.getLocality();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return city;
    }

    /** Not stopped after the (empty) intent handling: the location updates go on until the service is destroyed. */
    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {

    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null offers no binding, so clients can only start the service.
        return null;
    }
}
