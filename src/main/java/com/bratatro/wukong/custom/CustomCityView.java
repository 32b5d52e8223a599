/*
 * Draws a grouped city index on a canvas and reports taps on city names. init takes the groups
 * from Data.getData(), and onMeasure counts their rows to size the view. onDraw lays out each
 * group's letter and city names in a grid of cityCount columns and stores every name's cell Rect
 * back into its CityNameClass. onTouchEvent hit-tests those stored rects, so taps resolve only
 * after a draw, and onMeasure and onDraw must keep the same row-breaking rule.
 */
package com.bratatro.wukong.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.evrevex.core.utils.DisplayUtils;

import com.bratatro.wukong.R;

import java.util.List;

public class CustomCityView extends View {

    Paint mCharacterPaint;
    Paint mTextPaint;
    private int width;
    /**
     * Columns per row. Each cell is width/cityCount pixels wide, using integer division.
     */
    private int cityCount = 6;
    List<CityBean> list;
    /**
     * Height of one grid row: 35dp converted to pixels.
     */
    int lineHeight = DisplayUtils.dp2px(getContext(),35);
    /**
     * The touch-down point is kept so onTouchEvent can require the press and the release to land
     * in the same cell.
     */
    int downX =0,downY = 0;

    public CustomCityView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    public CustomCityView(Context context) {
        this(context, null);
    }

    public CustomCityView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        mCharacterPaint = new Paint();
        mCharacterPaint.setAntiAlias(true);
        mCharacterPaint.setTextAlign(Paint.Align.CENTER);
        mCharacterPaint.setColor(getResources().getColor(R.color.main_color));
        mCharacterPaint.setTextSize(DisplayUtils.sp2px(getContext(), 16));
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(getResources().getColor(R.color.black));
        mTextPaint.setTextSize(DisplayUtils.sp2px(getContext(), 16));
        list = Data.getData();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        width = getMeasuredWidth();
        int top =0;
        for (int i = 0;i<list.size();i++){
            String c = list.get(i).getCharacter();
            // The letter takes column 0 of the group's first row. The baseline formula centres
            // text vertically: for a rect from 0 to 100 with font metrics top -40 and bottom 10,
            // it gives (100+0-10+40)/2 = 65.
            Rect rect_c = new Rect(0,top,width/cityCount,top+lineHeight);
            Paint.FontMetricsInt fontMetrics_c = mCharacterPaint.getFontMetricsInt();
            int baseline_c = (rect_c.bottom + rect_c.top - fontMetrics_c.bottom - fontMetrics_c.top) / 2;
            canvas.drawText(c,rect_c.centerX(),baseline_c,mCharacterPaint);
            //绘制对应城市
            List<CityBean.CityNameClass> cityNameClassList = list.get(i).getCityNameClassList();
            for(int j = 0;j<cityNameClassList.size();j++){
                int count  = j+1;
                // Cities fill columns 1 to cityCount-1 beside the letter, then wrap to column 0 of
                // the next row. With 6 columns, a group of 10 puts j=0..4 in columns 1..5, and
                // j=5..9 (count 6..10) in columns 0..4 one row lower.
                if(count%cityCount == 0){
                    top += lineHeight;
                }
                int left = (count%cityCount)*(width/cityCount);
                Rect rect_t = new Rect(left,top,left+width/cityCount,top+lineHeight);
                Paint.FontMetricsInt fontMetrics_t = mTextPaint.getFontMetricsInt();
                int baseline_t = (rect_t.bottom + rect_t.top - fontMetrics_t.bottom - fontMetrics_t.top) / 2;
                canvas.drawText(cityNameClassList.get(j).getCityName(),rect_t.centerX(),baseline_t,mTextPaint);

                //在这里把rect放入对应cityNameClass中
                cityNameClassList.get(j).setRect(rect_t);
            }
            // Moves past the group's last row so the next letter starts on a fresh row.
            top+=lineHeight;
        }
    }

    private float getTextWidth(Paint textPaint, String str) {
        return textPaint.measureText(str);
    }

    private float getTextHeight(Paint paint, String str) {
        Rect rect = new Rect();
        paint.getTextBounds(str, 0, str.length(), rect);
        // Returns the height of the glyph bounds of str, not the font's full line height.
        return rect.height();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSpaceSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthSpaceMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpaceSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightSpaceMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = 0;
        switch (heightSpaceMode) {
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                // Counts rows the way onDraw wraps them. count = j+2 reaches a multiple of
                // cityCount exactly when the next city would start a new row, and the last city
                // closes the final row. A 10-city group adds rows at j=4 and j=9, giving 2. A
                // 5-city group gives 1, because both conditions meet at j=4. A group with no
                // cities adds nothing here.
                for(int i = 0;i<list.size();i++){
                    List<CityBean.CityNameClass> cityNameClassList = list.get(i).getCityNameClassList();
                    for(int j = 0;j<cityNameClassList.size();j++){
                        int count  = j+2;
                        if(count%cityCount == 0 || j + 1 == cityNameClassList.size()){
                            height += lineHeight;
                        }
                    }
                }
                break;
            case MeasureSpec.EXACTLY:
                height = heightSpaceSize;
                break;
        }
        // Width always takes the spec size. Height follows the spec only in EXACTLY mode.
        setMeasuredDimension(widthSpaceSize, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                downY = (int) event.getY();
                break;
            case MotionEvent.ACTION_UP:
                int x = (int) event.getX();
                int y = (int) event.getY();
                for(int i =0;i<list.size();i++){
                    List<CityBean.CityNameClass> cityNameClassList = list.get(i).getCityNameClassList();
                    for(int j = 0;j<cityNameClassList.size();j++){
                        Rect rect = cityNameClassList.get(j).getRect();
                        // A click fires only when both the down point and the up point fall inside
                        // the same cell rect. A drag from one name to another reports nothing.
                        if(rect.contains(downX,downY)&&rect.contains(x,y)){
                            if(cityViewOnClickListener != null){
                                cityViewOnClickListener.onClick(cityNameClassList.get(j).getCityName(),cityNameClassList.get(j).getCityId());
                            }
                        }
                    }
                }

                break;
        }
        // Returning true for every event keeps ACTION_UP arriving at this view after ACTION_DOWN.
        return true;
    }

    private CityViewOnClickListener cityViewOnClickListener;

    public void setCityViewOnClickListener(CityViewOnClickListener cityViewOnClickListener) {
        this.cityViewOnClickListener = cityViewOnClickListener;
    }

    public interface CityViewOnClickListener{
        void onClick(String cityName,int id);
    }
}
