/*
 * Empty interface; implementing it adds no methods to a class.
 */
package com.bratatro.wukong.generators;

public interface AppRegister {
}
