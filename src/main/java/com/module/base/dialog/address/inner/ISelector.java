/*
 * Declares the two selector entry points that CYJAdSelector forwards to; each takes a context,
 * theme, three strings and a listener that receives the chosen result.
 */
package com.module.base.dialog.address.inner;

import android.content.Context;

import com.module.base.dialog.address.type.OnSelectorListener;

public interface ISelector {
  //显示选择器
  void showSelector(Context context, int theme, String title, String address,String province,OnSelectorListener onSelectorListener);
  //兼容地址样式
  void showAddressSelector(Context context,int theme, String title, String address, String province,OnSelectorListener onSelectorListener);
}
