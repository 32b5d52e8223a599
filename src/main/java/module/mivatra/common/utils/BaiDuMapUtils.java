/*
 * Computes meter distances between longitude/latitude pairs on a sphere of radius DEF_R, and opens
 * driving directions or a map view in an installed map app. GetShortDistance is a flat
 * approximation built from an east-west leg and a north-south leg. GetLongDistance is a
 * great-circle arc, and getTwoPointDistance rounds the short result for display. Both launchers
 * first check installation with isInstallApk, then fire a deep-link intent, and open the app-store
 * listing when the app is missing.
 */
package module.mivatra.common.utils;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.module.library.utils.AlertUtil;
import com.module.library.utils.CheckUtil;
import com.module.library.utils.LatteLogger;

import java.text.DecimalFormat;
import java.util.List;

public class BaiDuMapUtils {
    private static final double DEF_PI = 3.14159265359; // PI
    private static final double DEF_2PI = 6.28318530712; // 2*PI
    private static final double DEF_PI180 = 0.01745329252; // PI/180.0
    private static final double DEF_R = 6370693.5; // radius of earth

    /**
     * 计算两地距离
     *
     * @param lng1 经度
     * @param lat1 纬度
     * @param lng2 经度
     * @param lat2 纬度
     * @return 两地距离（米）
     */
    public static double GetShortDistance(double lng1, double lat1, double lng2, double lat2) {

        double ew1, ns1, ew2, ns2;
        double dx, dy, dew;
        double distance;
        // 角度转换为弧度
        ew1 = lng1 * DEF_PI180;
        ns1 = lat1 * DEF_PI180;
        ew2 = lng2 * DEF_PI180;
        ns2 = lat2 * DEF_PI180;
        // 经度差
        dew = ew1 - ew2;
        // 若跨东经和西经180 度，进行调整
        if (dew > DEF_PI) dew = DEF_2PI - dew;
        else if (dew < -DEF_PI) dew = DEF_2PI + dew;
        // The longitude difference was folded above so that crossing the 180° meridian takes the
        // short way: 179° and -179° differ by 358° (about 6.248 rad), which folds to 2° (about
        // 0.035 rad). The sign does not matter because dx is squared. Only the first latitude
        // scales this leg.
        dx = DEF_R * Math.cos(ns1) * dew; // 东西方向长度(在纬度圈上的投影长度)
        // Two points one degree of latitude apart give 6370693.5 × 0.01745329252 ≈ 111,190 m.
        dy = DEF_R * (ns1 - ns2); // 南北方向长度(在经度圈上的投影长度)
        // 勾股定理求斜边长
        distance = Math.sqrt(dx * dx + dy * dy);
        return distance;
    }
    /**
     * 计算两地距离
     *
     * @param lng1 经度
     * @param lat1 纬度
     * @param lng2 经度
     * @param lat2 纬度
     * @return 两地距离（米）
     */
    public static double GetLongDistance(double lng1, double lat1, double lng2, double lat2) {
        // Below, the ew variables hold latitudes and the ns variables hold longitudes. Rounding
        // can push the law-of-cosines term just past ±1, where Math.acos would return NaN.
        double ew1, ns1, ew2, ns2;
        double distance;
        // 角度转换为弧度
        ew1 = lat1 * DEF_PI180;
        ns1 = lng1 * DEF_PI180;
        ew2 = lat2 * DEF_PI180;
        ns2 = lng2 * DEF_PI180;
        // 求大圆劣弧与球心所夹的角(弧度)
        distance = Math.sin(ew1) * Math.sin(ew2) + Math.cos(ew1) * Math.cos(ew2) * Math.cos(ns1 - ns2);
        // 调整到[-1..1]范围内，避免溢出
        if (distance > 1.0) distance = 1.0;
        else if (distance < -1.0) distance = -1.0;
        // 求大圆劣弧长度
        distance = DEF_R * Math.acos(distance);
        return distance;
    }

    /**
     * 计算两地距离
     */
    public static String getTwoPointDistance(double longitude1, double latitude1, double longitude2, double latitude2) {
        // DecimalFormat "0" rounds half-even to whole meters, e.g. 1234.6 → "1235", before
        // CheckUtil turns the integer into display text.
        double distance = GetShortDistance(longitude1, latitude1, longitude2, latitude2);
        DecimalFormat decimalFormat = new DecimalFormat("0");
        String format = decimalFormat.format(distance);
        int i = CheckUtil.intValue(format);
        return CheckUtil.toDistance(i);
    }

    /**
     * 打开百度地图
     */
    public static void openBaiDuMap(FragmentActivity activity, double longitude, double latitude, double shopLongitude, double shopLatitude, String shopName) {

        // The URI puts latitude first, the reverse of the parameter order, and inserts the shop
        // name unencoded. A parse or start failure shows the same install prompt as a missing app.
        if (isInstallApk(activity, "com.baidu.BaiduMap")) {
            try {
                Intent intent = null;

                intent = Intent.getIntent("intent://map/direction?" +
                        "origin=latlng:" + latitude + "," + longitude + "|name:我的位置&" +   //起点
                        "destination=latlng:" + shopLatitude + "," + shopLongitude + "|name:" + shopName + "&" +    //终点
                        "mode=driving&" +          //导航路线方式   小车驾驶
                        "referer=Autohome|GasStation#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                activity.startActivity(intent);

            } catch (Exception e) {
                e.printStackTrace();
                AlertUtil.showShort("请先安装百度地图");
            }

        } else {
            AlertUtil.showShort("请先安装百度地图");
            LatteLogger.e("GasStation", "没有安装百度地图客户端");
            Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(it);

        }


    }


    /**
     * 判断应用程序是否安装
     * 如果应用程序安装，则返回true
     * 反之 返回false
     */
    public static boolean isInstallApk(FragmentActivity activity, String packageName) {
        // Scans every installed package in turn for an exact name match.
        PackageManager manager = activity.getPackageManager();
        List<PackageInfo> packageInfoList = manager.getInstalledPackages(0);
        for (int i = 0; i < packageInfoList.size(); i++) {
            PackageInfo pinfo = packageInfoList.get(i);
            if (pinfo.packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Takes latitude before longitude, unlike openBaiDuMap. The point passes through
     * CheckUtil.bdToGaoDe, and its result is read as [latitude, longitude]. Failures are only
     * logged, and the missing-app branch opens the store listing without a prompt.
     */
    public static void openGaoDeMap(FragmentActivity activity, double latitude, double longitude, String shopName) {
        if (isInstallApk(activity, "com.autonavi.minimap")) {
            try {
                double[] doubles = CheckUtil.bdToGaoDe(latitude, longitude);
                Intent intent = Intent.getIntent("androidamap://viewMap?sourceApplication=XX&poiname=" + shopName + "&lat=" + doubles[0] + "&lon=" + doubles[1] + "&dev=0");
                activity.startActivity(intent);

            } catch (Exception e) {
                e.printStackTrace();
                LatteLogger.e("intent", e.getMessage());
            }

        } else {
            Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(it);

        }
    }

}
