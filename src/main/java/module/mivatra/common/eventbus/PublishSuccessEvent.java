/*
 * A LiveEventBus event that pairs an EventBusKey with an optional untyped payload. The
 * single-argument constructor leaves eventValue null, and receivers must cast any payload
 * themselves.
 */
package module.mivatra.common.eventbus;

import com.jeremyliao.liveeventbus.core.LiveEvent;

public class PublishSuccessEvent implements LiveEvent {
    public EventBusKey eventKey;
    public Object eventValue;

    public PublishSuccessEvent(EventBusKey eventKey) {
        this.eventKey = eventKey;
    }

    public PublishSuccessEvent(EventBusKey eventKey, Object eventValue) {
        this.eventKey = eventKey;
        this.eventValue = eventValue;
    }
}
