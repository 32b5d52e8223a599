package cn.evrevex.core;

import android.content.Context;
import android.util.AttributeSet;

/** The title bar as the framework's layouts and bindings name it; the same bar as the app's custom.HeadBar. */
public class HeadBar extends com.bratatro.wukong.custom.HeadBar {
    public HeadBar(Context context) {
        super(context);
    }

    public HeadBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
