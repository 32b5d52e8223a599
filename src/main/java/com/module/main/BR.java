/*
 * Declares the data-binding field ids of this module; only the catch-all id 0 exists.
 */
package com.module.main;

public class BR {
  public static final int _all = 0;
}
