/*
 * Static entry points for showing the region selector and the address-style selector. Each call
 * fetches the shared selector from SelectorFactory and passes all six arguments through in the
 * same order.
 */
package com.module.base.dialog.address.type;

import android.content.Context;

import com.module.base.dialog.address.inner.SelectorFactory;

public class CYJAdSelector {

  /**
   * 显示县区
   */
  public static void showSelector(Context context, int theme, String title, String address,String province,OnSelectorListener onSelectorListener) {
    // The picked values come back later through onSelectorListener, not as a return value.
    SelectorFactory.create().showSelector(context, theme,  title, address,province ,onSelectorListener);
  }

  /**
   * 兼容地址样式
   */
  public static void showAddressSelector(Context context,int theme, String title, String address,String province,OnSelectorListener onSelectorListener) {
    SelectorFactory.create().showAddressSelector(context, theme,  title, address,province ,onSelectorListener);
  }
}
