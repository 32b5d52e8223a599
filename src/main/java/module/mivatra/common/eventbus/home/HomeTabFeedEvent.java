/*
 * LiveEvent with a single untyped public payload that stays null unless passed to the constructor.
 */
package module.mivatra.common.eventbus.home;

import com.jeremyliao.liveeventbus.core.LiveEvent;

/**
 * 首页tab订阅通知
 */
public class HomeTabFeedEvent implements LiveEvent {
    public Object eventValue;

    public HomeTabFeedEvent() {
    }

    public HomeTabFeedEvent(Object eventValue) {
        this.eventValue = eventValue;
    }
}
