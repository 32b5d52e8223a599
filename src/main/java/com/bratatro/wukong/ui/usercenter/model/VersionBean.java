/*
 * Describes the app version a server reports: code and msg, plus a DataBean with a version number,
 * a force-update flag, a description and a download link. The flag and the version number are
 * Strings, so callers must compare versions and interpret the flag themselves.
 */
package com.bratatro.wukong.ui.usercenter.model;

public class VersionBean implements java.io.Serializable {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements java.io.Serializable {
        private String versionNo;
        private String forceUpdateFlag;
        private String versionDesc;
        private String downloadUrl;
    
        public String getVersionNo() {
            return versionNo;
        }
    
        public String getForceUpdateFlag() {
            return forceUpdateFlag;
        }
    
        public String getVersionDesc() {
            return versionDesc;
        }
    
        public String getDownloadUrl() {
            return downloadUrl;
        }
    }
}
