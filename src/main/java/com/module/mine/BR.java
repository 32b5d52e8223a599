/*
 * Binding id constants for this module; only _all, value 0.
 */
package com.module.mine;

public class BR {
    public static final int _all = 0;
}
