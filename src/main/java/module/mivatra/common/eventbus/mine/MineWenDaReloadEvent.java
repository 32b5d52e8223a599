/*
 * LiveEvent carrying one untyped public payload, null when built with the no-argument constructor;
 * receivers cast it.
 */
package module.mivatra.common.eventbus.mine;

import com.jeremyliao.liveeventbus.core.LiveEvent;

public class MineWenDaReloadEvent implements LiveEvent {
    public Object eventValue;

    public MineWenDaReloadEvent() {
    }

    public MineWenDaReloadEvent(Object eventValue) {
        this.eventValue = eventValue;
    }
}
