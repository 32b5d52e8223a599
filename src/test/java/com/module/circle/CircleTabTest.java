package com.module.circle;

import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The Circle tab shows the topics strip and the essays of the first page. */
public class CircleTabTest extends CircleTestBase {

    @Test
    public void tabShowsTopicsAndEssays() {
        signIn();
        AppCompatActivity host = circleTab();
        waitFor(() -> shown(host).contains("夏日控油") && shown(host).contains("坚持洁面一个月，闭口少了很多"));
        assertTrue(shown(host).contains("随笔"));
    }

    /** A finger dragging up at the end of 随笔, 问答 and 案例 loads more; nothing throws, the list keeps its rows and its footer says there is no more. */
    @Test
    public void listsEndWithNoMoreData() {
        // what would stop the app: an error the main looper could not deliver (caught on this thread only)
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            signIn();
            AppCompatActivity host = circleTab();
            View decor = host.getWindow().getDecorView();
            String[] firstRows = {"坚持洁面一个月，闭口少了很多", "敏感肌可以刷酸吗？", "三个月告别痘痘"};
            ViewPager pager = host.findViewById(R.id.mViewPager);
            for (int page = 0; page < firstRows.length; page++) {
                String firstRow = firstRows[page];
                pager.setCurrentItem(page, false); // the page as it is once slid in (the host draws no frames to slide it)
                see(host, firstRow);
                View v = rowOf(decor, firstRow);
                while (!(v instanceof SmartRefreshLayout)) v = (View) v.getParent();
                View refresh = v;
                Rect r = new Rect();
                refresh.getGlobalVisibleRect(r);
                long down = SystemClock.uptimeMillis();
                decor.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, r.centerX(), r.bottom - 20, 0));
                for (int step = 1; step <= 10; step++) {
                    decor.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 16, MotionEvent.ACTION_MOVE, r.centerX(), r.bottom - 20 - step * 60, 0));
                }
                decor.dispatchTouchEvent(MotionEvent.obtain(down, down + 176, MotionEvent.ACTION_UP, r.centerX(), r.bottom - 620, 0));
                waitFor(() -> !crashes.isEmpty() || texts(refresh).contains("没有更多数据了"));
                assertTrue(firstRow + ": " + crashes, crashes.isEmpty());
                assertTrue(texts(refresh).toString(), texts(refresh).contains(firstRow));
            }
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(before);
        }
    }
}
