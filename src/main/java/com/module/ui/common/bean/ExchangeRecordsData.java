package com.module.ui.common.bean;

/**
 * One exchange record: date, status text, image, product info, coins, number and the type of its
 * action button (0 none, 1 navigate to store, 2 remind shipping).
 */
public class ExchangeRecordsData {
    private final String date;
    private final String status;
    private final String img;
    private final String productinfo;
    private final String coin;
    private final String number;
    private final int type;

    public ExchangeRecordsData(String date, String status, String img, String productinfo, String coin, String number, int type) {
        this.date = date;
        this.status = status;
        this.img = img;
        this.productinfo = productinfo;
        this.coin = coin;
        this.number = number;
        this.type = type;
    }

    public String getDate() {
        return date;
    }

    public String getStatus() {
        return status;
    }

    public String getImg() {
        return img;
    }

    public String getProductinfo() {
        return productinfo;
    }

    public String getCoin() {
        return coin;
    }

    public String getNumber() {
        return number;
    }

    public int getType() {
        return type;
    }
}
