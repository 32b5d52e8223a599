/*
 * LiveEvent with one untyped public field, set by the one-argument constructor or assigned
 * directly later.
 */
package module.mivatra.common.eventbus.circle;

import com.jeremyliao.liveeventbus.core.LiveEvent;

public class WikiTabReloadEvent implements LiveEvent {
    public Object eventValue;

    public WikiTabReloadEvent() {
    }

    public WikiTabReloadEvent(Object eventValue) {
        this.eventValue = eventValue;
    }
}
