/*
 * Loading-footer version of the plane animation: the frame rectangle hangs below the bounds'
 * bottom edge instead of above y = 0. The frame is chosen from the wall clock, not from num, so it
 * animates whenever something redraws it.
 */
package cn.evrevex.core.widget.recyclerview;

import android.content.Context;
import android.graphics.Canvas;

public class PlaneLoadDrawable extends PlaneDrawable {
    public PlaneLoadDrawable(Context mContext, PullRefreshLayout refreshLayout) {
        super(mContext, refreshLayout);
    }

    @Override
    public void setPercent(float percent) {
        mPercent=percent;
        int centerX=getBounds().centerX();
        int bottom=getBounds().bottom;
        rectF.left=centerX-drawableMinddleWidth*mPercent;
        rectF.right=centerX+drawableMinddleWidth*mPercent;
        // Top stays fixed at the bottom edge, and the height is twice the half width times the
        // percent.
        rectF.bottom= rectF.top=bottom;
        rectF.bottom+=drawableMinddleWidth*2*mPercent;
    }

    @Override
    public void draw(Canvas canvas) {
        long currentTimeMillis=System.currentTimeMillis();
        //Every 50ms change once,repeatedly
        int index= (int) ((currentTimeMillis/50)%11);
        int saveCount=canvas.save();
        canvas.translate(0,mOffset);
        canvas.drawBitmap(bitmaps.get(index),null,rectF,null);
        canvas.restoreToCount(saveCount);
    }
}
