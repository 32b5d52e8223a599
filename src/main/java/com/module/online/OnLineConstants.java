/*
 * Fixed static values for the online module: a long id and two string keys.
 */
package com.module.online;

public class OnLineConstants {
    public static final long ENTERPRISE_ID = 0L;
    public static final String ACCESS_ID = "YOUR_ACCESS_ID";
    public static final String ACCESS_SECRET = "YOUR_ACCESS_SECRET";
}
