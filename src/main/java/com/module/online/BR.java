/*
 * Data binding variable ids for this module; only _all exists, as 0.
 */
package com.module.online;

public class BR {
  public static final int _all = 0;
}
