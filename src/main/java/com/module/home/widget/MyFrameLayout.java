/*
 * Lays out its children on a circle of radius 105 dp around its center, alternating between the
 * left and right sides. onMeasure lets FrameLayout measure the children, then splits them into a
 * left half and a right half and turns each index into an angle and an offset from the center. The
 * left half gets the extra child when the count is odd. onLayout first runs FrameLayout's normal
 * layout, then moves each child to its offset using the center saved in onSizeChanged.
 */
package com.module.home.widget;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import module.mivatra.common.utils.UIUtils;

public class MyFrameLayout extends FrameLayout {
   /**
    * Each child's measured size, rebuilt on every measure pass.
    */
   List<Rect> list = new ArrayList<>();
   float leftAngle;
   float rightAngle;
   /**
    * Number of indices that already have an entry in angles. It persists across measure passes, so
    * each index gets its angle once and keeps it.
    */
   int currentSize = 0;

   List<Float> angles = new ArrayList<>();
   List<Point > points = new ArrayList<>();
   /**
    * Circle radius in pixels.
    */
   int radio ;
   public MyFrameLayout(Context context) {
      super(context);
      radio = UIUtils.dip2px(105);
   }

   public MyFrameLayout(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public MyFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      radio = UIUtils.dip2px(105);
   }
   private int centerX;
   private int centerY;
   @Override
   protected void onSizeChanged(int w, int h, int oldw, int oldh) {
      super.onSizeChanged(w, h, oldw, oldh);
      // Called from the size change during layout, before onLayout, so calculateView sees the
      // current center.
      centerY = h/2;
      centerX = w/2;
   }
   int leftSize;
   int rightSize;
   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      list.clear();
      for (int i = 0; i < getChildCount(); i++) {
         View view = getChildAt(i);
         int measuredWidth = view.getMeasuredWidth();
         int measuredHeight = view.getMeasuredHeight();
         Rect rect = new Rect(0, 0, measuredWidth, measuredHeight);
         list.add(rect);
      }
      generateAngle(getChildCount());
   }

   @Override
   protected void onLayout(boolean changed, int l, int t, int r, int b) {
      super.onLayout(changed, l, t, r, b);
      calculateView();
   }

   private void generateAngle(int child) {//渲染，角度
      // Example with 5 children: left gets 3 and right 2, so the left step is 180 / 4 = 45 degrees
      // and the right step 180 / 3 = 60. Each side spreads its children evenly between top and
      // bottom without using either pole.
      if (child % 2 == 0) {
         leftSize = rightSize = child / 2;
         leftAngle = rightAngle = 180f / (leftSize+1);

      } else {
         leftSize = child / 2+1;
         rightSize = child / 2;
         leftAngle = 180f / (leftSize+1);
         rightAngle = 180f / (rightSize+1);
      }
      calculatePoint(child);
   }

    private void calculatePoint(int child) {
      while (currentSize < child){
         float angle;
         // Even indices go left and odd ones right, and index / 2 + 1 is the position on that
         // side. With 5 children, indices 0, 2, 4 get 45, 90, 135 and indices 1, 3 get 60, 120.
         if(currentSize%2 ==0){
             angle = leftAngle*(currentSize/2+1);
         }else{
            angle = rightAngle*(currentSize/2+1);
         }
         angles.add(angle);
         currentSize++;
      }
      points.clear();
      for(int i=0;i<angles.size();i++){
         float x,y;
         if(i%2 ==0){
             // Angles are measured from straight up: 45 on the left gives about (-0.71r, -0.71r),
             // upper left, and 90 gives (-r, 0).
             x = (float) -(radio* Math.sin((angles.get(i)/180*Math.PI)));
             y = (float) -(radio* Math.cos((angles.get(i)/180*Math.PI)));
         }else{
            x = (float) (radio* Math.sin((angles.get(i)/180*Math.PI)));
            y = (float) -(radio* Math.cos((angles.get(i)/180*Math.PI)));
         }
         Log.e("TAG"," ["+x+","+y+"]");
         Point point = new Point();
         point.x=(int)x;
         point.y = (int)y;
         points.add(point);
      }
    }

   void calculateView() {
      // Bounded by both sizes because points holds one entry per stored angle, and there can be
      // more of those than current children.
      for (int i=0;i<points.size() && i<getChildCount();i++){
         Point point = points.get(i);
         View view = getChildAt(i);
         if(i%2 ==0){
            // A left child is shifted so the point lies two thirds across its width, pushing it
            // outward; a right child has the point at one third. Both are centered vertically on
            // the point.
            view.layout((int)( point.x-view.getMeasuredWidth()*(2f/3f))+centerX,point.y-view.getMeasuredHeight()/2+centerY,
                    view.getMeasuredWidth()+(int)( point.x-view.getMeasuredWidth()*(2f/3f))+centerX,
                    view.getMeasuredHeight()+point.y-view.getMeasuredHeight()/2+centerY);
         }else{
            view.layout((int)( point.x-view.getMeasuredWidth()*(1f/3f))+centerX,point.y-view.getMeasuredHeight()/2+centerY,
                    view.getMeasuredWidth()+(int)( point.x-view.getMeasuredWidth()*(1f/3f))+centerX,
                    view.getMeasuredHeight()+point.y-view.getMeasuredHeight()/2+centerY);
         }
      }
   }

}
