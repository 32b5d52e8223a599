/*
 * Final class that takes all of its behavior from AppRegisterTemplate unchanged.
 */
package com.bratatro.wukong.wxapi;

import com.module.base.wechat.templates.AppRegisterTemplate;

public final class AppRegister extends AppRegisterTemplate { }
