/*
 * LiveEvent holding one public Object payload; receivers must cast it, and it is null by default.
 */
package module.mivatra.common.eventbus.home;

import com.jeremyliao.liveeventbus.core.LiveEvent;

/**
 * 首页tab刷新
 */
public class HomeTabReloadEvent implements LiveEvent {
    public Object eventValue;

    public HomeTabReloadEvent() {
    }

    public HomeTabReloadEvent(Object eventValue) {
        this.eventValue = eventValue;
    }
}
