/*
 * LiveEvent holding one public Object payload; receivers must cast it, and it is null by default.
 */
package module.mivatra.common.eventbus.circle;

import com.jeremyliao.liveeventbus.core.LiveEvent;

public class WenDaTabReloadEvent implements LiveEvent {
    public Object eventValue;

    public WenDaTabReloadEvent() {
    }

    public WenDaTabReloadEvent(Object eventValue) {
        this.eventValue = eventValue;
    }
}
