/*
 * Holds the one binding variable id, _all, which is zero.
 */
package com.module.home;

public class BR {
  public static final int _all = 0;
}
