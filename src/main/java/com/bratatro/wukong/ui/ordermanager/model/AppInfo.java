/*
 * A serializable holder that pairs an app's display name with its icon Drawable; both are filled
 * through setters and read through getters.
 */
package com.bratatro.wukong.ui.ordermanager.model;

public class AppInfo implements java.io.Serializable {
    private String appName;
    private android.graphics.drawable.Drawable appIcon;

    public String getAppName() {
        return appName;
    }

    public android.graphics.drawable.Drawable getAppIcon() {
        return appIcon;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppIcon(android.graphics.drawable.Drawable appIcon) {
        this.appIcon = appIcon;
    }
}
