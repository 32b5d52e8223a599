/*
 * Shared hex color strings in the "#RRGGBB" form that Color.parseColor accepts.
 */
package com.belmevio.appointment.ui.helper;

public class ColorConstant {
    public final static String COLOR_303132 = "#303132";
    public final static String COLOR_FB3638 = "#FB363B";
    public final static String COLOR_BLUE = "#2E7FFF";
    public final static String COLOR_9193 = "#919398";
}
