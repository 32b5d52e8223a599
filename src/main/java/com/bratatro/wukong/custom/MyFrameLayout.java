/*
 * Takes a touch gesture away from the child views once the finger moves more than 20 px from the
 * down point on either axis. Taps still reach the children, while drags go to this layout.
 */
package com.bratatro.wukong.custom;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MyFrameLayout extends FrameLayout {
    public MyFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    private boolean intercepted = false;
    private int downX,downY;
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                intercepted = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Re-evaluated on every move. Once this returns true, the framework routes the
                // rest of the gesture to this layout's own onTouchEvent.
                intercepted = Math.abs(ev.getX()- downX) > 20 || Math.abs(ev.getY() - downY)>20;
                break;
            case MotionEvent.ACTION_UP:
                intercepted = false;
                break;
        }
        return intercepted;
    }
}
