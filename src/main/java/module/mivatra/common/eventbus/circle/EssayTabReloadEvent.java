/*
 * LiveEvent carrying one untyped public payload, null when built with the no-argument constructor;
 * receivers cast it.
 */
package module.mivatra.common.eventbus.circle;

import com.jeremyliao.liveeventbus.core.LiveEvent;

public class EssayTabReloadEvent implements LiveEvent {
    public Object eventValue;

    public EssayTabReloadEvent() {
    }

    public EssayTabReloadEvent(Object eventValue) {
        this.eventValue = eventValue;
    }
}
