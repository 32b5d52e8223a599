/*
 * Provides a title bar view that inflates R.layout.toolbar into itself, keeps references to its
 * child views and exposes setters for them. The three constructors all reach initToolbar, which
 * looks up the child views and then applies any XML attributes for title, back icon, background
 * and title color. Most setters do nothing if the inner toolbar or the target view was not found.
 * The title text and the logo replace each other: setting one hides the other. Every right-menu
 * setter goes through getMenuText, so each one also makes that menu visible.
 */
package com.module.base.ui.titlebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.module.base.R;
import com.module.library.config.Latte;
import com.module.library.utils.CheckUtil;
import com.module.library.utils.ViewUtil;

/**
 * 标题栏
 */
public class ActionTitleBar extends FrameLayout {

	/*----------------------------- properties ----------------------------------*/
	private Toolbar mToolbar;
	/**
	 * Child views found by id in initToolbar; each stays null if the inflated layout has no view
	 * with that id, which is why the setters test them first.
	 */
	private AppCompatImageView mBackButton;
	private AppCompatTextView mBackTitle;
	private AppCompatTextView mTitle;
	private AppCompatImageView mLogo;
	private AppCompatTextView menuText;
	/*----------------------------- method ----------------------------------*/

	public ActionTitleBar(@NonNull Context context) {
		// A null AttributeSet makes parseStyle skip attribute reading, so a bar built in code
		// keeps the layout's own defaults.
		this(context,null);
	}

	public ActionTitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ActionTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Inflation has to come after super so the toolbar layout is attached to this fully
		// constructed FrameLayout.
		initToolbar(context, attrs);
	}

	private void initToolbar(@NonNull Context context, @Nullable AttributeSet attrs) {
		// With attachToRoot true, inflate returns this view itself, so the lookups below search
		// the whole tree under this bar.
		final View view = LayoutInflater.from(getContext()).inflate(R.layout.toolbar, this, true);
		mToolbar = view.findViewById(R.id.toolbar);
		mBackButton = view.findViewById(R.id.mBackButton);
		mBackTitle = view.findViewById(R.id.mBackTitle);
		mTitle = view.findViewById(R.id.mTitle);
		mLogo = view.findViewById(R.id.mLogo);
		menuText = view.findViewById(R.id.menuText);
		// Must run after the lookups, since it writes into mTitle, mBackButton and mToolbar.
		parseStyle(context, attrs);
	}

	private void parseStyle(@NonNull Context context, @Nullable AttributeSet attrs) {
		if (attrs != null) {
			TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ActionTitleBar);
			try {
				final String title = array.getString(R.styleable.ActionTitleBar_actionBarTitle);
				final Drawable backImage = array.getDrawable(R.styleable.ActionTitleBar_actionBarBackImage);
				final Drawable background = array.getDrawable(R.styleable.ActionTitleBar_actionBarBackground);
				// Defaults to opaque black when the attribute is absent; because the color is then
				// applied without a check, any bar declared in XML always overrides the layout's
				// title color.
				final int color = array.getColor(R.styleable.ActionTitleBar_actionBarTitleColor, Color.parseColor("#ff000000"));
				if (title != null) {
					mTitle.setText(title);
				}
				if (backImage != null) {
					mBackButton.setImageDrawable(backImage);
				}
				if (background != null) {
					mToolbar.setBackground(background);
				}
				mTitle.setTextColor(color);
			} finally {
				// Recycling in finally releases the TypedArray even when reading an attribute
				// throws.
				array.recycle();
			}
		}
	}

	/**
	 * 设置ToolBar的背景颜色
	 *
	 * @param resId 背景颜色
	 */
	public void setToolbarBackground(@ColorRes int resId) {
		if (mToolbar == null) {
			return;
		}
		// The argument is a color resource resolved against this view's context, not a packed ARGB
		// value.
		mToolbar.setBackgroundColor(ContextCompat.getColor(getContext(), resId));
	}

	public void toolBarVisibility(boolean visibility) {
		if (mToolbar != null) {
			// Hides the inner toolbar and this container together; GONE rather than INVISIBLE, so
			// a hidden bar takes no layout space.
			ViewUtil.setVisibility(mToolbar, visibility);
			setVisibility(visibility ? VISIBLE : GONE);
		}
	}

	/**
	 * 获取ToolBar
	 *
	 * @return toolbar
	 */
	public Toolbar getToolbar() {
		return mToolbar;
	}

	/**
	 * 获取右边的文字菜单，并将其设为可见
	 */
	public AppCompatTextView getMenuText() {
		// Returns null only when the layout has no menuText; on every other call it also makes the
		// menu visible.
		if (menuText == null) {
			return null;
		}
		menuText.setVisibility(View.VISIBLE);
		return menuText;
	}

	/**
	 * 设置返回按钮的visible
	 *
	 * @param visible true:可见
	 */
	public void setBackButtonVisible(boolean visible) {
		if (mToolbar != null && mBackButton != null) {
			ViewUtil.setVisibility(mBackButton, visible);
		}
	}

	/**
	 * 设置返回按钮的图标
	 *
	 * @param resId 图片资源
	 */
	public void setBackButtonRes(@DrawableRes int resId) {
		if (mToolbar != null && mBackButton != null) {
			mBackButton.setImageResource(resId);
		}
	}

	/**
	 * 设置返回按钮的title
	 *
	 * @param title 标题
	 */
	public void setBackButtonTitle(CharSequence title) {
		if (mToolbar != null && mBackTitle != null) {
			// The back title is shown only when CheckUtil finds the text non-empty, and the text
			// is set either way.
			ViewUtil.setVisibility(mBackTitle, !CheckUtil.isEmpty(title));
			mBackTitle.setText(title);
		}
	}

	/**
	 * 设置logo标题
	 *
	 * @param resId 资源
	 */
	public void setLogoTitleRes(@DrawableRes int resId) {
		if (mToolbar != null && mLogo != null) {
			// Logo and title text take turns: showing the logo hides the title until setTitle is
			// called.
			ViewUtil.setVisibility(mLogo, true);
			ViewUtil.setVisibility(mTitle, false);
			mLogo.setImageResource(resId);
		}
	}

	/**
	 * 设置标题
	 *
	 * @param title 标题
	 */
	public void setTitle(CharSequence title) {
		if (mToolbar != null && mTitle != null) {
			// The reverse of setLogoTitleRes: the title returns and the logo is hidden.
			ViewUtil.setVisibility(mLogo, false);
			ViewUtil.setVisibility(mTitle, true);
			mTitle.setText(title);
		}
	}

	/**
	 * 设置标题
	 *
	 * @param resId resource id
	 */
	public void setTitle(@StringRes int resId) {
		if (mToolbar != null && mTitle != null) {
			ViewUtil.setVisibility(mLogo, false);
			ViewUtil.setVisibility(mTitle, true);
			mTitle.setText(resId);
		}
	}

	/**
	 * 设置标题颜色
	 *
	 * @param color color
	 */
	public void setTitleColor(@ColorInt int color) {
		if (mToolbar != null && mTitle != null) {
			mTitle.setTextColor(color);
		}
	}

	/**
	 * 监听回退按钮
	 *
	 * @param listener 监听器
	 */
	public void setBackButtonListener(OnClickListener listener) {
		if (mBackButton != null) {
			mBackButton.setOnClickListener(listener);
		}
	}

	/**
	 * 设置右边的字样
	 *
	 * @param text 文字
	 */
	public void setMenuText(String text) {
		// Calls getMenuText twice, and each call sets the menu visible, so giving it text also
		// reveals it.
		if (getMenuText() != null)
			getMenuText().setText(text);
	}

	/**
	 * 设置右边的字颜色
	 *
	 * @param color 颜色资源
	 */
	public void setMenuTextColor(@ColorRes int color) {
		// The color resource is resolved against the application context from Latte rather than
		// this view's context.
		if (getMenuText() != null)
			getMenuText().setTextColor(ContextCompat.getColor(Latte.getApplicationContext(), color));
	}

	/**
	 * 监听右边的文字菜单
	 *
	 * @param listener 监听器
	 */
	public void setRightMenuClickListener(OnClickListener listener) {
		// Attaching a click listener reveals the right menu as a side effect.
		if (getMenuText() != null)
			getMenuText().setOnClickListener(listener);
	}
}
