// Stand-in for Baidu location's LocationClientOption: the request options (the stand-in answers one fixed location whatever they are).
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy }

    public void setLocationMode(LocationMode mode) {}
    public void setCoorType(String type) {}
    public void setOnceLocation(boolean once) {}
    public void setIsNeedAddress(boolean b) {}
    public void setIsNeedLocationDescribe(boolean b) {}
    public void setNeedDeviceDirect(boolean b) {}
    public void setLocationNotify(boolean b) {}
    public void setIgnoreKillProcess(boolean b) {}
    public void setOpenGps(boolean b) {}
}
