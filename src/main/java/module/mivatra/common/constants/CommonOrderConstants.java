/*
 * Declares a public class that has no members of its own.
 */
package module.mivatra.common.constants;

public class CommonOrderConstants {
}
