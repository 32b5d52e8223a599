/*
 * Shows a horizontal coupon-tag strip with nested scrolling off, backed by a BaseQuickAdapter that
 * starts with two fixed string items. A GestureDetector fed from a touch listener turns a single
 * tap anywhere on the strip into a call to the registered ViewClickListener, while drag events
 * still reach the RecyclerView for scrolling. The listener field is read at tap time, so it can be
 * set any time after construction.
 */
package com.module.shop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.shop.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券展示
 */

public class CouponsContainer extends RecyclerView {

    private CouponsTagAdapter mCouponsTagAdapter;
    private ViewClickListener mViewClickListener = null;

    public CouponsContainer(Context context) {
        this(context, null);
    }

    public CouponsContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CouponsContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs in the constructor, so the strip has its layout manager, adapter and tap handling
        // before it is attached or measured.
        initRecyclerView();
    }

    private void initRecyclerView() {
        setCouponClickListener();
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        setNestedScrollingEnabled(false);
        // Declares that adapter content changes do not change the strip's own size, letting
        // RecyclerView skip re-measuring itself on updates.
        setHasFixedSize(true);
        List<String> list = new ArrayList<>();
        list.add("2");
        list.add("2");
        mCouponsTagAdapter = new CouponsTagAdapter(list);
        setAdapter(mCouponsTagAdapter);
    }

    /**
     * 优惠券 点击事件设置
     */
    private void setCouponClickListener() {
        GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning false for the down event makes the touch listener return false, so the
                // event falls through to RecyclerView's own onTouchEvent and dragging still works;
                // the detector keeps seeing later events because the listener runs for each one.
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A tap with no listener set is still reported as handled but does nothing.
                if(mViewClickListener != null)
                    mViewClickListener.click();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }
        });
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });
    }

    /**
     * 优惠券点击事件
     * @param viewClickListener 领取优惠券
     */
    public void setCouponClickListener(ViewClickListener viewClickListener){
        // Overloads the private no-argument method of the same name; this one only stores the
        // callback that the gesture handler reads on each tap.
        this.mViewClickListener = viewClickListener;
    }

    /**
     * 设置优惠券数据
     */
    public void setCouponsData(){

    }

    private static final class CouponsTagAdapter extends BaseQuickAdapter<String, BaseViewHolder>{

        public CouponsTagAdapter(List<String> list) {
            super(R.layout.item_coupons_tag,list);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {

        }
    }

    public interface ViewClickListener{
        void click();
    }
}
