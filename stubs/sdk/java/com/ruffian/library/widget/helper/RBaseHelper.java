// Stand-in for RWidget's helpers (com.ruffian.library.widget.helper): builds the view's background
// (colour per state, corner radius, border) as GradientDrawables and its text colours per state.
package com.ruffian.library.widget.helper;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;

/**
 * Stub: attributes are looked up by name at runtime through getIdentifier, so only the names in
 * ATTRS that the app declares are read. RWidget features such as gradients, ripple, shadows and
 * drawable icons have no counterpart here, and every setter rebuilds the whole background.
 */
public class RBaseHelper {
    // Layout attributes, declared in src/main/res/values/stubs.xml.
    private static final String[] ATTRS = {"corner_radius", "corner_radius_top_left", "corner_radius_top_right",
            "corner_radius_bottom_right", "corner_radius_bottom_left", "background_normal", "background_pressed",
            "background_unable", "background_selected", "background_checked", "border_width_normal",
            "border_color_normal", "border_color_selected", "text_color_normal", "text_color_pressed",
            "text_color_unable", "text_color_selected", "text_color_checked", "is_circle"};
    // State order used for backgrounds and text colours.
    private static final int[][] STATES = {{-android.R.attr.state_enabled}, {android.R.attr.state_pressed},
            {android.R.attr.state_selected}, {android.R.attr.state_checked}, {}};
    private static final int UNABLE = 0, PRESSED = 1, SELECTED = 2, CHECKED = 3, NORMAL = 4;

    private final View view;
    private final float[] radii = new float[8];
    private final Integer[] bg = new Integer[5];
    private final Integer[] text = new Integer[5];
    private Drawable bgNormalDrawable;
    private int borderWidth;
    private Integer borderNormal, borderSelected;
    private boolean circle, touched;

    public RBaseHelper(View view, AttributeSet attrs) {
        this.view = view;
        if (attrs != null) read(view.getContext(), attrs);
        if (touched) apply();
    }

    private void read(Context c, AttributeSet attrs) {
        int n = 0;
        long[] pairs = new long[ATTRS.length];
        for (int i = 0; i < ATTRS.length; i++) {
            int id = c.getResources().getIdentifier(ATTRS[i], "attr", c.getPackageName());
            if (id != 0) pairs[n++] = ((long) id << 8) | i;
        }
        if (n == 0) return;
        pairs = Arrays.copyOf(pairs, n);
        Arrays.sort(pairs);
        int[] ids = new int[n];
        for (int k = 0; k < n; k++) ids[k] = (int) (pairs[k] >> 8);
        TypedArray ta = c.obtainStyledAttributes(attrs, ids);
        for (int k = 0; k < n; k++) {
            if (!ta.hasValue(k)) continue;
            touched = true;
            String name = ATTRS[(int) (pairs[k] & 0xff)];
            if (name.startsWith("corner_radius")) {
                float r = ta.getDimension(k, 0);
                int corner = Arrays.asList(ATTRS).indexOf(name) - 1;
                for (int j = 0; j < 4; j++) if (corner < 0 || corner == j) radii[2 * j] = radii[2 * j + 1] = r;
            } else if (name.equals("background_normal") && !isColor(ta, k)) {
                bgNormalDrawable = ta.getDrawable(k);
            } else if (name.startsWith("background_")) {
                bg[state(name)] = ta.getColor(k, 0);
            } else if (name.startsWith("text_color_")) {
                text[state(name)] = ta.getColor(k, 0);
            } else if (name.equals("border_width_normal")) {
                borderWidth = ta.getDimensionPixelSize(k, 0);
            } else if (name.equals("border_color_normal")) {
                borderNormal = ta.getColor(k, 0);
            } else if (name.equals("border_color_selected")) {
                borderSelected = ta.getColor(k, 0);
            } else if (name.equals("is_circle")) {
                circle = ta.getBoolean(k, false);
            }
        }
        ta.recycle();
    }

    private static boolean isColor(TypedArray ta, int k) {
        TypedValue v = ta.peekValue(k);
        return v != null && v.type >= TypedValue.TYPE_FIRST_COLOR_INT && v.type <= TypedValue.TYPE_LAST_COLOR_INT;
    }

    private static int state(String name) {
        if (name.endsWith("unable")) return UNABLE;
        if (name.endsWith("pressed")) return PRESSED;
        if (name.endsWith("selected")) return SELECTED;
        if (name.endsWith("checked")) return CHECKED;
        return NORMAL;
    }

    public RBaseHelper setBackgroundColorNormal(int color) {
        bg[NORMAL] = color;
        bgNormalDrawable = null;
        return apply();
    }

    public RBaseHelper setBackgroundColorUnable(int color) {
        bg[UNABLE] = color;
        return apply();
    }

    public RBaseHelper setBackgroundDrawableNormal(Drawable drawable) {
        bgNormalDrawable = drawable;
        return apply();
    }

    public RBaseHelper setBorderColorNormal(int color) {
        borderNormal = color;
        return apply();
    }

    public int getBorderWidthNormal() {
        return borderWidth;
    }

    public RBaseHelper setBorderWidthNormal(int width) {
        borderWidth = width;
        return apply();
    }

    public RBaseHelper setCornerRadius(float radius) {
        Arrays.fill(radii, radius);
        return apply();
    }

    private GradientDrawable shape(Integer color, Integer border) {
        GradientDrawable d = new GradientDrawable();
        d.setCornerRadii(radii);
        if (circle) d.setShape(GradientDrawable.OVAL);
        d.setColor(color == null ? 0 : color);
        if (borderWidth > 0 && border != null) d.setStroke(borderWidth, border);
        return d;
    }

    private RBaseHelper apply() {
        touched = true;
        StateListDrawable states = new StateListDrawable();
        for (int s = 0; s < NORMAL; s++) {
            if (bg[s] != null) states.addState(STATES[s], shape(bg[s], s == SELECTED && borderSelected != null ? borderSelected : borderNormal));
        }
        states.addState(STATES[NORMAL], bgNormalDrawable != null ? bgNormalDrawable : shape(bg[NORMAL], borderNormal));
        view.setBackground(states);
        if (view instanceof TextView && text[NORMAL] != null) {
            int count = 0;
            int[][] st = new int[5][];
            int[] colors = new int[5];
            for (int s = 0; s <= NORMAL; s++) {
                if (text[s] == null) continue;
                st[count] = STATES[s];
                colors[count++] = text[s];
            }
            ((TextView) view).setTextColor(new ColorStateList(Arrays.copyOf(st, count), Arrays.copyOf(colors, count)));
        }
        if (view instanceof ImageView && (circle || radii[0] > 0)) {
            view.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View v, Outline outline) {
                    if (circle) outline.setOval(0, 0, v.getWidth(), v.getHeight());
                    else outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radii[0]);
                }
            });
            view.setClipToOutline(true);
        }
        return this;
    }
}
