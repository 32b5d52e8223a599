/*
 * Callback receiving the chosen action's id and display name from a sheet.
 */
package com.module.base.dialog;

/**
 * description: 选中方法回调
 */
public interface IOptionActionListener {
  void option(int option, String optionName);
}
