/*
 * A LiveEventBus event that reports whether locating succeeded, with an optional location string.
 * The one-argument constructor leaves locationValue null.
 */
package module.mivatra.common.eventbus;

import com.jeremyliao.liveeventbus.core.LiveEvent;

public class LocationSuccessEvent implements LiveEvent {
    public boolean isLocationSuccess;
    public String locationValue;

    public LocationSuccessEvent(boolean isLocationSuccess){
        this.isLocationSuccess = isLocationSuccess;
    }

    public LocationSuccessEvent(boolean isLocationSuccess, String locationValue){
        this.isLocationSuccess = isLocationSuccess;
        this.locationValue = locationValue;
    }
}
