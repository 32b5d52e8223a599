/*
 * Posts payload-free AppointmentEvents on the LiveEventBus channel keyed by the AppointmentEvent
 * class, so observers of that class tell the two requests apart only by event key.
 */
package module.mivatra.common.eventbus.appoint;

import com.jeremyliao.liveeventbus.LiveEventBus;

import module.mivatra.common.eventbus.EventBusKey;

public class AppointmentEventHelper {

    public static void reLoadAppointPage() {
        // With no withObserveParam call, getEventValue returns null to observers.
        AppointmentEvent event = new AppointmentEvent.Builder()
                .withEventKey(EventBusKey.APPOINT_FRAGMENT_RE_SWITCH)
                .build();
        LiveEventBus.get(AppointmentEvent.class).post(event);
    }

    public static void refreshAppointPageNow() {
        AppointmentEvent event = new AppointmentEvent.Builder()
                .withEventKey(EventBusKey.APPOINT_FRAGMENT_RE_SWITCH_NOW)
                .build();
        LiveEventBus.get(AppointmentEvent.class).post(event);
    }


}
