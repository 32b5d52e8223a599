package com.bratatro.wukong.baidu;

/**
 * 人脸识别授权配置
 */

public class Config {
    // 人脸识别授权 licenseID
    public static String licenseID = "YOUR_LICENSE_ID";
    // Assets目录下授权文件名
    public static String licenseFileName = "idl-license.face-android";
}
