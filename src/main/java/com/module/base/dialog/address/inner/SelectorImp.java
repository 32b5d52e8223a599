package com.module.base.dialog.address.inner;

import android.content.Context;

import com.module.base.dialog.address.AddressPopupUtil;
import com.module.base.dialog.address.type.OnSelectorListener;

/**
 * The parameter names differ from ISelector, but the values arrive in the same order: the
 * interface's title, address and province land here as province, cityCode and townCode.
 */
public class SelectorImp implements ISelector {

  /**
   * 显示选择器
   *
   * @param context           context
   * @param theme             theme
   * @param province          province
   * @param cityCode          省市code
   * @param townCode          区县code
   * @param onSelectorListener onSelectorListener
   */
  @Override
  public void showSelector(Context context, int theme, String province, String cityCode, String townCode, OnSelectorListener onSelectorListener) {
    // Only forwards the call; all display behaviour lives in AddressPopupUtil.
    AddressPopupUtil.showRegionView(context, theme, province,cityCode,townCode, onSelectorListener);
  }

  /**
   * 兼容地址样式
   *
   * @param context           context
   * @param theme             theme
   * @param province          province
   * @param cityCode          省市code
   * @param townCode          区县code
   * @param onSelectorListener onSelectorListener
   */
  @Override
  public void showAddressSelector(Context context, int theme, String province, String cityCode, String townCode,OnSelectorListener onSelectorListener) {
    AddressPopupUtil.showAddressSelector(context,theme,province,cityCode, townCode,onSelectorListener);
  }
}
