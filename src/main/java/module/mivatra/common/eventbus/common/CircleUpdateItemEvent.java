/*
 * LiveEvent with three untyped public fields set together by the full constructor; the no-argument
 * constructor leaves all three null for direct assignment.
 */
package module.mivatra.common.eventbus.common;

import com.jeremyliao.liveeventbus.core.LiveEvent;

public class CircleUpdateItemEvent implements LiveEvent {
    public Object eventValue;
    public Object eventItem;
    public Object eventSum;

    public CircleUpdateItemEvent() {
    }

    public CircleUpdateItemEvent(Object eventValue,Object eventItem,Object eventSum) {
        this.eventValue = eventValue;
        this.eventItem = eventItem;
        this.eventSum = eventSum;
    }
}
