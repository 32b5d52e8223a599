package com.module.circle.entity.circledata;

/**
 * The reply preview of a theme, converted from ThemeDataBean.reply_arr; nothing reads its fields.
 */
public class ReplyArrBean {
}
