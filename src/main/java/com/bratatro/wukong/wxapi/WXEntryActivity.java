/*
 * Final activity that takes all of its behavior from WXEntryTemplate unchanged.
 */
package com.bratatro.wukong.wxapi;

import com.mivatra.pay.wechat.templates.WXEntryTemplate;

public final class WXEntryActivity extends WXEntryTemplate {}
