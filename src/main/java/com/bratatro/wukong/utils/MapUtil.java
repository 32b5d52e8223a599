/*
 * Opens driving routes in installed map apps through their URI schemes, or in a browser through
 * web direction pages. Each app launcher builds a route URL, pins the intent to the app's package
 * and checks AppUtils.isIntentExisting before starting, showing a toast if nothing can open it.
 * Only the Baidu app launcher converts coordinates, using gaoDeToBaidu. The other launchers insert
 * the strings unchanged. bdToGaoDe and gaoDeToBaidu convert between the two coordinate systems
 * with fixed offsets and small trigonometric corrections.
 */
package com.bratatro.wukong.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import cn.evrevex.core.utils.ToastUtils;

import java.io.File;

public class MapUtil {
    public MapUtil() {

    }

    public static void getBaiduMapUri(Context context, String lat, String lon) {
        // gaoDeToBaidu takes lon before lat and returns [lon, lat], so the URL writes index 1
        // before index 0 to get lat,lng. A non-numeric string throws NumberFormatException here,
        // before any app check.
        double[] latlon = gaoDeToBaidu(Double.parseDouble(lon), Double.parseDouble(lat));
        String url = "baidumap://map/direction?origin=";
        url += "我的位置";

        //到达地的坐标
        url += "&destination=";
        url += "name:目的地|latlng:";
        url += String.valueOf(latlon[1]);
        url += ",";
        url += String.valueOf(latlon[0]);
        url += "&mode=driving";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setPackage(AppUtils.PACKAGE_BAIDU);
        if (AppUtils.isIntentExisting(context, intent)) {
            context.startActivity(intent);
        } else {
            ToastUtils.showToast(context, "无法打开百度地图");
        }

    }

    public static void getGaoDeMapUri(Context context, String slat, String slon, String dlat, String dlon) {
        // Start values are inserted as given, so the empty strings passed by MapDialogUtils
        // produce slat=&slon= with only sname naming the start.
        String url = "amapuri://route/plan/?slat=" + slat + "&slon=" + slon + "&sname=我的位置&dlat=" + dlat + "&dlon=" + dlon + "&dname=目的地&dev=0&t=0";

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

        intent.setPackage(AppUtils.PACKAGE_GAODE);

        if (AppUtils.isIntentExisting(context, intent)) {
            context.startActivity(intent);
        } else {
            ToastUtils.showToast(context, "无法打开高德地图");
        }
    }

    /**
     * These strings are joined into the Tencent route URL. TX_PKG repeats the value of
     * AppUtils.PACKAGE_TENCENT.
     */
    private static final String TX_HEAD = "qqmap://map/routeplan?type=drive";
    private static final String TX_FROM = "&from=";
    private static final String TX_FROMCOORD = "&fromcoord=";
    private static final String TX_TO = "&to=";
    private static final String TX_TOCOORD = "&tocoord=";
    private static final String TX_END = "&policy=1&referer=myapp";
    private static final String TX_PKG = "com.tencent.map";

    /**
     * Both ends are written as lat,lon. With the empty start strings from MapDialogUtils,
     * fromcoord becomes just ",".
     */
    public static void getTencent(Context context, String flat, String flon, String tlat, String tlon) {
        String url = TX_HEAD
                + TX_FROM + "我的位置"
                + TX_FROMCOORD + flat + "," + flon
                + TX_TO + "目的地"
                + TX_TOCOORD + tlat + "," + tlon
                + TX_END;
        Intent intent = new Intent();
        intent.setData(Uri.parse(url));
        intent.setAction("android.intent.action.VIEW");
        intent.setPackage(TX_PKG);

        if (AppUtils.isIntentExisting(context, intent)) {
            context.startActivity(intent);
        } else {
            ToastUtils.showToast(context, "无法打开腾讯地图");
        }
    }

    public static void openWebMap(Context context, String originLat, String originLon, String destLat, String destLon, String city) {
        // String.format fills the region placeholder with city. The coordinates are already in the
        // pattern, so a '%' inside any of them would be read as a format specifier.
        Uri uri = Uri.parse(String.format(getWebUrl_Baidu(originLat, originLon, destLat, destLon), city));
        Log.e("sss", String.format(getWebUrl_Baidu(originLat, originLon, destLat, destLon), city));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }

    // 返回的地址中 region 为 %s 占位符，由调用方填入城市
    private static String getWebUrl_Baidu(String originLat, String originLon, String destLat, String destLon) {

        // Coordinates are declared as gcj02, the system the Gaode launchers also use, so no
        // conversion is applied.
        String mDirectionUri = "http://api.map.baidu.com/direction?"
                + "origin=latlng:" + originLat + "," + originLon + "|name:我的位置"
                + "&destination=latlng:" + destLat + "," + destLon + "|name:目的地"
                + "&coord_type=gcj02"
                + "&mode=driving"
                + "&region=%s"
                + "&output=html"
                + "&src=悟空祛痘";

        return mDirectionUri;

    }


    public static void openWebGaoDe(Context context, String flat, String flon, String tlat, String tlon) {
        // The Amap web URL puts lon before lat at each end, the reverse of this method's parameter
        // order.
        String uri = "http://uri.amap.com/navigation?from=" + flon + "," + flat + ",我的位置" + "&to=" + tlon + "," + tlat + ",目的地" + "&mode=car&policy=1&src=悟空祛痘&coordinate=gaode&callnative=0";
        Log.e("uri", uri);
        Uri mapUri = Uri.parse(uri);
        Intent intent = new Intent(Intent.ACTION_VIEW, mapUri);
        context.startActivity(intent);
    }

    public static boolean isInstallByRead(String packageName) {
        // Only tests whether the package's data directory exists; no PackageManager lookup is
        // made.
        return new File("/data/data/" + packageName).exists();
    }

    //百度转高德
    public static double[] bdToGaoDe(double bd_lat, double bd_lon) {
        double[] gps = new double[2];
        // Removes the fixed offsets first, then adjusts radius and angle before going back to x/y.
        // The result is [lon, lat] even though the parameters are lat, lon.
        double x = bd_lon - 0.0065, y = bd_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * 52.35987755982988);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * 52.35987755982988);
        gps[0] = z * Math.cos(theta);
        gps[1] = z * Math.sin(theta);
        return gps;
    }

    //高德转百度
    public static double[] gaoDeToBaidu(double gg_lon, double gg_lat) {
        double[] bd = new double[2];
        // Runs in the reverse order of bdToGaoDe: radius and angle are adjusted first and the
        // 0.0065 and 0.006 offsets are added last. The result is [lon, lat].
        double z = Math.sqrt(gg_lon * gg_lon + gg_lat * gg_lat) + 0.00002 * Math.sin(gg_lat * 52.35987755982988);
        double theta = Math.atan2(gg_lat, gg_lon) + 0.000003 * Math.cos(gg_lon * 52.35987755982988);
        bd[0] = z * Math.cos(theta) + 0.0065;
        bd[1] = z * Math.sin(theta) + 0.006;
        return bd;
    }

}
