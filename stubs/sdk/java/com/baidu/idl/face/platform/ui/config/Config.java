// Stand-in for Baidu face liveness's ui config (com.baidu.idl.face.platform.ui.config.Config): the licence to
// initialise with; placeholders, so the licence check refuses it.
package com.baidu.idl.face.platform.ui.config;

public class Config {
    public static String licenseID = "YOUR_LICENSE_ID";
    public static String licenseFileName = "idl-license.face-android";
}
