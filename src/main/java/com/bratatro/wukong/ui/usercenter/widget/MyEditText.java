/*
 * A multi-line EditText that scrolls its own text inside a scrolling parent: while its lines
 * overflow, it keeps the parent from intercepting touches, and once its scroll reaches the top or
 * bottom it hands the gesture back. onMeasure caches the sizes, onTouchEvent and onScrollChanged
 * switch the parent's interception, and mBottomFlag carries the boundary state into
 * dispatchTouchEvent, which cancels the rest of the gesture until the next ACTION_DOWN.
 */
package com.bratatro.wukong.ui.usercenter.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * <p>Description :</p>
 * 当需要多行和滚动同时存在时
 * <p>
 */
public class MyEditText extends AppCompatEditText {
    private int editTextHeight;         //到edittext的高度减去上下padding值
    /**
     * Maximum vertical scroll, the layout height minus the visible text area; for example, 400 px
     * of text in a 300 px area gives 100.
     */
    private int mOffsetHeight;
    private boolean mBottomFlag = false;   //设置已经到滚动底部的标志
    private int lineHeight;             //到行高度

    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        editTextHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        Layout layout = getLayout();
        mOffsetHeight = layout.getHeight() - (getMeasuredHeight() - getExtendedPaddingTop() - getExtendedPaddingBottom());
        lineHeight = getLineHeight();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mBottomFlag = false;
        }
        if (mBottomFlag) {
            //设置时间类型为取消状态
            event.setAction(MotionEvent.ACTION_CANCEL);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = super.onTouchEvent(event);
        // The local named lineHeight holds the line count and the field holds the pixel height per
        // line; 10 lines of 40 px give 400, which is above a 300 px editTextHeight, so the parent
        // is told not to intercept.
        int lineHeight = this.getLineCount();
        //edittext中总行高度是否大于edittext的可视高度
        if (!mBottomFlag && lineHeight * this.lineHeight > editTextHeight) {
            //设置父视图不拦截点击事件
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return result;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        //是否已经达到了底部
        if (t == mOffsetHeight || t == 0) {
            //上下滚动都不用可以父容器拦截事件
            getParent().requestDisallowInterceptTouchEvent(false);
            mBottomFlag = true;
        }
    }
}
