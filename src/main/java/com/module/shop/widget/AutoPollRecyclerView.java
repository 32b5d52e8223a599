/*
 * Scrolls a list on its own: start posts a task that, every 16 ms while the view exists and is
 * running, shifts the content by 2 px on each axis and reposts itself. stop clears the running
 * flag and removes the pending post. The task holds the view only through a weak reference, and
 * touches are not consumed, so the list moves only by this loop.
 */
package com.module.shop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

/**
 * 自动滚动
 */

public class AutoPollRecyclerView extends RecyclerView {

    /**
     * Delay between ticks in milliseconds; 16 ms gives about 60 steps a second, so at 2 px per
     * step the list moves roughly 120 px per second.
     */
    private static final long TIME_AUTO_POLL = 16;
    private AutoPollTask autoPollTask;
    private boolean running; //正在轮询
    private boolean canRun;  //可以运行

    public AutoPollRecyclerView(Context context) {
        this(context, null);
    }

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoPollRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        autoPollTask = new AutoPollTask(this);
    }

    public void start() {
        // Stopping first removes any pending post, so calling start twice does not leave two loops
        // each stepping the list.
        if (running) stop();
        canRun = true;
        running = true;
        postDelayed(autoPollTask, TIME_AUTO_POLL);
    }

    public void stop() {
        running = false;
        removeCallbacks(autoPollTask);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false skips RecyclerView's own drag and fling handling, so the user cannot
        // scroll this list by hand.
        return false;
    }

    static class AutoPollTask implements Runnable {

        private final WeakReference<AutoPollRecyclerView> mReference;

        public AutoPollTask(AutoPollRecyclerView reference) {
            this.mReference = new WeakReference<>(reference);
        }

        @Override
        public void run() {
            Log.e("-----------", "跑起来了！！！");
            AutoPollRecyclerView recyclerView = mReference.get();
            // Both flags are checked on every tick, so a post that runs after running becomes
            // false does nothing and the loop ends.
            if (recyclerView != null && recyclerView.running && recyclerView.canRun) {
                //越过边界后从头开始
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // getLayoutManager must return a LinearLayoutManager here, or the cast above
                // throws.
                int position = layoutManager.findLastVisibleItemPosition();
                if (position == Integer.MAX_VALUE - 1) { //判定等于 Integer.MAX_VALUE - 1 而不是 Integer.MAX_VALUE
                    position = 0; //从头开始滑动
                    recyclerView.scrollToPosition(position); //立即回到第一个子条目
                }
                recyclerView.scrollBy(2, 2);
                recyclerView.postDelayed(recyclerView.autoPollTask, TIME_AUTO_POLL);
            }
        }
    }
}
