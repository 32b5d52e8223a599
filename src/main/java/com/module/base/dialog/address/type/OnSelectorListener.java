/*
 * Callback that receives the province, city code and town code once selected.
 */
package com.module.base.dialog.address.type;

public interface OnSelectorListener {

  void onSelector(String province, String cityCode, String townCode);

}
