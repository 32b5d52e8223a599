/*
 * Holds a result with a numeric code, a message that defaults to an empty string, and a Data block
 * describing a build: version, size, download links, change notes and force-update flags.
 */
package com.module.base.upgrade;

public class UpdateBean   {

    public int code;
    public String message = "";
    public Data data;


    public class Data {

        public int buildBuildVersion;
        public String buildFileSize;
        public boolean buildHaveNewVersion;
        public String buildShortcutUrl;
        public String buildUpdateDescription;
        public String buildVersion;
        public String buildVersionNo;
        public String downloadURL;
        public String forceUpdateVersion;
        public String forceUpdateVersionNo;
        public boolean needForceUpdate;

    }
}
