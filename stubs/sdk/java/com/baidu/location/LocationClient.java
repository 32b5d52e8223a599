// Stand-in for Baidu location's LocationClient. There is no positioning service here: a started client
// answers only a fixed location, given by the setting "baidu.location" = "longitude,latitude,city" or by a
// test's call to setFixedLocation; with neither, no location arrives.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static BDLocation fixedLocation;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private boolean started;

    public LocationClient(Context context, LocationClientOption option) {
    }

    /** For tests: the location every client answers; null falls back to the setting. */
    public static void setFixedLocation(BDLocation location) {
        fixedLocation = location;
    }

    private static BDLocation fixed() {
        if (fixedLocation != null) return fixedLocation;
        String s = System.getProperty("baidu.location");
        if (s == null) return null;
        String[] p = s.split(",", 3);
        return new BDLocation(Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim()), p.length > 2 ? p[2].trim() : "");
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        started = true;
        final BDLocation location = fixed();
        if (location == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!started) return;
            for (BDAbstractLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(location);
        });
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }
}
