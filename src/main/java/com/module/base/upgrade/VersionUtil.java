/*
 * Static helpers that read the installed app's version name and code, tell whether the build is
 * debuggable, read a revision number from an asset file and pick a server prefix by build type.
 */
package com.module.base.upgrade;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.module.library.config.Latte;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class VersionUtil {

	/**
	 * Null until the first isDebugable call; after that it caches the flag.
	 */
	private static Boolean debugable;

	public static final String SERVER_PROD = "http://";
	public static final String SERVER_TEST = "http://";

	public static final String DEBUG = "debug";
	/**
	 * 取得当前的版本名称
	 *
	 * @param ctx
	 *            上下文
	 * @return 版本名称，若发生异常返回为"debug"
	 */
	public static String getVersionName(Context ctx) {
		String versionName = DEBUG;
		try {
			PackageManager pm = ctx.getPackageManager();
			PackageInfo packageInfo = pm.getPackageInfo(ctx.getPackageName(), 0);
			versionName = packageInfo.versionName;
		} catch (Exception e) {
		}
		return versionName;
	}

	/**
	 * 判断是否debug版本
	 */
	public static boolean isDebugable() {
		if(debugable == null) {
			final Context context = Latte.getApplicationContext();
			final ApplicationInfo info = context.getApplicationInfo();
			debugable = (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
		}
		return debugable;
	}

	/**
	 * 取得当前的版本号
	 *
	 * @param ctx
	 *            上下文
	 * @return 程序包版本号code（主要供升级比较使用）
	 */
	public static int getVersionCode(Context ctx) {
		// 0 means the package info could not be read; UpgradeUtil treats this as an unknown
		// version and skips the check.
		int versionCode = 0;
		try {
			PackageManager pm = ctx.getPackageManager();
			PackageInfo packageInfo = pm.getPackageInfo(ctx.getPackageName(), 0);
			versionCode = packageInfo.versionCode;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	public static int getDevRevision(){
		Properties properties = new Properties();
		int revision = 0;
		// Reads REVISION from assets/versions.properties, and a missing file or key gives 0. Only
		// IOException is caught, so the value must be a decimal integer.
		try (InputStream in = Latte.getApplicationContext().getAssets().open("versions.properties")) {
			properties.load(in);
			revision = Integer.parseInt(properties.getProperty("REVISION", "0"));
		} catch (IOException ignored) {
		}
		return revision;
	}

	public static String getResourceServerUrl(){
		// Chosen on every call from the cached debuggable flag.
		return isDebugable() ? SERVER_TEST : SERVER_PROD;
	}
}
