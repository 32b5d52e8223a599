package com.module.ui.recycler.list;

/**
 * These are the adapter's view types. Each value must stay distinct, because the adapter looks up
 * layouts by value.
 */
public class ListItemType {
    //菜单项
    public static final int ITEM_MENU = 22;
    //普通2行展示
    public static final int ITEM_NORMAL = 20;
    //3列展示当前是普通
    public static final int ITEM_GRID_NORMAL = 26;
    //3列展示我的两行文字
    public static final int ITEM_GRID_MINE_TEXT_TEXT = 27;
    //3列展示我的订单
    public static final int ITEM_GRID_MINE_ORDER = 28;
    //头像
    public static final int ITEM_PROFILE_AVATAR = 23;
    //个人信息
    public static final int ITEM_PROFILE_NORMAL = 24;
    //填写信息
    public static final int ITEM_PROFILE_EDIT = 25;
    //投诉咨询项
    public static final int ITEM_COMPLAINTS_NORMAL = 30;
    //角色选择(治疗师)
    public static final int ITEM_THERAPIST_CHECK = 31;
    //角色选择(生活顾问)
    public static final int ITEM_DOCTOR_CHECK = 32;
}
