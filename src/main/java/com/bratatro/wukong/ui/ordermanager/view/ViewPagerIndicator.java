/*
 * Draws a slider image one tab wide at a horizontal offset that follows a pager's scroll position.
 * init scales the image to the screen width divided by the visible tab count, scroll moves it, and
 * dispatchDraw paints it before any children.
 */
package com.bratatro.wukong.ui.ordermanager.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.bratatro.wukong.R;
import com.bratatro.wukong.utils.ScreenUtils;

public class ViewPagerIndicator extends View {

    private Bitmap target;
    private float mLeft;
    /**
     * Defaults to 7 and must not be zero, since init divides by it.
     */
    private int mTabVisibleCount = 7;
    private int mWidth;
    private Context context;
    private int width;

    public void setTabVisibleCount(int mTabVisibleCount) {
        // init runs again here, so changing the count afterwards resizes the slider.
        this.mTabVisibleCount = mTabVisibleCount;
        init();
        invalidate();
    }

    public ViewPagerIndicator(Context context) {
        this(context,null);
    }

    public ViewPagerIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0 );
    }

    public ViewPagerIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        width = ScreenUtils.getScreenWidth(context);
        // Uses integer division: a 1080 px screen over 7 tabs gives 154 px per tab.
        mWidth = width/mTabVisibleCount;
        Bitmap src = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_order_olduser_selected);
        // Copies the source image scaled to one tab width, keeping its own height.
        target = Bitmap.createBitmap(mWidth, src.getHeight(), src.getConfig());
        Canvas targetCanvas = new Canvas(target);
        Rect rect = new Rect(0,0,target.getWidth(),target.getHeight());
        targetCanvas.drawBitmap(src, null, rect, null);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //测量自定义view的宽高
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getMeasuredHeight();
        // The width is always the full screen width whatever the parent asks for; the height stays
        // as measured.
        setMeasuredDimension(width, height);
    }

    public void scroll(int position, float offset) {
        // Position 2 with offset 0.5 and 154 px tabs puts the slider's left edge at 385 px.
        mLeft = (position+offset)*mWidth;
        invalidate();

    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The slider is drawn before the children, so any child draws on top of it.
        canvas.drawBitmap(target, mLeft, 0, null);
        super.dispatchDraw(canvas);
    }
}
