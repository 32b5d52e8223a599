/*
 * Carries an EventBusKey plus an optional payload as a LiveEvent. The nested Builder collects
 * both, and build() passes them to the constructor, so the payload stays null unless
 * withObserveParam was called.
 */
package module.mivatra.common.eventbus.appoint;

import com.jeremyliao.liveeventbus.core.LiveEvent;

import module.mivatra.common.eventbus.EventBusKey;

public class AppointmentEvent implements LiveEvent {
    private final EventBusKey eventKey;
    private final Object eventValue;

    public AppointmentEvent(final EventBusKey eventKey, final Object eventValue) {
        this.eventKey = eventKey;
        this.eventValue = eventValue;
    }

    public EventBusKey getEventKey() {
        return eventKey;
    }

    /**
     * This is an unchecked cast where the caller picks T, so a wrong type fails with
     * ClassCastException only where the result is assigned.
     */
    public <T> T getEventValue() {
        return (T) eventValue;
    }

    public static class Builder {
        private EventBusKey eventKey;
        private Object eventModel = null;

        public Builder withEventKey(EventBusKey eventKey) {
            this.eventKey = eventKey;
            return this;
        }

        public Builder withObserveParam(Object eventModel) {
            this.eventModel = eventModel;
            return this;
        }

        public AppointmentEvent build() {
            return new AppointmentEvent(
                    eventKey,
                    eventModel
            );
        }
    }
}
