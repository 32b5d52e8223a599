/*
 * Empty class with no fields or methods, holding no state.
 */
package module.mivatra.common.ui;

public class CouponCommonUtils {
}
