/*
 * Touch events flow in two steps. onInterceptTouchEvent records the down position and claims the
 * gesture once the finger moves down past the touch slop while the child sits at its top.
 * onTouchEvent then turns the finger travel into an offset through moveTo, and on release either
 * enters refreshing or springs back. moveTo is the one place that shifts both child and drawable
 * and updates mCurrentOffset, which onLayout reapplies. setRefreshing changes only the visual
 * state; the listener fires from a released drag.
 */
package cn.evrevex.core.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Pull-to-refresh container for one scrolling child: dragging down at the top pulls the child down
 * with the plane indicator above it; released past the trigger distance it refreshes.
 */
public class PullRefreshLayout extends ViewGroup {
    /**
     * The offset is half the finger travel, so the content lags behind the finger.
     */
    private static final float DRAG_RATE = 0.5f;
    private final ImageView mRefreshView;
    private final RefreshDrawable mRefreshDrawable;
    private final int mTouchSlop;
    /**
     * 64 dp in pixels, for example 192 px at density 3. It serves both as the release threshold
     * and as the offset held while refreshing.
     */
    private final int mTotalDragDistance;
    private View mTarget;
    private OnRefreshListener mListener;
    private boolean mRefreshing;
    private boolean mBeingDragged;
    private float mInitialY;
    /**
     * Total offset already applied to the child and the drawable. moveTo works in deltas from it.
     */
    private int mCurrentOffset;

    public interface OnRefreshListener {
        void onRefresh();
    }

    public PullRefreshLayout(Context context) {
        this(context, null);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTotalDragDistance = (int) (64 * getResources().getDisplayMetrics().density);
        mRefreshView = new ImageView(context);
        mRefreshDrawable = new PlaneDrawable(context, this);
        mRefreshView.setImageDrawable(mRefreshDrawable);
        // Added before any content child, so a scrolling child added later draws over the
        // indicator.
        addView(mRefreshView);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    /** Shows or hides the refreshing state; it does not call the listener. */
    public void setRefreshing(boolean refreshing) {
        // Repeated calls with the same value do nothing, so the indicator is not moved or
        // restarted twice.
        if (mRefreshing == refreshing) return;
        mRefreshing = refreshing;
        if (refreshing) {
            moveTo(mTotalDragDistance);
            mRefreshDrawable.start();
        } else {
            mRefreshDrawable.stop();
            moveTo(0);
        }
    }

    private View target() {
        if (mTarget == null) {
            for (int i = 0; i < getChildCount(); i++) {
                // The loop keeps overwriting, so with several content children the last one
                // becomes the target. The result is cached; while there is no content child it
                // stays null and is searched again on the next call.
                if (getChildAt(i) != mRefreshView) mTarget = getChildAt(i);
            }
        }
        return mTarget;
    }

    private void moveTo(int offset) {
        View t = target();
        // offsetTopAndBottom shifts relative to the current position, so only the difference is
        // applied: going from 40 to 100 moves by 60.
        int delta = offset - mCurrentOffset;
        if (t != null) t.offsetTopAndBottom(delta);
        mRefreshDrawable.offsetTopAndBottom(delta);
        mCurrentOffset = offset;
        // With a 192 px trigger distance, offset 96 gives 0.5, and any offset of 192 or more gives
        // 1.
        mRefreshDrawable.setPercent(Math.min(1f, offset / (float) mTotalDragDistance));
        mRefreshDrawable.playWithDistance(offset);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED && target() != null) {
            // Unbounded (a list inside a scrolling parent, e.g. a list header): as high as the list's content.
            target().measure(w, heightMeasureSpec);
            setMeasuredDimension(getMeasuredWidth(), target().getMeasuredHeight() + getPaddingTop() + getPaddingBottom());
        }
        int h = MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        // Every child, the indicator included, gets the same exact size: the content area inside
        // the padding.
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).measure(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft(), top = getPaddingTop();
        int right = r - l - getPaddingRight(), bottom = b - t - getPaddingBottom();
        mRefreshView.layout(left, top, right, bottom);
        View target = target();
        // Reapplies the pull offset, so a layout pass during a drag or refresh keeps the child
        // where moveTo put it.
        if (target != null) target.layout(left, top + mCurrentOffset, right, bottom + mCurrentOffset);
    }

    private boolean canChildScrollUp() {
        View t = target();
        // True while the child can still scroll toward its top; in that case the pull gesture is
        // left to the child.
        return t != null && t.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When the layout is disabled, already refreshing, or the child is not at its top, events
        // pass on to the child untouched.
        if (!isEnabled() || mRefreshing || canChildScrollUp()) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = ev.getY();
                mBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only downward travel past the touch slop counts; upward movement never starts a
                // drag.
                if (ev.getY() - mInitialY > mTouchSlop) mBeingDragged = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mBeingDragged = false;
                break;
        }
        return mBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Reached without an active drag, for example when a touch lands on the layout itself;
        // default handling applies.
        if (!mBeingDragged) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // 200 px of finger travel gives an offset of 100. Moving above the starting point
                // clamps the offset to 0.
                moveTo((int) Math.max(0, (ev.getY() - mInitialY) * DRAG_RATE));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mBeingDragged = false;
                // A release at or past the trigger distance snaps the offset to exactly that
                // distance through setRefreshing, then notifies the listener. A shorter pull
                // springs back to 0.
                if (mCurrentOffset >= mTotalDragDistance) {
                    setRefreshing(true);
                    if (mListener != null) mListener.onRefresh();
                } else {
                    moveTo(0);
                }
                return true;
        }
        return true;
    }
}
