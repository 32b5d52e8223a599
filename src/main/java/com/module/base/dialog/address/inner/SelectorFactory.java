/*
 * Hands out one shared SelectorImp instance, created when the class loads.
 */
package com.module.base.dialog.address.inner;

public class SelectorFactory {

  private static ISelector iSelector = new SelectorImp();

  public static ISelector create() {
    return iSelector;
  }
}
