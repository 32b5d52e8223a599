/*
 * Draws a stepped bar chart: one translucent bar per x title (seven by default) with the titles
 * under the bars, and the y labels up the left column. It adds vertical guide lines at each bar
 * edge and a gradient wavy line that climbs from the first bar top toward the top right.
 * Everything is laid out on an 8 by 8 grid of cells built from the size cached in onSizeChanged;
 * column 0 holds the y labels and the bars start in column 1. setCount sets how many waves of the
 * line are drawn and setTitles replaces the x titles; both trigger a redraw.
 */
package com.bratatro.wukong.ui.usercenter.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.bratatro.wukong.R;

import java.util.ArrayList;
import java.util.List;

public class VipView extends View {
    private int width,height;
    /**
     * Gradient stops, read from color resources in the constructor.
     */
    private final int[] SECTION_COLORS = new int[3];
    private List<String> yTitles = new ArrayList<>(7);
    private List<String> xTitles = new ArrayList<>(7);
    private Paint xPaint,yPaint,lintPaint,rectPaint,baierPaint;
    private int xTextSize = 36;
    private int yTextSize = 34;
    /**
     * Number of full waves drawn by drawBesier; 0 draws none.
     */
    private int count;
    private float cellHeight = 0f;
    private float cellWidth = 0f;
    private float segmentLength = 0f;

    public VipView(Context context) {
        this(context,null);
    }

    public VipView(Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public VipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        SECTION_COLORS[0] = getResources().getColor(R.color.startColor);
        SECTION_COLORS[1] = getResources().getColor(R.color.centerColor);
        SECTION_COLORS[2] = getResources().getColor(R.color.endColor);
        initData();
        initPaint();
    }
    private void initPaint(){
        xPaint = new Paint();
        xPaint.setAntiAlias(true);
        xPaint.setTextSize(xTextSize);
        xPaint.setColor(Color.WHITE);
        yPaint = new Paint();
        yPaint.setAntiAlias(true);
        yPaint.setTextSize(yTextSize);
        yPaint.setColor(Color.WHITE);
        lintPaint = new Paint();
        lintPaint.setAntiAlias(true);
        lintPaint.setStrokeWidth(1.5f);
        lintPaint.setColor(Color.parseColor("#66ffffff"));
        rectPaint = new Paint();
        rectPaint.setAntiAlias(true);
        rectPaint.setColor(Color.parseColor("#55ffffff"));
        baierPaint = new Paint();
        baierPaint.setAntiAlias(true);
        baierPaint.setStrokeWidth(6);
        baierPaint.setStyle(Paint.Style.STROKE);
        baierPaint.setColor(Color.BLUE);
    }
    private void initData(){
        yTitles.add("500");
        yTitles.add("2000");
        yTitles.add("5000");
        yTitles.add("1万");
        yTitles.add("2万");
        yTitles.add("5万");
        yTitles.add("20万");
        xTitles.add("青铜");
        xTitles.add("白银");
        xTitles.add("黄金");
        xTitles.add("白金");
        xTitles.add("钻石");
        xTitles.add("爵士");
        xTitles.add("皇冠");
    }

    public void setTitles(List<String> titles) {
        xTitles.clear();
        xTitles.addAll(titles);
        postInvalidate();
    }
    /**
     * The mode and size values are read, but the measured size comes wholly from super.onMeasure.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Every drawing helper uses this cached size; until the first size change both values are
        // 0.
        width = getWidth();
        height = getHeight();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        cellHeight = (float) height / 8;
        cellWidth = (float) width / 8;
        // Draw the bars
        drawRectangle(canvas);

        for (int i = 0; i < xTitles.size(); i ++){
            // x = bar left + one third of a cell - half the text width. Each bar is two thirds of
            // a cell wide, so this centers the title under its bar.
            canvas.drawText(xTitles.get(i),((i + 1) * width / 8) + (width / 8 * 0.33333334f - getTextWidth(xPaint,xTitles.get(i)) / 2),
                    height - height / 16 + getTextHeight(yPaint,xTitles.get(i)) + 2,xPaint);
        }
        for (int i = 0; i < yTitles.size(); i ++){
            // Label i sits at height - (i + 1.5) cells, which is the top of bar i, shifted by half
            // its text height. With height 800, label 0 is centered on y 650.
            float TextY = height - ((i + 1.5f) * (float) height / 8 - getTextHeight(yPaint,yTitles.get(i)) / 2);
            canvas.drawText(yTitles.get(i),width / 8 / 2 - getTextWidth(yPaint,yTitles.get(i)) / 2,TextY,yPaint);
        }
        // Gradient runs from the top middle of the first bar to near the top right.
        int gradientStartX = (int) (width / 8f + width * 0.33333334f / 8f);
        // The start is the middle of the first bar's top. The end is near the top right corner,
        // h/16 down and a third of a cell in from the right.
        int gradientStartY = (int) (height - (height / 8f + height / 16));
        int gradientEndX = (int) (width - width / 8f * 2f / 3f);
        int gradientEndY = (int) (height / 16f);
        // CLAMP holds the start color before 0.1 and the end color after 0.5, so the later part of
        // the line is the end color.
        float positions[] = {0.1f, 0.3f, 0.5f};
        LinearGradient linearGradient = new LinearGradient(gradientStartX, gradientStartY, gradientEndX, gradientEndY,SECTION_COLORS,positions, Shader.TileMode.CLAMP);

        baierPaint.setShader(linearGradient);
        //角度
        double angle = Math.toDegrees(Math.atan(1.0f * (gradientEndY - gradientStartY) / (gradientEndX - gradientStartX)));
        float length = (float) Math.sqrt((Math.abs(gradientStartY - gradientEndY) * Math.abs(gradientStartY - gradientEndY) + Math.abs(gradientStartX - gradientEndX) * Math.abs(gradientStartX - gradientEndX)));
        // The line length is split into six segments: in that example about 848 / 6 ≈ 141. A count
        // of 6 therefore reaches the end point.
        segmentLength = length / 6f;
        drawLine(canvas);
        drawBesier(canvas,angle);
    }
    private void drawBesier(Canvas canvas,double angle){
        int startX = (int) (width / 8 + width * 0.33333334f / 8f);
        int startY = height - (height / 8 + height / 16);
        canvas.save();
        canvas.rotate((float) angle,startX,startY);
        Path path = new Path();
        path.moveTo(startX,startY);
        // Each pass adds two half-segment quadratic curves that bulge 25px to opposite sides of
        // the rotated axis, so one pass advances segmentLength along the line.
        for (int i = 0; i < count; i ++){
            path.rQuadTo(segmentLength / 4,  25, (segmentLength / 2f), 0);
            path.rQuadTo(segmentLength / 4, -25, segmentLength / 2f, 0);
        }
        canvas.drawPath(path,baierPaint);
        canvas.restore();
    }
    public void setCount(int count){
        this.count = count;
        postInvalidate();
    }
    private void drawRectangle(Canvas canvas){
        for (int i = 0; i < xTitles.size(); i ++){
            // Bar i occupies column i + 1 and is two thirds of a cell wide. Its top rises one cell
            // per step from a base h/16 above the bottom.
            float startX = width * (i + 1f) / 8;
            float startY = (height - (height * (i + 1f) / 8 + height / 16f));
            float endX = (int) (startX + width * 0.6666667f / 8);
            float endY = height - height / 16f;
            canvas.drawRect(startX,startY,endX,endY,rectPaint);
        }
    }
    /**
     * The guides span the height minus half a cell at each end, one at the left and one at the
     * right edge of every bar.
     */
    private void drawLine(Canvas canvas){
        float startY = height - (float) height / 8 / 2;
        float endY = (float) height / 8 / 2;
        for (int i = 0; i < xTitles.size(); i ++){
            float startX = width * (i + 1) / 8;
            canvas.drawLine(startX,startY,startX,endY,lintPaint);
            float startX2 = (int) (startX + width * 0.6666667f / 8);
            canvas.drawLine(startX2,startY,startX2,endY,lintPaint);
        }
    }
    private float getTextWidth(Paint paint, String str) {
        return paint.measureText(str);
    }
    private float getTextHeight(Paint paint, String str) {
        Rect rect = new Rect();
        paint.getTextBounds(str, 0, str.length(), rect);
        return rect.height();
    }
}
