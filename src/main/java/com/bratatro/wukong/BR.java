/*
 * Holds integer ids of data binding variables, with 0 as the all-properties id.
 */
package com.bratatro.wukong;

public class BR {
  public static final int _all = 0;
  public static final int vm = 1;
}
