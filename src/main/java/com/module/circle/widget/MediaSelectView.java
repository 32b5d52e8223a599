/*
 * Inflates a two-button bar and reports taps to a listener as a type code: 0 for the photo button
 * and 1 for the video button. Each button can be enabled on its own. observeSoftKeyboard shows the
 * bar only while the window's visible frame is much shorter than its decor view, as when a soft
 * keyboard covers part of the screen.
 */
package com.module.circle.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.module.circle.R;

public class MediaSelectView extends LinearLayout implements View.OnClickListener {
    public interface OnClickListener {
        public void onClick(int type);
    }

    private OnClickListener listener;

    private boolean enabled;

    private ImageView rb_photo, rb_video;

    public MediaSelectView(Context context) {
        this(context, null);
    }

    public MediaSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with attachToRoot false and then calling addView makes the inflated root a
        // child of this LinearLayout, with layout parameters built for this container.
        View view = inflater.inflate(R.layout.comment_mediaupload_layout, this, false);
        this.addView(view);

        rb_photo = (ImageView) view.findViewById(R.id.rb_photo);
        rb_video = (ImageView) view.findViewById(R.id.rb_video);
        rb_photo.setOnClickListener(this);
        rb_video.setOnClickListener(this);
    }

    public void setPhotoEnabled(boolean enabled){
        rb_photo.setEnabled(enabled);
    }

    public void setVideoEnabled(boolean enabled){
        rb_video.setEnabled(enabled);
    }

    /**
     * This overloads View.setOnClickListener rather than overriding it, so the container's own
     * click handling is untouched. It must be set before either button is tapped, because onClick
     * calls it without a check.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // 0 = photo, 1 = video
        int id = v.getId();
        if (id == R.id.rb_photo) {
            listener.onClick(0);
        } else if (id == R.id.rb_video) {
            listener.onClick(1);
        }
    }

    public void observeSoftKeyboard(final Activity activity) {
        final View decorView = activity.getWindow().getDecorView();
        ViewTreeObserver.OnGlobalLayoutListener OnGlobalLayoutListener = () -> {
            Rect rect = new Rect();
            decorView.getWindowVisibleDisplayFrame(rect);
            double displayHeight = rect.bottom - rect.top;
            int height = decorView.getHeight();
            // Example: a visible frame 1200 px tall in a 2000 px decor view gives 0.6, which is
            // below 0.8, so the bar shows; a full-height frame gives 1.0 and hides it.
            double visibleRatio = displayHeight / height;
            boolean isVisible = visibleRatio < 0.8;
            if (isVisible) {
                setVisibility(VISIBLE);
            } else {
                setVisibility(GONE);
            }
        };
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(OnGlobalLayoutListener);
    }
}
