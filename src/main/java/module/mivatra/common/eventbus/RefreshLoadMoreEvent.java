/*
 * A LiveEventBus event built like PublishSuccessEvent: an EventBusKey plus an optional untyped
 * payload. The payload stays null when the single-argument constructor is used.
 */
package module.mivatra.common.eventbus;

import com.jeremyliao.liveeventbus.core.LiveEvent;

public class RefreshLoadMoreEvent implements LiveEvent {

    public EventBusKey eventKey;

    public Object eventValue;

    public RefreshLoadMoreEvent(EventBusKey eventKey) {
        this.eventKey = eventKey;
    }

    public RefreshLoadMoreEvent(EventBusKey eventKey, Object eventValue) {
        this.eventKey = eventKey;
        this.eventValue = eventValue;
    }

}
