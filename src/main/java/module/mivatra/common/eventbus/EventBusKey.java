/*
 * Names the event kinds that PublishSuccessEvent and RefreshLoadMoreEvent carry in their eventKey
 * field, so receivers can tell one event kind from another.
 */
package module.mivatra.common.eventbus;

public enum EventBusKey {

    APPOINT_FRAGMENT_RE_SWITCH,

    /**
     * APPOINT STATUS 赋值卡片点击后状态值
     */
    APPOINT_FRAGMENT_RE_SWITCH_NOW,

    /**
     * 刷新完成
     */
    REFRESH_FINISH_EVENT,

    /**
     * 加载更多完成
     */
    LOAD_MORE_FINISH_EVENT,

    /**
     * 发布散文
     */
    PUBLISH_ESSAY_SUCCESS,

    /**
     * 发布话题
     */
    PUBLISH_TOPIC_SUCCESS,

    /**
     * 发布问答
     */
    PUBLISH_QUESTION_SUCCESS,
}
