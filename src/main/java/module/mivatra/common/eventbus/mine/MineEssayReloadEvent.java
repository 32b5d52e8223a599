/*
 * LiveEvent with one untyped public field, set by the one-argument constructor or assigned
 * directly later.
 */
package module.mivatra.common.eventbus.mine;

import com.jeremyliao.liveeventbus.core.LiveEvent;

public class MineEssayReloadEvent implements LiveEvent {
    public Object eventValue;

    public MineEssayReloadEvent() {
    }

    public MineEssayReloadEvent(Object eventValue) {
        this.eventValue = eventValue;
    }
}
