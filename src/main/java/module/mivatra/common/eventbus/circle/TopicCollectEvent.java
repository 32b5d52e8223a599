/*
 * LiveEvent with a single untyped public payload that stays null unless passed to the constructor.
 */
package module.mivatra.common.eventbus.circle;

import com.jeremyliao.liveeventbus.core.LiveEvent;

/**
 * 话题收藏
 */
public class TopicCollectEvent implements LiveEvent {
    public Object eventValue;

    public TopicCollectEvent() {
    }

    public TopicCollectEvent(Object eventValue) {
        this.eventValue = eventValue;
    }
}
