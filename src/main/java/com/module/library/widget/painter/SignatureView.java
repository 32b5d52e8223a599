/*
 * Collects finger strokes into one Path that onDraw paints and getSignatureBitmap redraws onto a
 * white bitmap of the view's size. Each touch-down starts a new subpath and each move extends it
 * with a straight segment; the first down flips empty and calls onSigned once.
 */
package com.module.library.widget.painter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A pad to sign on with a finger; the first stroke reports onSigned, getSignatureBitmap gives the
 * strokes on a white ground.
 */
public class SignatureView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * Starts true and is only ever set false here, so onSigned fires on the first touch-down only.
     */
    private boolean empty = true;
    private OnSignedListener onSignedListener;

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setOnSignedListener(OnSignedListener listener) {
        onSignedListener = listener;
    }

    public Bitmap getSignatureBitmap() {
        // Each side is at least 1 px because Bitmap.createBitmap rejects a zero size, as happens
        // before layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(path, paint);
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps parents such as scroll views from taking the stroke.
                getParent().requestDisallowInterceptTouchEvent(true);
                path.moveTo(event.getX(), event.getY());
                if (empty) {
                    empty = false;
                    if (onSignedListener != null) onSignedListener.onSigned();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(event.getX(), event.getY());
                break;
            default:
                // Up, cancel and other actions are consumed without a redraw, since they add
                // nothing to the path.
                return true;
        }
        invalidate();
        return true;
    }

    public interface OnSignedListener {
        void onSigned();

        void onClear();
    }
}
