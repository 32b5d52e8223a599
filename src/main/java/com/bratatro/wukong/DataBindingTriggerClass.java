/*
 * Empty class with no fields or methods, holding no state or behavior.
 */
package com.bratatro.wukong;

public class DataBindingTriggerClass {

}
