/*
 * Holds the app's custom permission names, each prefixed with the package name.
 */
package com.bratatro.wukong;

public final class Manifest {
	public static final class permission {
		public static final String C2D_MESSAGE="com.bratatro.wukong.permission.C2D_MESSAGE";
		public static final String MIPUSH_RECEIVE="com.bratatro.wukong.permission.MIPUSH_RECEIVE";
	}

}
