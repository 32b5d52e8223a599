/*
 * Holds one item of the Model type it extends: an icon path, a time, content, a user name and a
 * shop, each with its own setter and getter.
 */
package com.bratatro.wukong.ui.main.model;

/**
 * Model's own fields are written by Java serialization only if Model is itself Serializable; if it
 * is not, Model's no-arg constructor runs when an instance is read back.
 */
public class DanmuEntity extends com.orzangleli.xdanmuku.Model implements java.io.Serializable {
    private String iconPath;
    private String time;
    private String content;
    private String userName;
    private String shop;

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
