/*
 * Android Chronometer subclass whose only change is to tell the superclass its window is VISIBLE
 * on every visibility change; the three constructors forward unchanged to the matching Chronometer
 * constructors.
 */
package com.bratatro.wukong.im.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Chronometer;

public class MyChronometer extends Chronometer {
    public MyChronometer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyChronometer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyChronometer(Context context) {
        super(context);
    }

    // Always report the window as visible so the chronometer keeps ticking
    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        // The visibility argument is ignored, so a gone or invisible window still reaches
        // Chronometer as visible.
        super.onWindowVisibilityChanged(View.VISIBLE);
    }
}
