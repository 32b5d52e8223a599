package com.module.base.upgrade;

public class VersionServerBean {
	public String content; // 升级信息
	public long createDate;
	public String revision; // 版本号
	public String versionName; // 版本名
	public String url; // 下载地址
	public int updateType; //更新类型 ( 1 强制更新 0 非强制更新)
	public int appType; //应用类型
	public int systemType; //设备系统类型
	public String appName; // 应用名称
}
