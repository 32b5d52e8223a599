/*
 * Header whose inflated vw_header container starts at zero height and is revealed by setting its
 * height, with bottom gravity placing the container at the bottom of this view. setVisibleHeight
 * clamps negative values to 0. getVisibleHeight reads the laid-out height, which reflects a new
 * value only after the next layout pass.
 */
package com.bratatro.wukong.ui.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.bratatro.wukong.R;

public class XHeaderView extends LinearLayout {

	private LinearLayout mContainer;

	public XHeaderView(Context context) {
		super(context);
		initView(context);
	}

	public XHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {

		// 初始时不显示
		LinearLayout.LayoutParams lp = new LayoutParams(
				LayoutParams.MATCH_PARENT, 0);
		mContainer = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.vw_header, null);
		addView(mContainer, lp);
		setGravity(Gravity.BOTTOM);
	}



	public void setVisibleHeight(int height) {
		if (height < 0) 
			height = 0;
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mContainer
				.getLayoutParams();
		lp.height = height;
		mContainer.setLayoutParams(lp);
	}


	public int getVisibleHeight() {
		return mContainer.getHeight();
	}

}
