/*
 * Integer constants that mark whether an address is being added or edited.
 */
package com.module.base.dialog.address;

/**
 * @describe：添加或编辑地址
 */
public class AddressType {
    public static final int ADD = 0;
    public static final int EDIT = 1;
}
