// Stand-in for PhotoView (com.github.chrisbanes.photoview): an ImageView (fit to the view) that reports taps
// outside the shown picture.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private OnOutsidePhotoTapListener outsideListener;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setOnOutsidePhotoTapListener(OnOutsidePhotoTapListener listener) {
        outsideListener = listener;
    }

    /**
     * Unlike PhotoView, this stub has no pinch or double-tap zoom: it consumes every touch and
     * only reports a release outside the picture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && outsideListener != null) {
            Drawable d = getDrawable();
            RectF shown = new RectF();
            if (d != null) {
                shown.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                getImageMatrix().mapRect(shown);
            }
            if (!shown.contains(event.getX(), event.getY())) outsideListener.onOutsidePhotoTap(this);
        }
        return true;
    }
}
