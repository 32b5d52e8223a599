/*
 * Lays out tab views in a horizontally scrolling row and paints a sliding indicator beneath the
 * selected tab. Subclasses add tabs with addTab and keep mCurrentTab and mCurrentPositionOffset up
 * to date, then call updateTabSelection and invalidate. onDraw reads those two fields to place the
 * indicator. A click on a tab reaches onTabClick with the tab's current index. Each tab carries a
 * hidden badge that showMsg, hideMsg and setMsgMargin address by index. All styling is read once
 * in the constructor into final fields.
 */
package com.module.library.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.module.library.R;
import com.module.library.tablayout.utils.UnreadMsgUtils;
import com.module.library.tablayout.widget.MsgView;

/**
 * What SlidingTabLayout and CommonTabLayout share: a row of tabs (optional icon, title, unread badge)
 * with a line under the current tab, attributes from R.styleable.LibTabLayout.
 */
public abstract class BaseTabLayout extends HorizontalScrollView {
    /**
     * The scroll view's only child. Its child order defines the tab positions used everywhere
     * else.
     */
    protected final LinearLayout mTabsContainer;
    protected int mCurrentTab;
    /**
     * Fraction of the way from mCurrentTab to the next tab. onDraw moves the indicator only when
     * this is above 0.
     */
    protected float mCurrentPositionOffset;
    private final GradientDrawable mIndicator = new GradientDrawable();
    private final int mIndicatorHeight, mIndicatorWidth, mIndicatorMarginBottom;
    private final float mTabPadding, mTabWidth, mTextSize, mTextSelectSize;
    private final boolean mTabSpaceEqual, mIconVisible;
    private final int mTextSelectColor, mTextUnselectColor, mTextBold, mIconWidth, mIconHeight, mIconMargin, mIconGravity;

    public BaseTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        // A ViewGroup skips onDraw by default, so without this the indicator would never be
        // painted.
        setWillNotDraw(false);
        setClipChildren(false);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LibTabLayout);
        mIndicator.setColor(ta.getColor(R.styleable.LibTabLayout_tl_indicator_color, 0xFFF54B64));
        mIndicator.setCornerRadius(ta.getDimension(R.styleable.LibTabLayout_tl_indicator_corner_radius, 0));
        mIndicatorHeight = ta.getDimensionPixelSize(R.styleable.LibTabLayout_tl_indicator_height, dp(2));
        // A negative width, the default, makes the indicator span the whole tab. A width of 0 or
        // more centres a bar that many pixels wide.
        mIndicatorWidth = ta.getDimensionPixelSize(R.styleable.LibTabLayout_tl_indicator_width, -1);
        mIndicatorMarginBottom = ta.getDimensionPixelSize(R.styleable.LibTabLayout_tl_indicator_margin_bottom, 0);
        // defaultSpaceEqual runs inside this superclass constructor, before subclass fields are
        // set. Overrides must therefore return a value that does not depend on those fields.
        mTabSpaceEqual = ta.getBoolean(R.styleable.LibTabLayout_tl_tab_space_equal, defaultSpaceEqual());
        mTabWidth = ta.getDimension(R.styleable.LibTabLayout_tl_tab_width, -1);
        // Default padding is 0 when tabs are equally spaced or have a fixed width, and 10dp only
        // for wrap-content tabs.
        mTabPadding = ta.getDimension(R.styleable.LibTabLayout_tl_tab_padding, dp(mTabSpaceEqual || mTabWidth > 0 ? 0 : 10));
        mTextSize = ta.getDimension(R.styleable.LibTabLayout_tl_textsize, sp(14));
        mTextSelectSize = ta.getDimension(R.styleable.LibTabLayout_tl_textSelectSize, mTextSize);
        mTextSelectColor = ta.getColor(R.styleable.LibTabLayout_tl_textSelectColor, 0xFF333333);
        mTextUnselectColor = ta.getColor(R.styleable.LibTabLayout_tl_textUnselectColor, 0xFF999999);
        // 0 keeps every title normal, 1 bolds only the selected title, and 2 bolds all of them.
        mTextBold = ta.getInt(R.styleable.LibTabLayout_tl_textBold, 0);
        mIconVisible = ta.getBoolean(R.styleable.LibTabLayout_tl_iconVisible, true);
        mIconWidth = ta.getDimensionPixelSize(R.styleable.LibTabLayout_tl_iconWidth, LayoutParams.WRAP_CONTENT);
        mIconHeight = ta.getDimensionPixelSize(R.styleable.LibTabLayout_tl_iconHeight, LayoutParams.WRAP_CONTENT);
        mIconMargin = ta.getDimensionPixelSize(R.styleable.LibTabLayout_tl_iconMargin, dp(2));
        mIconGravity = ta.getInt(R.styleable.LibTabLayout_tl_iconGravity, Gravity.TOP);
        // recycle() returns the TypedArray to its pool, so every attribute must be read above this
        // line.
        ta.recycle();
    }

    protected abstract boolean defaultSpaceEqual();

    /** Called for a click on tab {@code position}. */
    protected abstract void onTabClick(int position);

    /** Icon of tab {@code position} in the given state, 0 for none. */
    protected int tabIcon(int position, boolean selected) {
        return 0;
    }

    protected void addTab(int position, CharSequence title, boolean withIcon) {
        RelativeLayout tab = new RelativeLayout(getContext());
        LinearLayout content = new LinearLayout(getContext());
        content.setId(R.id.tl_tab_content);
        content.setGravity(Gravity.CENTER);
        // Top or bottom icons stack vertically with the title. Any other gravity places the icon
        // beside it.
        content.setOrientation(mIconGravity == Gravity.TOP || mIconGravity == Gravity.BOTTOM ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        TextView title_ = new TextView(getContext());
        title_.setId(R.id.tv_tab_title);
        title_.setText(title);
        title_.setGravity(Gravity.CENTER);
        title_.setSingleLine();
        content.addView(title_);
        // When this condition fails, no iv_tab_icon exists, and updateTabSelection skips icon
        // updates for that tab.
        if (withIcon && mIconVisible) {
            ImageView icon = new ImageView(getContext());
            icon.setId(R.id.iv_tab_icon);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(mIconWidth, mIconHeight);
            // With LEFT the icon goes to index 0 with a right margin. With BOTTOM it goes to index
            // 1, after the title, with a top margin.
            boolean before = mIconGravity == Gravity.TOP || mIconGravity == Gravity.LEFT || mIconGravity == Gravity.START;
            if (mIconGravity == Gravity.TOP || mIconGravity == Gravity.BOTTOM) {
                if (before) lp.bottomMargin = mIconMargin; else lp.topMargin = mIconMargin;
            } else {
                if (before) lp.rightMargin = mIconMargin; else lp.leftMargin = mIconMargin;
            }
            content.addView(icon, before ? 0 : 1, lp);
        }
        RelativeLayout.LayoutParams contentLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        contentLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        tab.addView(content, contentLp);
        MsgView msg = new MsgView(getContext());
        msg.setId(R.id.rtv_msg_tip);
        msg.setTextColor(0xFFFFFFFF);
        msg.setVisibility(GONE);
        RelativeLayout.LayoutParams msgLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The badge sits at the top right of the title block, pulled 4dp up and 4dp left so it
        // overlaps the corner.
        msgLp.addRule(RelativeLayout.RIGHT_OF, R.id.tl_tab_content);
        msgLp.addRule(RelativeLayout.ALIGN_TOP, R.id.tl_tab_content);
        msgLp.topMargin = -dp(4);
        msgLp.leftMargin = -dp(4);
        tab.addView(msg, msgLp);
        tab.setPadding((int) mTabPadding, 0, (int) mTabPadding, 0);
        // The index is looked up at click time, not captured here, so it stays correct after tabs
        // are inserted before this one.
        tab.setOnClickListener(v -> onTabClick(mTabsContainer.indexOfChild(v)));
        // With equal spacing each tab gets weight 1 and zero width, so the row is shared evenly.
        // Otherwise a positive tab width is fixed, and any other value wraps the content.
        LinearLayout.LayoutParams lp = mTabSpaceEqual
                ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
                : new LinearLayout.LayoutParams(mTabWidth > 0 ? (int) mTabWidth : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // position is an insert index into the container, so it must lie between 0 and the current
        // tab count.
        mTabsContainer.addView(tab, position, lp);
    }

    /**
     * Restyles every tab but neither changes mCurrentTab nor redraws the indicator; callers must
     * do both.
     */
    protected void updateTabSelection(int position) {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            View tab = mTabsContainer.getChildAt(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            TextView title = tab.findViewById(R.id.tv_tab_title);
            title.setTextColor(selected ? mTextSelectColor : mTextUnselectColor);
            // Sizes are already in pixels from getDimension, hence COMPLEX_UNIT_PX.
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, selected ? mTextSelectSize : mTextSize);
            title.setTypeface(mTextBold == 2 || (mTextBold == 1 && selected) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            ImageView icon = tab.findViewById(R.id.iv_tab_icon);
            if (icon != null) {
                // A tabIcon of 0 clears the image.
                icon.setImageResource(tabIcon(i, selected));
            }
        }
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public int getTabCount() {
        return mTabsContainer.getChildCount();
    }

    /** Shows the badge of tab {@code position} with {@code num} unread (a dot for 0 or less). */
    public void showMsg(int position, int num) {
        // Positions at or beyond the tab count are ignored silently.
        if (position >= getTabCount()) {
            return;
        }
        UnreadMsgUtils.show(getMsgView(position), num);
    }

    public void showDot(int position) {
        showMsg(position, 0);
    }

    public void hideMsg(int position) {
        if (position < getTabCount()) {
            getMsgView(position).setVisibility(GONE);
        }
    }

    /** Moves the badge of tab {@code position} by the given dp from the title's top right corner. */
    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        if (position >= getTabCount()) {
            return;
        }
        MsgView msg = getMsgView(position);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) msg.getLayoutParams();
        // These replace the -4dp defaults set in addTab. For example, setMsgMargin(i, 0, 6) puts
        // the badge flush right of the title and 6dp above its top.
        lp.leftMargin = dp(leftPadding);
        lp.topMargin = -dp(bottomPadding);
        msg.setLayoutParams(lp);
    }

    private MsgView getMsgView(int position) {
        return mTabsContainer.getChildAt(position).findViewById(R.id.rtv_msg_tip);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View current = mTabsContainer.getChildAt(mCurrentTab);
        // Nothing is drawn when there is no tab at mCurrentTab, when the indicator height is 0 or
        // less, or in the layout editor.
        if (current == null || mIndicatorHeight <= 0 || isInEditMode()) {
            return;
        }
        float left = current.getLeft(), right = current.getRight();
        View next = mTabsContainer.getChildAt(mCurrentTab + 1);
        if (next != null && mCurrentPositionOffset > 0) {
            // If the current tab spans 0..100, the next spans 100..220 and the offset is 0.5, then
            // left becomes 50 and right becomes 160.
            left += mCurrentPositionOffset * (next.getLeft() - left);
            right += mCurrentPositionOffset * (next.getRight() - right);
        }
        if (mIndicatorWidth >= 0) {
            float center = (left + right) / 2;
            // With a 20px width, that same span is centred at 105, giving 95..115.
            left = center - mIndicatorWidth / 2f;
            right = center + mIndicatorWidth / 2f;
        }
        int bottom = getHeight() - mIndicatorMarginBottom;
        // The bar's bottom edge sits mIndicatorMarginBottom above the view's bottom, and the bar
        // extends mIndicatorHeight upward.
        mIndicator.setBounds((int) left, bottom - mIndicatorHeight, (int) right, bottom);
        mIndicator.draw(canvas);
    }

    protected int dp(float dp) {
        // Rounds half up: 2dp at density 2.75 gives 5.5 + 0.5, which truncates to 6 pixels.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    private float sp(float sp) {
        // Unlike dp, the result stays a float and follows the user's font scale.
        return sp * getResources().getDisplayMetrics().scaledDensity;
    }
}
