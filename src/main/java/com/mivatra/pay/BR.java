/*
 * Data-binding id table that holds only the catch-all id _all, with value 0.
 */
package com.mivatra.pay;

public class BR {
  public static final int _all = 0;
}
