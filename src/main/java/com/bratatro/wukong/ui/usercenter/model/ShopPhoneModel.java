/*
 * Plain holder of a status string and a nested DataBean carrying store_phone.
 */
package com.bratatro.wukong.ui.usercenter.model;

/**
 * Class: ShopPhoneModel
 */

public class ShopPhoneModel {

    public String status;
    public DataBean data;

    public static class DataBean {

        public String store_phone;
    }
}
