// Stand-in for XDanmuku's DanmuContainerView: a barrage. Entries wait in a cache pool; onProgress(p) sends in
// those whose show time has come, each sliding from right to left across one of the rows, then removed.
package com.orzangleli.xdanmuku;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DanmuContainerView extends FrameLayout {
    private final List<Model> pool = new ArrayList<>();
    @SuppressWarnings("rawtypes")
    private XAdapter adapter;
    private final Handler frames = new Handler(Looper.getMainLooper());
    private int speed = 3, gravity, nextRow;

    public DanmuContainerView(Context context) {
        this(context, null);
    }

    public DanmuContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("rawtypes")
    public void setAdapter(XAdapter adapter) {
        this.adapter = adapter;
    }

    /** Pixels moved per frame (of 16 ms). */
    public void setSpeed(int speed) {
        this.speed = Math.max(1, speed);
    }

    /** Which rows may be used: bit 0 top, bit 1 middle, bit 2 bottom (7 = all three). */
    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public synchronized void addDanmuIntoCachePool(List<? extends Model> models) {
        pool.addAll(models);
    }

    public synchronized int getCachedModelPoolSize() {
        return pool.size();
    }

    @SuppressWarnings("unchecked")
    public synchronized void onProgress(int progress) {
        if (adapter == null) return;
        for (Iterator<Model> it = pool.iterator(); it.hasNext(); ) {
            Model m = it.next();
            if (m.getShowTime() > progress) continue;
            it.remove();
            send(adapter.getView(m, null));
        }
    }

    private void send(final View v) {
        if (v == null) return;
        int rows = Integer.bitCount(gravity & 7);
        int row = 0;
        for (int i = 0, seen = 0; i < 3 && rows > 0; i++) {
            if ((gravity & (1 << i)) != 0 && seen++ == nextRow % rows) row = i;
        }
        nextRow++;
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = row * adapter.getSingleLineHeight();
        addView(v, lp);
        final int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        v.setTranslationX(width);
        // moved a step each 16 ms frame on the main looper, then removed once past the left edge
        frames.postDelayed(new Runnable() {
            @Override
            public void run() {
                v.setTranslationX(v.getTranslationX() - speed);
                if (v.getTranslationX() <= -width) removeView(v);
                else frames.postDelayed(this, 16);
            }
        }, 16);
    }

    public void destroy() {
        synchronized (this) {
            pool.clear();
        }
        frames.removeCallbacksAndMessages(null);
        removeAllViews();
    }
}
