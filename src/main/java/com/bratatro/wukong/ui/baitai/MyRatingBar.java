/*
 * Draws a row of five star bitmaps and lets the user pick a score from 1 to 5 by touching or
 * dragging across it. The constructor reads the spacing, the two star images and the touch flag
 * from attributes. onMeasure sizes the view from the unselected star, and onDraw paints num
 * selected stars followed by unselected ones. Touch input goes through indexStar, which maps the x
 * position to a star, stores it in num, redraws and notifies the listener. setNum changes the
 * score without notifying.
 */
package com.bratatro.wukong.ui.baitai;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bratatro.wukong.R;

public class MyRatingBar extends View {

    private int num = 0;// 用户选择的分数
    private int numSpacing;//分数间隔
    private Bitmap starBit, selectStarBit;// 未选中的星星, 选中后的星星
    private OnRatingBarChangeListener onRatingBarChangeListener;
    private boolean canTouch = true;

    public MyRatingBar(Context context) {
        this(context, null);
    }

    public MyRatingBar(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public MyRatingBar(Context context, AttributeSet attributeSet, int defstyle) {
        super(context, attributeSet, defstyle);
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.MyRatingBar);
        // When the attribute is absent, getDimension returns the default 10 as raw pixels.
        numSpacing = (int) typedArray.getDimension(R.styleable.MyRatingBar_mrb_spacing, 10);
        int drawableNormal = typedArray.getResourceId(R.styleable.MyRatingBar_mrb_starDrawable, R.mipmap.star_normal);
        int drawableSelect = typedArray.getResourceId(R.styleable.MyRatingBar_mrb_selectDrawable, R.mipmap.star_select);
        canTouch = typedArray.getBoolean(R.styleable.MyRatingBar_mrb_canTouch, true);
        starBit = BitmapFactory.decodeResource(getResources(), drawableNormal);
        selectStarBit = BitmapFactory.decodeResource(getResources(), drawableSelect);
        typedArray.recycle();
        init();
    }

    private void init() {

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // flag 0 measures the width and flag 1 measures the height.
        int width = getSize(widthMeasureSpec, 0);
        int height = getSize(heightMeasureSpec, 1);
        setMeasuredDimension(width, height);
    }

    private int getSize(int size, int flag) {
        int spcefiSize = MeasureSpec.getMode(size);
        int resultSize = 0;
        // With wrap_content (AT_MOST) the size is the natural one: five stars and four gaps wide,
        // one star high. For example, 40 px stars with 10 px spacing give 5*40+4*10 = 240 wide by
        // 40 high.
        if (spcefiSize == MeasureSpec.AT_MOST) {
            if (flag == 0) {
                resultSize = 5 * starBit.getWidth() + numSpacing * 4;
            } else {
                resultSize = starBit.getHeight();
            }
        } else {
            // Otherwise the spec size is used, and a zero size in either direction, width
            // included, falls back to the star height.
            resultSize = MeasureSpec.getSize(size);
            if (resultSize == 0) {
                resultSize = starBit.getHeight();
            }
        }
        return resultSize;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Selected stars are drawn first in slots 0..num-1, then unselected ones fill slots
        // num..4; drawing expects num in 0..5.
        drawStar(canvas, num);
        drawUnstar(canvas);
    }

    private void drawStar(Canvas canvas, int num) {
        for (int i = 0; i < num; i++) {
            // Each slot starts at (width + spacing) * i, and the destination rect spans the full
            // view height, so stars stretch to the measured height. Selected slots use the
            // selected bitmap's width, so they line up with unselected ones only when both images
            // share a width.
            int position = (selectStarBit.getWidth() + numSpacing) * i;
            canvas.drawBitmap(selectStarBit, new Rect(0, 0, selectStarBit.getWidth(), selectStarBit.getHeight()),
                    new Rect(position, 0, position + selectStarBit.getWidth(), getHeight()), null);
        }
    }

    private void drawUnstar(Canvas canvas) {
        for (int i = num; i < 5; i++) {
            int position = (starBit.getWidth() + numSpacing) * i;
            canvas.drawBitmap(starBit, new Rect(0, 0, starBit.getWidth(), starBit.getHeight()),
                    new Rect(position, 0, position + starBit.getWidth(), getHeight()), null);
        }
    }


    public void setCanTouch(boolean canTouch){
        this.canTouch = canTouch;
    }

    /**
     * 处理用户的触摸事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canTouch) {
            // With touch off, the event goes to View's default handling. Otherwise true is
            // returned for every event, so MOVE events keep arriving and a drag keeps updating the
            // score.
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float touchX = event.getX();
                float touchY = event.getY();
                indexStar(touchX, touchY);
                break;
        }

        return true;
    }

    /**
     * 确定用户选择的分数, 触摸点不在星星范围内时不做处理
     */
    private void indexStar(float x, float y) {
        // Bounds are checked against the bitmap size, not the view size, so a touch below one star
        // height is ignored even if the view is taller.
        if ((y > starBit.getHeight()) || (y < 0)) {
            return;
        }

        if ((x > (5 * starBit.getWidth() + 4 * numSpacing) ) || (x < 0)) {
            return;
        }

        int index = 0;
        // Picks the last slot whose left edge lies left of x. With 40 px stars and 10 px spacing,
        // x = 95 passes slots 0 (at 0) and 1 (at 50) but not 2 (at 100), so num = 2. A touch in a
        // gap counts toward the star before it, and x = 0 still gives 1, so touch never yields 0.
        for (int i = 0; i < 5; i++) {
            if (x > (i * (starBit.getWidth() + numSpacing))) {
                index = i;
            }
        }
        num = index + 1;
        postInvalidate();
        if (onRatingBarChangeListener != null) {
            onRatingBarChangeListener.onRatingChanged(this, num);
        }
    }

    public int getNum() {
        return num;
    }

    /**
     * 修改星级的时候, 一般情况下, 此时的整体宽度高度是不会发生变化的, 因此, 不必执行onMeasure()
     */
    public void setNum(int num) {
        // No range check is made here; values outside 0..5 are drawn as given.
        this.num = num;
        postInvalidate();
    }

    public void setOnRatingBarChangeListener(OnRatingBarChangeListener onRatingBarChangeListener) {
        this.onRatingBarChangeListener = onRatingBarChangeListener;
    }

    public interface OnRatingBarChangeListener {
        /**
         * The int score is widened to float when it is passed.
         */
        public void onRatingChanged(MyRatingBar ratingBar, float rating);
    }
}
