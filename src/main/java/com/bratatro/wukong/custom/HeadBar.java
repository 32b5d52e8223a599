/*
 * A title bar view that inflates layout_header_bar into itself and shows a left image, a centred
 * title and a right-side slot holding either an image or text. The constructor reads the HeadBar
 * XML attributes into fields. init then inflates the layout, finds the child views and calls
 * setData, which applies those fields once. The public setters change the inflated views
 * afterwards and do nothing when the target view was not found.
 */
package com.bratatro.wukong.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evrevex.core.utils.DisplayUtils;

import com.bratatro.wukong.R;

public class HeadBar extends FrameLayout {
    ImageView iv_left,iv_right;
    RelativeLayout rl_left,rl_right;
    TextView tv_title,tv_right;
    Drawable leftDraw,rightDraw;
    String titleText;
    float titleSize;
    int titleColor;
    int rightColor;
    String rightText;
    float rightSize;
    int visible;
    public HeadBar(Context context) {
        this(context,null);
    }

    public HeadBar(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public HeadBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HeadBar);
        leftDraw = typedArray.getDrawable(R.styleable.HeadBar_hb_leftImage);
        rightDraw = typedArray.getDrawable(R.styleable.HeadBar_hb_rightImage);
        titleText = typedArray.getString(R.styleable.HeadBar_hb_titleText);
        // Sizes default to 0, meaning unset. setData applies a size or colour only when it is
        // non-zero, so an attribute colour with value 0 (fully transparent) is also left
        // unapplied.
        titleSize = typedArray.getDimension(R.styleable.HeadBar_hb_titleSize,0);
        titleColor = typedArray.getColor(R.styleable.HeadBar_hb_titleColor, getResources().getColor(R.color.black));
        rightColor = typedArray.getColor(R.styleable.HeadBar_hb_rightTextColor,getResources().getColor(R.color.black));
        rightText = typedArray.getString(R.styleable.HeadBar_hb_rightText);
        rightSize = typedArray.getDimension(R.styleable.HeadBar_hb_rightTextSize,0);
        visible = typedArray.getIndex(5);
        // Recycled before init because every needed value has already been copied into fields.
        typedArray.recycle();
        init();
    }

    private void init() {
        // Passing this as the root attaches the inflated layout directly as a child of the
        // FrameLayout.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_header_bar,this);
        rl_left = (RelativeLayout) view.findViewById(R.id.rl_left);
        rl_right = (RelativeLayout) view.findViewById(R.id.rl_right);
        iv_left = (ImageView) view.findViewById(R.id.iv_left);
        iv_right = (ImageView) view.findViewById(R.id.iv_right);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_right = (TextView) view.findViewById(R.id.tv_right);
        setData();
    }

    private void setData() {
        if(leftDraw != null){
            iv_left.setImageDrawable(leftDraw);
        }
        // Title colour and size are applied only when a title text was given in XML.
        if(titleText != null){
            tv_title.setText(titleText);
            if(titleColor != 0){
                tv_title.setTextColor(titleColor);
            }
            if(titleSize != 0){
                // getDimension returns pixels, while TextView.setTextSize(float) expects sp, so
                // the size is converted with px2sp. The public size setters below pass their
                // argument straight through as sp.
                tv_title.setTextSize(DisplayUtils.px2sp(getContext(),titleSize));
            }
        }
        // A right image combined with non-empty right text is rejected during inflation with
        // IllegalStateException.
        if(rightDraw != null && !TextUtils.isEmpty(rightText)){
            throw new IllegalStateException("can not set text and imageView");
        }else {
            if(rightDraw != null){
                setRightImageVisible();
                iv_right.setImageDrawable(rightDraw);
            }
            if(rightText!=null){
                setRightTextVisible();
                tv_right.setText(rightText);
                if(rightColor != 0){
                    tv_right.setTextColor(rightColor);
                }
                if(rightSize != 0){
                    tv_right.setTextSize(DisplayUtils.px2sp(getContext(),rightSize));
                }
            }
        }
    }

    /**
     * Shows the right container with the image child visible and the text child gone.
     * setRightTextVisible() is its mirror.
     */
    private void setRightImageVisible(){
        rl_right.setVisibility(VISIBLE);
        iv_right.setVisibility(VISIBLE);
        tv_right.setVisibility(GONE);
    }
    private void setRightTextVisible(){
        rl_right.setVisibility(VISIBLE);
        iv_right.setVisibility(GONE);
        tv_right.setVisibility(VISIBLE);
    }

    public void setTitle(String title){
        if(tv_title != null){
            tv_title.setText(title);
        }
    }

    public void setTitleColor(int color){
        if(tv_title != null){
            tv_title.setTextColor(color);
        }
    }

    /**
     * Unlike the no-argument helpers, the boolean overloads toggle only the rl_right container and
     * leave its image and text children as they were.
     */
    public void setRightTextVisible(boolean visible){
        rl_right.setVisibility(visible?VISIBLE:GONE);
    }

    public void setRightImageVisible(boolean visible){
        rl_right.setVisibility(visible?VISIBLE:GONE);
    }

    public void setRightTextSize(float size){
        if(tv_right != null){
            tv_right.setTextSize(size);
        }
    }

    public void setRightText(String rightText) {
        if(tv_right != null){
            tv_right.setText(rightText);
        }
    }

    public void setRightTextColor(int color){
        if(tv_right != null){
            tv_right.setTextColor(color);
        }
    }

    public void setTitleSize(float size){
        if(tv_title != null){
            tv_title.setTextSize(size);
        }
    }

    /**
     * Hides with GONE, so the left image gives up its layout space while hidden.
     */
    public void setLeftImageVisible(boolean visible){
        if(iv_left != null){
            iv_left.setVisibility(visible?VISIBLE:GONE);
        }
    }

    public void setRightImageViewVisible(boolean visible){
        if(iv_right != null){
            iv_right.setVisibility(visible?VISIBLE:GONE);
        }
    }

    public void setLeftImageView(int drawable){
        if(iv_left != null){
            iv_left.setImageResource(drawable);
        }
    }

    public void setRightImageView(int drawable) {
        if(iv_right!=null){
            iv_right.setImageResource(drawable);
        }
    }

    public void setLeftImageClickListener(OnClickListener onClickListener){
        if(rl_left!=null){
            rl_left.setOnClickListener(onClickListener);
        }
    }

    /**
     * The right image and right text listeners both attach to rl_right, so whichever setter runs
     * last replaces the other.
     */
    public void setRightImageClickListener(OnClickListener onClickListener){
        if(rl_right!=null){
            rl_right.setOnClickListener(onClickListener);
        }
    }

    public void setRightTextClickListener(OnClickListener onClickListener){
        if(rl_right!=null){
            rl_right.setOnClickListener(onClickListener);
        }
    }

    /**
     * Exposes the right TextView directly for changes the setters do not cover.
     */
    public TextView getRightTextView(){
        return tv_right;
    }
}
