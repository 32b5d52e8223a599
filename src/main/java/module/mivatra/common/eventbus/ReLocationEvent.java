/*
 * A LiveEventBus event with a location flag and value. The no-argument constructor leaves the flag
 * false and the value null.
 */
package module.mivatra.common.eventbus;

import com.jeremyliao.liveeventbus.core.LiveEvent;

/**
 * Note：定位成功与失败
 */
public class ReLocationEvent implements LiveEvent {
    public boolean isLocationSuccess;
    public String locationValue;

    public ReLocationEvent(){
    }

    public ReLocationEvent(boolean isLocationSuccess, String value){
        this.isLocationSuccess = isLocationSuccess;
        this.locationValue = value;
    }
}
