package com.bratatro.wukong.ui.main.model;

public class DanmuEntity implements java.io.Serializable {
    private int type;
    private String iconPath;
    private String time;
    private String content;
    private String userName;
    private String shop;
    private int showTime;

    public int getType() {
        return type;
    }

    public String getIconPath() {
        return iconPath;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public String getUserName() {
        return userName;
    }

    public String getShop() {
        return shop;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setShowTime(int showTime) {
        this.showTime = showTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setShop(String shop) {
        this.shop = shop;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }
}
