package com.module.circle.entity.circledata;

/**
 * One conversation of the older circle list; nothing reads its fields.
 */
public class ConversationDataBean {
}
