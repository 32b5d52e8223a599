// Stand-in for XDanmuku's Model (com.orzangleli.xdanmuku): one barrage entry, its view type and when it shows.
package com.orzangleli.xdanmuku;

public class Model {
    private int type;
    private int showTime;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getShowTime() {
        return showTime;
    }

    public void setShowTime(int showTime) {
        this.showTime = showTime;
    }
}
