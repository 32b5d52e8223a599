/*
 * Lays its children out around the center of the view on a circle of fixed radius, alternating
 * them left and right. Each measure pass splits the child count between the two sides, spreads
 * each side's angles evenly over 180 degrees from the top, and turns them into offsets from the
 * center. Each layout pass then lets FrameLayout place the children and moves each one onto its
 * point, using the center captured in onSizeChanged.
 */
package com.bratatro.wukong.ui.usercenter.widget;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import cn.evrevex.core.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class MyFrameLayout extends FrameLayout {
    List<Rect> list = new ArrayList<>();
    /**
     * Circle radius in pixels, from DisplayUtils.dp2px with 105.
     */
    int radius;
    int currentSize = 0;
    List<Float> angles = new ArrayList<>();
    List<Point> points = new ArrayList<>();
    private int centerY;
    private int centerX;
    float leftAngle;
    float rightAngle;

    int leftSize;
    int rightSize;


    public MyFrameLayout(@NonNull Context context) {
        super(context);
        radius = DisplayUtils.dp2px(context, 105);
    }

    public MyFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        radius = DisplayUtils.dp2px(context, 105);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerY = h / 2;
        centerX = w / 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        list.clear();
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            int width = view.getMeasuredWidth();
            int height = view.getMeasuredHeight();
            Rect rect = new Rect(0, 0, width, height);
            list.add(rect);
        }

        generateAngle(getChildCount());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        calculateView();
    }

    private void generateAngle(int childCount) {
        // Even-indexed children go left and odd-indexed children go right, so an odd count puts
        // the extra child on the left; each side's step is 180 divided by its size plus one, which
        // keeps the first and last points off the vertical axis.
        if (childCount % 2 == 0) {
            leftSize = childCount / 2;
            rightSize = leftSize;
            leftAngle = 180f / (leftSize + 1);
            rightAngle = leftAngle;
        } else {
            leftSize = childCount / 2 + 1;
            rightSize = childCount / 2;
            leftAngle = 180f / (leftSize + 1);
            rightAngle = 180f / (rightSize + 1);
        }
        calculatePoint(childCount);
    }

    private void calculatePoint(int childCount) {
        int size = childCount;
        // angles is rebuilt on every measure pass from the current child count.
        angles.clear();
        currentSize = 0;
        while (currentSize < size) {
            float angle;
            // Index k takes step k/2+1 on its side: with 5 children the left step is 45 and the
            // right step is 60, giving 45, 60, 90, 120 and 135 degrees for indexes 0 to 4.
            if (currentSize % 2 == 0) {
                angle = leftAngle * (currentSize / 2 + 1);
            } else {
                angle = rightAngle * (currentSize / 2 + 1);
            }

            angles.add(angle);
            currentSize++;
        }

        points.clear();

        for (int i = 0; i < angles.size(); i++) {
            float x;
            float y;
            if (i % 2 == 0) {
                // Angles are measured from straight up: y is minus the cosine, so 0 degrees would
                // be above the center and 90 level with it, and x is negated for the left side; at
                // 90 degrees a left child lands at (-radius, 0).
                x = -(float) (radius * Math.sin(angles.get(i) / 180f * Math.PI));
                y = -(float) (radius * Math.cos(angles.get(i) / 180f * Math.PI));
            } else {
                x = (float) (radius * Math.sin(angles.get(i) / 180f * Math.PI));
                y = -(float) (radius * Math.cos(angles.get(i) / 180f * Math.PI));
            }
            Log.e("TAG", " [" + x + "," + y + "]");
            Point point = new Point();
            point.x = (int) x;
            point.y = (int) y;
            points.add(point);
        }
    }

    void calculateView() {
        for (int i = 0; i < points.size(); i++) {
            Point point = points.get(i);
            View childView = getChildAt(i);
            int left;
            int top;
            int right;
            int bottom;
            if (i % 2 == 0) {
                // Left children put their point two thirds of the way across their width and right
                // children one third, so each child extends away from the center; both are
                // centered vertically on the point.
                left = (int) (point.x - childView.getMeasuredWidth() * (2f / 3)) + centerX;
                top = (point.y - childView.getMeasuredHeight() / 2) + centerY;
                right = left + childView.getMeasuredWidth();
                bottom = top + childView.getMeasuredHeight();

            } else {
                left = (int) (point.x - childView.getMeasuredWidth() * (1f / 3)) + centerX;
                top = (point.y - childView.getMeasuredHeight() / 2) + centerY;
                right = left + childView.getMeasuredWidth();
                bottom = top + childView.getMeasuredHeight();
            }
            childView.layout(left, top, right, bottom);
        }
    }
}
