/*
 * Adds a pull-to-refresh header above the content of a ScrollView. After inflation the header is
 * inserted as the first child of the single wrapper child, and its root height is measured once on
 * the first layout pass. While the view is at the top, each finger move resizes the header by the
 * drag divided by OFFSET_RADIO. On release the header either starts a refresh, notifying
 * IXScrollViewListener, or is animated back through the Scroller, with computeScroll applying each
 * frame. stopRefresh ends a refresh and collapses the header, and onInterceptTouchEvent claims
 * mostly vertical drags so child views do not keep them.
 */
package com.bratatro.wukong.ui.main.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Scroller;

import cn.evrevex.core.utils.DisplayUtils;

import com.bratatro.wukong.R;

public class XScrollView extends ScrollView {

    private static final int PULL_LOAD_MORE_DELTA = 50;
    private ScrollViewListener scrollViewListener = null;

    /**
     * Finger movement is divided by this before it is added to the header height, so a 90px drag
     * grows the header by 50px.
     */
    private static final float OFFSET_RADIO = 1.8f;

    /**
     * Identifies what the running Scroller animation drives; only the header value is applied in
     * computeScroll.
     */
    private static final int SCROLL_BACK_HEADER = 0;
    private static final int SCROLL_BACK_FOOTER = 1;
    /**
     * Length in milliseconds of the header collapse animation handed to Scroller.startScroll.
     */
    private static final int SCROLL_DURATION = 400;
    private AbsListView.OnScrollListener mScrollListener;
    private XScrollView.IXScrollViewListener mListener;

    private XHeaderView mHeader;
    private LinearLayout header_root;
    /**
     * -1 means no previous point; onTouchEvent seeds it from the first event it sees and ACTION_UP
     * sets it back to -1.
     */
    private float mLastY = -1;
    private int mScrollBack;
    /**
     * Height of header_root captured on the first layout; it is zero until then and serves as both
     * the refresh threshold base and the height kept while refreshing.
     */
    private int mHeaderHeight;
    private Scroller mScroller;
    private boolean mEnablePullRefresh = true;
    /**
     * Set when a release passes the threshold and cleared by stopRefresh; while set,
     * resetHeaderHeight settles the header at mHeaderHeight instead of 0.
     */
    private boolean mPullRefreshing = false;
    private boolean mEnablePullLoad = true;
    private boolean mEnableAutoLoad = false;
    private boolean mPullLoading = false;
    private LinearLayout mContentLayout;

    /**
     * When true, upward drags that are not pull-downs snap the scroll position to 0 or 10 in
     * onTouchEvent.
     */
    private boolean first = true;


    /**
     * When false, downward moves skip the header logic and go straight to ScrollView.
     */
    private boolean canPullDown;


    public void setFirst(boolean first) {
        this.first = first;
    }

    public void setCanPullDown(boolean canPullDown) {
        this.canPullDown = canPullDown;
    }

    public XScrollView(Context context) {
        super(context);
        initWithContext(context);
    }

    public XScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWithContext(context);
    }

    public XScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWithContext(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.setOverScrollMode(2);

        // The first child must be a ViewGroup whose child at index 1, after the header is
        // inserted, is a LinearLayout; other layouts fail with a ClassCastException.
        ViewGroup wrapper = (ViewGroup) getChildAt(0);
        this.mScroller = new Scroller(this.getContext(), new DecelerateInterpolator());
        this.mHeader = new XHeaderView(this.getContext());
        this.header_root = (LinearLayout) mHeader.findViewById(R.id.header_root);
        // Inserting at index 0 puts the header above the content, which is why the content is read
        // from index 1 next.
        wrapper.addView(this.mHeader, 0);
        mContentLayout = (LinearLayout) wrapper.getChildAt(1);
        ViewTreeObserver observer = this.mHeader.getViewTreeObserver();
        if (observer != null) {
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                public void onGlobalLayout() {
                    // The listener removes itself after this first callback so the height is
                    // captured only once.
                    mHeaderHeight = XScrollView.this.header_root.getHeight();
                    ViewTreeObserver obs = XScrollView.this.getViewTreeObserver();
                    if (obs != null) {
                        // The older removal method is the only one available before Jelly Bean;
                        // the newer name exists from that level on.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            obs.removeGlobalOnLayoutListener(this);
                        } else {
                            obs.removeOnGlobalLayoutListener(this);
                        }
                    }

                }
            });
        }

    }

    public void setPullRefreshEnable(boolean enable) {
        this.mEnablePullRefresh = enable;
        // INVISIBLE keeps header_root's layout size, unlike GONE, so the measured height stays
        // meaningful.
        this.header_root.setVisibility(enable ? VISIBLE : INVISIBLE);
    }

    public void stopRefresh() {
        // Does nothing unless a refresh is running; once the flag is cleared, resetHeaderHeight
        // animates the header to 0.
        if (this.mPullRefreshing) {
            this.mPullRefreshing = false;
            this.resetHeaderHeight();
        }
    }

    public void setIXScrollViewListener(XScrollView.IXScrollViewListener l) {
        this.mListener = l;
    }

    private void initWithContext(Context context) {

    }

    private void updateHeaderHeight(float delta) {
        // A negative delta shrinks the header; the posted fullScroll keeps the view pinned to the
        // top while the header changes size.
        this.mHeader.setVisibleHeight((int) delta + this.mHeader.getVisibleHeight());
        if (this.mEnablePullRefresh) {
            if (!this.mPullRefreshing) {
                ;
            }
        }

        this.post(new Runnable() {
            @Override
            public void run() {
                fullScroll(FOCUS_UP);
            }
        });
    }

    private void resetHeaderHeight() {
        int height = this.mHeader.getVisibleHeight();
        if (height != 0) {
            // Example with mHeaderHeight 80: not refreshing at height 120 animates 120 to 0;
            // refreshing at 150 animates to 80; refreshing at 60 leaves it alone; height 0 never
            // animates.
            if (!this.mPullRefreshing || height > this.mHeaderHeight) {
                int finalHeight = 0;
                if (this.mPullRefreshing && height > this.mHeaderHeight) {
                    finalHeight = this.mHeaderHeight;
                }

                this.mScrollBack = SCROLL_BACK_HEADER;
                // The Scroller's y value is used as the header height, not a scroll offset;
                // computeScroll copies getCurrY into the header.
                this.mScroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
                this.invalidate();
            }
        }
    }

    public boolean onTouchEvent(MotionEvent ev) {
        // Covers a gesture whose first event here is not ACTION_DOWN, for example after a child's
        // drag is intercepted.
        if (this.mLastY == -1) {
            this.mLastY = ev.getRawY();
            mLastX = ev.getRawX();
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:

                mLastY = ev.getRawY();
                mLastX = ev.getRawX();

                Log.e("lastX", mLastX + "/" + mLastY);
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive deltaY means the finger moved down since the last recorded event.
                final float deltaY = ev.getRawY() - this.mLastY;

                final float deltaX = ev.getRawX() - this.mLastX;
                final float beforeX = this.mLastX;

                // On this path mLastY is not updated, so the next delta is measured from the older
                // point.
                if (!canPullDown && deltaY > 0) {
                    return super.onTouchEvent(ev);
                }
                if (first) {
                    // Example: deltaY -25 pins the scroll at 10 and consumes the event; deltaY -5
                    // snaps it to 0 and continues.
                    if (deltaY < -20F) {
                        if (!canPullDown) {
                            scrollTo(0, 10);
                            return true;

                        }
                    } else if (deltaY > -20F && deltaY < 0) {
                        if (!canPullDown) {
                            scrollTo(0, 0);
                        }
                    }
                }
                // Recorded before the header update so the next move is measured from this event.
                this.mLastY = ev.getRawY();
                if (this.isTop()) {
                    // Grows the header only for downward drags, but lets upward drags shrink a
                    // header that is already open; a 36px pull adds 20px.
                    if (this.mHeader.getVisibleHeight() > 0 || deltaY > 0.0F) {
                        this.updateHeaderHeight(deltaY / OFFSET_RADIO);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Cleared so the next gesture seeds a fresh starting point.
                this.mLastY = -1.0F;
                this.resetHeaderOrBottom();
                break;
            default:
                break;
        }
        // Every path reaching here still hands the event to ScrollView, so normal scrolling and
        // flinging continue alongside header changes.
        return super.onTouchEvent(ev);
    }

    float mLastX;
    /**
     * Gesture start point in view coordinates, recorded by onInterceptTouchEvent.
     */
    int downX, downY;

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:

                // A zero coordinate is treated as unset and replaced by the current point.
                if (0 == downX) {
                    downX = (int) ev.getX();
                }

                if (0 == downY) {
                    downY = (int) ev.getY();
                }

                // Intercept mostly-vertical drags beyond a small threshold
                if (Math.abs(ev.getX() - downX) < Math.abs(ev.getY() - downY)) {
                    // Example: dx 4 and dy 12 intercepts; dx 15 and dy 12 leaves the event to the
                    // child.
                    if (Math.abs(ev.getY() - downY) > 10) {
                        return true;
                    }
                }

        }
        return super.onInterceptTouchEvent(ev);
    }

    private void resetHeaderOrBottom() {
        if (this.isTop()) {
            // Example: with mHeaderHeight 80 and 30dp equal to 60px, the header must exceed 140px;
            // the flag is set first so the following reset settles at mHeaderHeight.
            if (this.mEnablePullRefresh && this.mHeader.getVisibleHeight() > this.mHeaderHeight + DisplayUtils.dp2px(getContext(), 30.0F)) {
                this.mPullRefreshing = true;
                this.refresh();
            }

            // Runs whether or not a refresh started, either collapsing the header or trimming it
            // back to mHeaderHeight.
            this.resetHeaderHeight();

        }
    }

    private boolean isTop() {
        // Counts as top when the view is scrolled to 0, the header is pulled past its measured
        // height, or the content is pushed down.
        return this.getScrollY() <= 0 || this.mHeader.getVisibleHeight() > this.mHeaderHeight
                || mContentLayout.getTop() > 0;
    }

    public void computeScroll() {
        // computeScrollOffset stays true until the animation ends, and postInvalidate schedules
        // the next frame, so the loop runs to completion.
        if (this.mScroller.computeScrollOffset()) {
            if (this.mScrollBack == XScrollView.SCROLL_BACK_HEADER) {
                this.mHeader.setVisibleHeight(this.mScroller.getCurrY());
            }
            this.postInvalidate();
        }
        super.computeScroll();
    }

    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Forwards each scroll change to the optional listener after ScrollView has handled it.
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
        }

    }

    private void refresh() {
        // Notifies only when pull refresh is enabled and a listener has been set.
        if (this.mEnablePullRefresh && this.mListener != null) {
            this.mListener.onRefresh();
        }

    }

    /**
     * onRefresh runs once per release past the threshold; the header stays open until stopRefresh
     * is called.
     */
    public interface IXScrollViewListener {
        void onRefresh();
    }

    /**
     * Receives the new and old scroll positions on each scroll change.
     */
    public interface ScrollViewListener {

        void onScrollChanged(XScrollView scrollView, int x, int y, int oldx, int oldy);

    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }
}
