/*
 * Declares an empty public class with no fields or methods.
 */
package com.sytenix.oslib.config;

public class OnlinePushConfig {
}
