/*
 * Draws a five-axis radar chart: a pentagon outline, five spokes each ending in a pill-shaped
 * label, a translucent filled polygon whose vertex distances come from percentData, and a large
 * score string at the center. onDraw recomputes the center from the current size and then draws in
 * a fixed order: outline, spokes with labels, then the data shape. That order puts the data fill
 * and the score on top. All geometry goes through calculatePoint, which puts axis 0 straight up
 * and steps 72 degrees per axis. showData swaps in new values and a new score and requests a
 * redraw.
 */
package com.module.home.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.module.home.R;

import java.util.ArrayList;
import java.util.List;

public class LeiDaTu extends View {
    Paint mBlackLinePaint;//黑色
    Paint mLinePaint;//灰色线
    Paint mPointPaint;//蓝色点
    Paint mWhitePointPaint;//白色点
    Paint mDataPaint;//数据背景
    Paint mTextPaint;//五项文字
    Paint mBackGroudPaint;//文字背景
    //文字方向
    private static final int horizontal = 0;
    private static final int vertical = 1;

    int text_direction;

    /**
     * Radius of the outline and the distance a 1.0 value reaches, in pixels; read from the
     * line_lenght attribute, with a 100 dp default.
     */
    float mLength;
    PointF centerPoint;
    /**
     * Angle between neighboring axes, 360 / 5.
     */
    float mAngle = 72f;

    private Path mPath;

    /**
     * The four arrays below and percentData are indexed by axis, so entry i of each belongs to the
     * same vertex and label. Each needs five entries because every drawing loop runs i from 0 to
     * 4.
     */
    String[] dataTextKeyStr = {"毛孔", "肤质", "螨虫", "痘印", "黑头"};
    float[] percentData = new float[5];
    String[] dataTextValueStr = {"粗大", "油性", "严重", "一般", "一般"};
    String[] dataKeyColorStr = {"#C8B9FB", "#99D1E5", "#FBC2B9", "#BBE390", "#FAC6D6"};
    String[] dataValueColorStr = {"#F1EEFF", "#DFF5FD", "#FBE7E4", "#EAF4DF", "#FEEDF2"};

    List<PointF> pointFList;
    String  score = "81";
    public LeiDaTu(Context context) {
        this(context, null);
    }

    public LeiDaTu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LeiDaTu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //自定义属性获取，线长度
        TypedArray typeArray = context.obtainStyledAttributes(attrs, R.styleable.LeiDaTu);
        mLength = typeArray.getDimension(R.styleable.LeiDaTu_line_lenght, dip2px(100));
        text_direction = typeArray.getInt(R.styleable.LeiDaTu_text_direction,horizontal);
        typeArray.recycle();
        init();

        pointFList = new ArrayList<>();
        mPath = new Path();

        paddingText =  dip2px(5);
        // Sample values shown until showData supplies real ones; they replace the zero array from
        // the field initializer.
        percentData = new float[] { .5f, .3f, .8f, .4f, .6f };
    }

    private void init() {
        mBlackLinePaint = new Paint();
        mBlackLinePaint.setAntiAlias(true);
        mBlackLinePaint.setStyle(Paint.Style.STROKE);
        mBlackLinePaint.setStrokeWidth(dip2px(1.5f));
        mBlackLinePaint.setColor(Color.parseColor("#0B1A49"));

        mLinePaint = new Paint();
        mLinePaint.setAntiAlias(true);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(dip2px(0.5f));
        mLinePaint.setColor(Color.parseColor("#BEC3C9"));

        mBackGroudPaint = new Paint();
        mBackGroudPaint.setAntiAlias(true);
        mBackGroudPaint.setStyle(Paint.Style.FILL);

        mPointPaint = new Paint();
        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setColor(Color.parseColor("#2D70F8"));

        mWhitePointPaint = new Paint();
        mWhitePointPaint.setAntiAlias(true);
        mWhitePointPaint.setStyle(Paint.Style.FILL);
        mWhitePointPaint.setColor(Color.parseColor("#ffffff"));

        mDataPaint = new Paint();
        mDataPaint.setAntiAlias(true);
        mDataPaint.setStyle(Paint.Style.FILL);
        mDataPaint.setColor(Color.parseColor("#2D70F8"));
        // Alpha 66 of 255, so the outline and spokes show through the data polygon.
        mDataPaint.setAlpha(66);


        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setColor(Color.parseColor("#303132"));
        mTextPaint.setTextSize(dip2px(12));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Recomputed on every draw so the chart follows size changes; integer division drops the
        // half pixel on odd sizes.
        centerPoint = new PointF((getWidth() / 2), (getHeight() / 2));
        drawLeiDaPolygon(canvas);
        drawLeiDaLine(canvas);
        drawLieDaPoint(canvas);
    }

    public void showData(float[] data, String score) {
        // The caller's array itself is stored, so later changes to it appear on the next redraw.
        // Values are not clamped: 1.0 reaches the outline and larger values go past it. A null
        // array, or one that is not exactly five long, is ignored without a redraw.
        if (data != null && data.length == 5) {
            this.percentData = data;
            this.score = score;
            invalidate();
        }
    }

    /**
     * 数据
     *
     * @param canvas
     */
    private void drawLieDaPoint(Canvas canvas) {
        // pointFList is reused across frames, so it is emptied before the five vertices are added.
        pointFList.clear();
        for (int i = 0; i < 5; i++) {
            float angle = 90 + mAngle * i;
            // Example: with mLength 300 px and percentData[2] 0.8, vertex 2 sits 240 px from the
            // center along the 234 degree axis.
            float length = percentData[i] * mLength;
            PointF pointF = calculatePoint(centerPoint, length, angle);
            pointFList.add(pointF);
        }
        //数据绘制
        mPath.reset();
        mPath.moveTo(pointFList.get(0).x, pointFList.get(0).y);
        for (int i = 1; i < 5; i++) {
            mPath.lineTo(pointFList.get(i).x, pointFList.get(i).y);
        }
        // The path is not closed explicitly; FILL style closes each contour when filling.
        canvas.drawPath(mPath, mDataPaint);

        // The score is centered horizontally by its measured width, with its baseline 20 dp below
        // the center.
        mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mTextPaint.setTextSize(dip2px(60));
        float length = mTextPaint.measureText(score);
        canvas.drawText(score,centerPoint.x-length/2,centerPoint.y + dip2px(20),mTextPaint);
    }

    /**
     * Gap in pixels (5 dp) between a label's text and the edge of its pill background.
     */
    int paddingText ;

    /**
     * 黑色多边形
     *
     * @param canvas
     */
    private void drawLeiDaPolygon(Canvas canvas) {
        for (int i = 0; i < 5; i++) {
            // At i = 4 the second angle is 450, the same direction as 90, which closes the
            // pentagon back at vertex 0.
            PointF pointF1 = calculatePoint(centerPoint, mLength, 90 + mAngle * i);
            PointF pointF2 = calculatePoint(centerPoint, mLength, 90 + mAngle * (i + 1));
            canvas.drawLine(pointF1.x, pointF1.y, pointF2.x, pointF2.y, mBlackLinePaint);
        }

    }

    /**
     * 灰色线
     *
     * @param canvas
     */
    private void drawLeiDaLine(Canvas canvas) {
        for (int i = 0; i < 5; i++) {
            float angle = 90 + mAngle * i;
            PointF pointF = calculatePoint(centerPoint, mLength, angle);
            canvas.drawLine(centerPoint.x, centerPoint.y, pointF.x, pointF.y, mLinePaint);
            // These resets are needed because drawLieDaPoint leaves the shared paint bold at 60 dp
            // from the previous frame.
            mTextPaint.setTypeface(Typeface.DEFAULT);
            mTextPaint.setTextSize(dip2px(12));
            // length covers the key, two spaces and the value; keyLength covers the key alone and
            // sizes the colored key segment.
            float length = mTextPaint.measureText(dataTextKeyStr[i]+"  "+dataTextValueStr[i]);
            float keyLength = mTextPaint.measureText(dataTextKeyStr[i]);
            //得到文字实际高度
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            float textHeight = fm.descent - fm.ascent;
            float textX = 0;
            float textY = 0;
            // Vertex 0 is at the top, 1 upper left, 2 lower left, 3 lower right, 4 upper right.
            // Label 0 sits above its vertex; the others are roughly centered vertically on theirs.
            // The left label ends at its vertex, the bottom ones are centered on theirs, and the
            // right one starts at its vertex.
            switch (i) {
                case 0:
                    textX = pointF.x - length / 2;
                    textY = pointF.y - textHeight / 2;
                    break;
                case 1:
                    if(text_direction ==vertical){
                        // Example: the key here has two characters, so the text starts half the
                        // label width plus 5 dp left of the vertex.
                        textX =pointF.x - length/dataTextKeyStr[i].length()-dip2px(5);
                        textY=pointF.y-textHeight/2;
                    }else{
                        textX = pointF.x - length;
                        textY = pointF.y + textHeight / 2;
                    }
                    break;
                case 2:
                case 3:
                    textX = pointF.x - length / 2;
                    textY = pointF.y + textHeight / 2;
                    break;
                case 4:
                    textX = pointF.x;
                    textY = pointF.y + textHeight / 2;
                    break;

                default:
                    textX = pointF.x - length / 2;
                    textY = pointF.y - textHeight / 2 + 1;
                    break;
            }
            // 左   上   右  下
            mBackGroudPaint.setColor(Color.parseColor(dataValueColorStr[i]));
            // Pill height is textHeight + 3 * paddingText and the corner radius is half of that,
            // so both ends are fully round.
            canvas.drawRoundRect(textX - dip2px(2), textY - textHeight - paddingText,
                    textX + length +paddingText ,textY +paddingText*2
                    ,(textHeight+paddingText*3)/2,(textHeight+paddingText*3)/2,mBackGroudPaint);

            mBackGroudPaint.setColor(Color.parseColor(dataKeyColorStr[i]));
            canvas.drawRoundRect(textX - dip2px(2), textY - textHeight - paddingText,
                    textX + keyLength + dip2px(2) ,textY +paddingText*2
                    ,(textHeight+paddingText*3)/2,(textHeight+paddingText*3)/2,mBackGroudPaint);
            canvas.drawRoundRect(textX - dip2px(2), textY - textHeight - paddingText,
                    textX + length +paddingText ,textY +paddingText*2
                    ,(textHeight+paddingText*3)/2,(textHeight+paddingText*3)/2,mBlackLinePaint);

            canvas.drawText(dataTextKeyStr[i] + "  " + dataTextValueStr[i], textX, textY, mTextPaint);
        }
    }

    /**
     * 文字竖排
     * @param canvas
     * @param x
     * @param y
     * @param textH
     * @param shuText
     */
    private void drawShuPaiText (Canvas canvas, float x,float y,float textH,String shuText){
        for(int i=0;i<shuText.length();i++){
             canvas.drawText(String.valueOf(shuText.charAt(i)),x,y+textH*i,mTextPaint);
        }
    }

    /**
     * 计算点的位置
     *
     * @param centerPoint 中心点
     * @param length      半径
     * @param angle       角度
     */
    public PointF calculatePoint(PointF centerPoint, float length, float angle) {
        // Screen y grows downward, so y uses sin(angle - 180), which equals -sin(angle). Angle 90
        // gives (0, -length), straight up, and larger angles turn counterclockwise on screen.
        float x = (float) Math.cos(Math.toRadians(angle)) * length;
        float y = (float) Math.sin(Math.toRadians(angle - 180)) * length;
        return new PointF(centerPoint.x + x, centerPoint.y + y);
    }

    /**
     * dip2px
     *
     * @param dpValue dp值
     * @return px值
     */
    private int dip2px(float dpValue) {
        // Rounds to the nearest pixel: at density 3, 1.5 dp gives 4.5 + 0.5 = 5 px.
        float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
