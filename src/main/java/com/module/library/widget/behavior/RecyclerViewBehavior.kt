/*
 * Scrolling-view behavior that stops the RecyclerView inside its child when a touch starts at or
 * above the child's top edge. On each ACTION_DOWN it compares the raw screen Y of the touch with
 * the child's top on screen. If the touch counts as outside, it finds the first RecyclerView in
 * the child's tree, caches it and stops its scrolling, then hands over to the parent behavior.
 */
package com.module.library.widget.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout

/**
 * 按下位置不在自身区域时，停止内部 RecyclerView 的滚动
 */
class RecyclerViewBehavior : AppBarLayout.ScrollingViewBehavior {
    /**
     * Filled by the first successful search and never reset, so later touches reuse this view.
     */
    private var mRecyclerView: RecyclerView? = null

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: View, ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            if (!onTouchedSelf(child, ev)) {
                var recyclerView = mRecyclerView
                if (recyclerView == null) {
                    recyclerView = getNestedScrollingChild(child)
                }
                if (recyclerView != null) {
                    recyclerView.stopNestedScroll()
                    recyclerView.stopScroll()
                    mRecyclerView = recyclerView
                }
            }
        }

        return super.onInterceptTouchEvent(parent, child, ev)
    }

    // 判断当前被触摸的位置是否在 RecyclerView 上
    private fun onTouchedSelf(view: View, ev: MotionEvent): Boolean {
        val location = IntArray(2).also { view.getLocationOnScreen(it) }
        val y = location[1]
        // Only the top edge is checked: any touch below the child's top counts as inside, even one
        // that is horizontally outside the child.
        return ev.rawY > y
    }

    /**
     * Depth-first search in child order that returns the first RecyclerView found; children that
     * are not ViewGroups are skipped.
     */
    private fun getNestedScrollingChild(parentView: View): RecyclerView? {
        if (parentView is RecyclerView) {
            return parentView
        }
        if (parentView is ViewGroup) {
            repeat(parentView.childCount) {
                val child = parentView.getChildAt(it)
                if (child is ViewGroup) {
                    val result = getNestedScrollingChild(child)
                    if (result != null) {
                        return result
                    }
                }
            }
        }
        return null
    }
}
