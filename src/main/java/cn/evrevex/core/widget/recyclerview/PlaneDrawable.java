/*
 * Draws a pull-to-refresh animation from 31 bitmap frames, scaled into a rectangle that sits just
 * above y = 0 and grows with the pull percentage. setPercent sizes that rectangle, and
 * offsetTopAndBottom accumulates a vertical shift that draw applies through a canvas translation.
 * While dragging, playWithDistance chooses the frame from the drag distance. After start, a
 * Handler loop invalidates every 40 ms, and each draw call advances one frame until stop.
 */
package cn.evrevex.core.widget.recyclerview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;

import cn.evrevex.core.R;

import java.util.ArrayList;
import java.util.List;

public class PlaneDrawable extends RefreshDrawable implements Runnable {
    /**
     * Created without a Looper argument, so it posts to the Looper of the thread that constructs
     * this drawable.
     */
    private Handler mHandler=new Handler();
    private boolean isRunning;

    /**
     * Running total of every offsetTopAndBottom delta, applied as the translation in draw.
     */
    protected int mOffset;

    protected float mPercent;//The current percentage of pull down

    /**
     * Taken from the first frame's minimum size and used for all frames, which assumes every frame
     * has the same size.
     */
    protected int drawableMinddleWidth;/*Half width*/
    private int drawableMinddleHeight;/*Half height*/
    /**
     * Holds 31 frames (gif1–gif8, then gif13–gif35), so valid indexes are 0..30, matching the
     * modulo 31 used for num.
     */
    protected List<Bitmap> bitmaps=new ArrayList<Bitmap>();

    public PlaneDrawable(Context mContext,PullRefreshLayout refreshLayout) {
        super(mContext,refreshLayout);
        getBitmaps(mContext);
    }

    private void getBitmaps(Context mContext) {
        BitmapDrawable drawable1=(BitmapDrawable)mContext.getResources().getDrawable(R.drawable.gif1);
        drawableMinddleWidth=drawable1.getMinimumWidth()/2;
        drawableMinddleHeight=drawable1.getMinimumHeight()/2;

        bitmaps.add(drawable1.getBitmap());
        bitmaps.add(((BitmapDrawable)mContext.getResources().getDrawable(R.drawable.gif2)).getBitmap());
        bitmaps.add(((BitmapDrawable)mContext.getResources().getDrawable(R.drawable.gif3)).getBitmap());
        bitmaps.add(((BitmapDrawable)mContext.getResources().getDrawable(R.drawable.gif4)).getBitmap());
        bitmaps.add(((BitmapDrawable)mContext.getResources().getDrawable(R.drawable.gif5)).getBitmap());
        bitmaps.add(((BitmapDrawable)mContext.getResources().getDrawable(R.drawable.gif6)).getBitmap());
        bitmaps.add(((BitmapDrawable)mContext.getResources().getDrawable(R.drawable.gif7)).getBitmap());
        bitmaps.add(((BitmapDrawable)mContext.getResources().getDrawable(R.drawable.gif8)).getBitmap());
        bitmaps.add(((BitmapDrawable)mContext.getResources().getDrawable(R.drawable.gif13)).getBitmap());
        bitmaps.add(((BitmapDrawable)mContext.getResources().getDrawable(R.drawable.gif14)).getBitmap());
        bitmaps.add(((BitmapDrawable)mContext.getResources().getDrawable(R.drawable.gif15)).getBitmap());
        bitmaps.add(((BitmapDrawable)mContext.getResources().getDrawable(R.drawable.gif16)).getBitmap());
        bitmaps.add(((BitmapDrawable)mContext.getResources().getDrawable(R.drawable.gif17)).getBitmap());
        bitmaps.add(((BitmapDrawable)mContext.getResources().getDrawable(R.drawable.gif18)).getBitmap());
        bitmaps.add(((BitmapDrawable)mContext.getResources().getDrawable(R.drawable.gif19)).getBitmap());
        bitmaps.add(((BitmapDrawable)mContext.getResources().getDrawable(R.drawable.gif20)).getBitmap());
        bitmaps.add(((BitmapDrawable)mContext.getResources().getDrawable(R.drawable.gif21)).getBitmap());
        bitmaps.add(((BitmapDrawable)mContext.getResources().getDrawable(R.drawable.gif22)).getBitmap());
        bitmaps.add(((BitmapDrawable)mContext.getResources().getDrawable(R.drawable.gif23)).getBitmap());
        bitmaps.add(((BitmapDrawable)mContext.getResources().getDrawable(R.drawable.gif24)).getBitmap());
        bitmaps.add(((BitmapDrawable)mContext.getResources().getDrawable(R.drawable.gif25)).getBitmap());
        bitmaps.add(((BitmapDrawable)mContext.getResources().getDrawable(R.drawable.gif26)).getBitmap());
        bitmaps.add(((BitmapDrawable)mContext.getResources().getDrawable(R.drawable.gif27)).getBitmap());
        bitmaps.add(((BitmapDrawable)mContext.getResources().getDrawable(R.drawable.gif28)).getBitmap());
        bitmaps.add(((BitmapDrawable)mContext.getResources().getDrawable(R.drawable.gif29)).getBitmap());
        bitmaps.add(((BitmapDrawable)mContext.getResources().getDrawable(R.drawable.gif30)).getBitmap());
        bitmaps.add(((BitmapDrawable)mContext.getResources().getDrawable(R.drawable.gif31)).getBitmap());
        bitmaps.add(((BitmapDrawable)mContext.getResources().getDrawable(R.drawable.gif32)).getBitmap());
        bitmaps.add(((BitmapDrawable)mContext.getResources().getDrawable(R.drawable.gif33)).getBitmap());
        bitmaps.add(((BitmapDrawable)mContext.getResources().getDrawable(R.drawable.gif34)).getBitmap());
        bitmaps.add(((BitmapDrawable)mContext.getResources().getDrawable(R.drawable.gif35)).getBitmap());
    }
    /**
     * Destination rectangle rebuilt by setPercent; drawBitmap stretches the whole frame into it.
     */
    protected RectF rectF=new RectF();
    @Override
    public void setPercent(float percent) {
        mPercent=percent;
        int centerX=getBounds().centerX();
        rectF.left=centerX-drawableMinddleWidth*mPercent;
        rectF.right=centerX+drawableMinddleWidth*mPercent;
        rectF.top=-2*drawableMinddleHeight*mPercent;
        rectF.bottom=0;
    }

    @Override
    public void setColorSchemeColors(int[] colors) {

    }

    @Override
    public void offsetTopAndBottom(int offset) {
        // Deltas add up rather than replace, so the drawn position follows the sum of all calls.
        mOffset+=offset;
        invalidateSelf();
    }

    @Override
    public void start() {
        isRunning=true;
        // The first tick comes 40 ms after start; run then keeps rescheduling itself.
        mHandler.postDelayed(this,40);
    }

    @Override
    public void run() {
        // Reposting only while the flag is set ends the loop once stop clears it, even if a tick
        // is already executing.
        if(isRunning) {
            mHandler.postDelayed(this, 40);
            invalidateSelf();
        }
    }

    @Override
    public void stop() {
        isRunning=false;
        mHandler.removeCallbacks(this);
    }

    @Override
    public boolean isRunning() {
        return isRunning;
    }
    int num;
    @Override
    public void playWithDistance(int dragDistance) {
        // Under 18 px the first frame is chosen and no redraw is requested.
        if(dragDistance<18) {
            num=0;
            return;
        }
        // Advances one frame per 5 px of drag, wrapping at 31; for example, 200 px gives 40 % 31 =
        // 9.
        num=(dragDistance/5)%31;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        // Save and restore keep the translation from leaking into whatever the canvas draws next.
        int saveCount=canvas.save();
        canvas.translate(0,mOffset);
        canvas.drawBitmap(bitmaps.get(num),null,rectF,null);
        canvas.restoreToCount(saveCount);
        // The index moves only after drawing and only while running, so the animation speed
        // follows the 40 ms invalidation rate.
        if(isRunning)
        num=(++num)%31;
    }
}
