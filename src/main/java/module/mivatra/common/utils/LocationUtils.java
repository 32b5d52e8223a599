/*
 * Wraps Baidu's LocationClient to deliver one-shot location fixes to a single callback. Callers
 * set the callback and then call startLocation, which replaces any earlier client with one built
 * from getLocOption. The SDK result reaches onReceiveBDLocation through the inner listener, which
 * forwards it and stops the client. stopLocation tears the client down and clears the callback, so
 * the callback must be set again before the next start.
 */
package module.mivatra.common.utils;

import android.util.Log;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.module.library.config.Latte;
import com.module.library.utils.AlertUtil;

public class LocationUtils {


    private final String TAG = "LocationUtils";


    private static LocationUtils INSTANCE;
    public static BDLocation mBdLocation;
    private LocationCallBack callBack;
    private final BDLocationListener mLocationListener = new BDLocationListener();
    private LocationClient locationClient = null;

    private LocationUtils() {
    }

    /**
     * Created on the first call and reused after that, so the callback and client are shared
     * process-wide.
     */
    public static LocationUtils getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new LocationUtils();
        }
        return INSTANCE;
    }

    private class BDLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            LocationUtils.this.onReceiveBDLocation(bdLocation);

        }
    }

    //回传结果
    public void onReceiveBDLocation(BDLocation location) {

        // A null result only shows a toast and leaves the client running; a real fix reaches the
        // callback before the client is stopped.
        if (location == null) {

            AlertUtil.showShort("获取您的位置失败");

        } else {
            if (callBack != null) {
                callBack.callBack(location);

            }

            if (locationClient != null && locationClient.isStarted()) {
                locationClient.stop();
            }
        }
    }

    public void startLocation() {

        // Dropping the old client first keeps repeated starts from leaving two listeners
        // delivering results.
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(mLocationListener);
            locationClient.stop();
            locationClient = null;
        }
        locationClient = new LocationClient(Latte.getApplicationContext(), getLocOption());
        locationClient.registerLocationListener(mLocationListener);
        locationClient.start();
    }


    public void stopLocation() {
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(mLocationListener);
            locationClient.stop();
            locationClient = null;
            Log.e(TAG, "----stopLocation---");
        }
        callBack = null;
    }

    private LocationClientOption getLocOption() {

        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // Results use the bd09ll coordinate type, and setOnceLocation asks for a single fix per
        // start.
        option.setCoorType("bd09ll");
        option.setOnceLocation(true);
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        option.setNeedDeviceDirect(false);
        //设置是否当GPS有效时按照1S1次频率输出GPS结果
        option.setLocationNotify(true);
        option.setIgnoreKillProcess(true);
        option.setOpenGps(true);
        return option;
    }


    public LocationCallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(LocationCallBack callBack) {
        this.callBack = callBack;
    }

    public interface LocationCallBack {
        void callBack(BDLocation location);
    }


}
