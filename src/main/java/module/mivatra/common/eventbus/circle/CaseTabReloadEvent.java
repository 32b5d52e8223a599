/*
 * Mutable LiveEvent with two untyped public payload fields; the constructors fill none, the first,
 * or both, leaving the rest null for receivers to cast.
 */
package module.mivatra.common.eventbus.circle;

import com.jeremyliao.liveeventbus.core.LiveEvent;

public class CaseTabReloadEvent implements LiveEvent {
    public Object eventValue;
    public Object eventValueSub;

    public CaseTabReloadEvent() {
    }

    public CaseTabReloadEvent(Object eventValue) {
        this.eventValue = eventValue;
    }

    public CaseTabReloadEvent(Object eventValue, Object eventValueSub) {
        this.eventValue = eventValue;
        this.eventValueSub = eventValueSub;
    }
}
