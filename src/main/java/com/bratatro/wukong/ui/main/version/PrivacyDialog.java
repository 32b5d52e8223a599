/*
 * Shows a non-cancelable consent dialog whose text carries two tappable, colored links that open
 * the user agreement and the privacy policy. Tapping cancel calls the listener's exit, confirm
 * calls open, and the dialog closes afterwards in every case. Views are looked up in onCreate, so
 * setContent only works once the dialog has been shown.
 */
package com.bratatro.wukong.ui.main.version;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.bratatro.wukong.R;
import com.bratatro.wukong.utils.OpenUtil;

public class PrivacyDialog extends Dialog implements View.OnClickListener {

    private TextView tv_content,tv_cancel,tv_confirm;
    private View line;

    private OnClickListener onClickListener;

    public PrivacyDialog(@NonNull Context context) {
        // Uses the app's DialogTheme when no theme is given.
        this(context, R.style.DialogTheme);
    }

    public PrivacyDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected PrivacyDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_legacy_privacy_layout);
        tv_content=findViewById(R.id.tv_content);
        tv_cancel=findViewById(R.id.tv_cancel);
        tv_confirm=findViewById(R.id.tv_confirm);
        line=findViewById(R.id.line);
        // Back press and outside taps cannot dismiss it, so the user has to answer through one of
        // the two buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        tv_cancel.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("您可以阅读完整版用户协议和隐私政策");
        spannableStringBuilder.setSpan(new ClickableSpan() {

            @Override
            public void onClick(@NonNull View view) {
                OpenUtil.openProtocol(getContext());
                avoidHintColor(view);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, 8, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableStringBuilder.setSpan(new ClickableSpan() {

            @Override
            public void onClick(@NonNull View view) {
                OpenUtil.openPrivacyPolicy(getContext());
                avoidHintColor(view);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, 13, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#327ff1"));
        // Both links get the same text color over the same ranges as their click spans.
        spannableStringBuilder.setSpan(colorSpan, 8, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#327ff1")), 13, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_content.setText(spannableStringBuilder);
    }
    /**
     * Clears the highlight a tapped link leaves behind by making the TextView's highlight color
     * transparent.
     */
    private void avoidHintColor(View view) {
        if (view instanceof TextView)
            ((TextView) view).setHighlightColor(getContext().getResources().getColor(android.R.color.transparent));
    }

    /**
     * Replaces the linked text with a plain string, removing both clickable spans; tv_content is
     * null until onCreate has run.
     */
    public void setContent(String content){
        tv_content.setText(content);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancel:
                if (onClickListener!=null){
                    onClickListener.exit();
                }
                break;
            case R.id.tv_confirm:
                if (onClickListener!=null){
                    onClickListener.open();
                }
                break;
        }

        // Dismisses after any click, even when no listener is set.
        dismiss();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener{
        void exit();//退出app
        void open();//允许
    }

}
