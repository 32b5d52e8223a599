/*
 * Holds the one stack both danmaku screens pop and refill.
 */
package com.bratatro.wukong.ui.main.view;

import com.bratatro.wukong.ui.main.model.DanmuBean;

import java.util.Stack;

public class DanMuHelper {

    public static Stack<DanmuBean.DataBean> danmuData = new Stack<>();
}
