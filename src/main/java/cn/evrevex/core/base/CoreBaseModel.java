/*
 * Marker type for the models that screens name as type arguments.
 */
package cn.evrevex.core.base;

public interface CoreBaseModel {
}
