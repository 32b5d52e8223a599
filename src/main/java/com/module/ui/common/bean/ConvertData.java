package com.module.ui.common.bean;

/**
 * One exchangeable item: image, title, description, coin price, type (0 sold out, 1 exchangeable)
 * and the drawable of its status button.
 */
public class ConvertData {
    private final String img;
    private final String title;
    private final String des;
    private final String coin;
    private final int type;
    private final int drawable;

    public ConvertData(String img, String title, String des, String coin, int type, int drawable) {
        this.img = img;
        this.title = title;
        this.des = des;
        this.coin = coin;
        this.type = type;
        this.drawable = drawable;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getDes() {
        return des;
    }

    public String getCoin() {
        return coin;
    }

    public int getType() {
        return type;
    }

    public int getDrawable() {
        return drawable;
    }
}
