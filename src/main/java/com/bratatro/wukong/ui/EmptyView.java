/*
 * Builds a centred vertical placeholder with an image above a small grey caption for an empty
 * state. The constructors store the optional image resource and caption before calling init, which
 * reads them to fill the two children. Afterwards setImageView swaps the image, and setTextView
 * replaces the caption with text that has a clickable range. Taps on that range go to the listener
 * passed to setTextOnClickListener.
 */
package com.bratatro.wukong.ui;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.evrevex.core.utils.DisplayUtils;

import com.bratatro.wukong.R;

public class EmptyView extends LinearLayout {

    private ImageView imageView;
    private TextView textView;

    /**
     * This is the nested EmptyView.OnClickListener, which shadows View.OnClickListener inside this
     * class. It stays null until setTextOnClickListener is called.
     */
    private OnClickListener onClickListener;

    /**
     * 资源id
     */
    private int res;
    /**
     * 文本
     */
    private String text;

    /**
     * Calls the superclass constructor with no attributes, then builds the children. res
     * stays 0 and text null, so both start empty.
     */
    public EmptyView(Context context) {
        super(context, null);

        init(context);
    }

    /**
     * The fields are assigned before init because init reads them. A res of 0 or an empty text
     * leaves that child blank.
     */
    public EmptyView(Context context, int res, String text) {
        super(context, null);

        this.res = res;
        this.text = text;

        init(context);
    }

    public EmptyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    private void init(Context context) {

        setOrientation(LinearLayout.VERTICAL);

        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));

        setGravity(Gravity.CENTER);

        imageView = new ImageView(context);

        LayoutParams imageLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        imageLayoutParams.gravity = Gravity.CENTER;

        // A res of 0 means no image, so the ImageView stays empty.
        if (res != 0) {
            imageView.setImageResource(res);
        }

        addView(imageView, imageLayoutParams);


        LayoutParams textLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        textLayoutParams.gravity = Gravity.CENTER;

        // Sets a 20dp gap between the image and the caption, converted to pixels for this screen.
        textLayoutParams.topMargin = DisplayUtils.dp2px(context, 20);

        textView = new TextView(context);

        textView.setGravity(Gravity.CENTER);

        textView.setTextSize(12);

        textView.setTextColor(context.getResources().getColor(R.color.color_999));

        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        }

        addView(textView, textLayoutParams);
    }

    public void setImageView(int res) {

        imageView.setImageResource(res);
    }

    /**
     * start and end index into text, with end exclusive, and must lie within it or setSpan throws.
     * For example, "Tap to retry" with 7 and 12 makes "retry" clickable. This replaces any caption
     * set in the constructor.
     */
    public void setTextView(String text, int start, int end) {


        textView.setText(getClickableSpan(getContext(), text, start, end));

        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpan, so
        // the link would never fire.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private SpannableString getClickableSpan(Context context, String text, int start, int end) {
        SpannableString spanStr = new SpannableString(text);

        // 设置点击事件
        spanStr.setSpan(new ClickableColorSpan(context) {
            @Override
            public void onClick(View view) {
                // Taps made before a listener is set are ignored.
                if (EmptyView.this.onClickListener != null) {
                    EmptyView.this.onClickListener.onClick();
                }
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spanStr;
    }


    public abstract class ClickableColorSpan extends ClickableSpan {

        private final Context context;

        public ClickableColorSpan(Context context) {

            this.context = context;
        }

        /**
         * Sets only the colour and does not call super, so ClickableSpan's default underline is
         * not applied.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            // 设置文本的颜色
            ds.setColor(context.getResources().getColor(R.color.main_color));
        }
    }

    /**
     * 设置文本点击事件
     */
    public void setTextOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
    }

    public interface OnClickListener {

        void onClick();
    }
}
