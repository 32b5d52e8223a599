/*
 * Turns phone-number-like runs in a text into clickable spans and shows the result. Each span
 * keeps its own matched string and reads the listener only when tapped, so a listener set after
 * gatherLinksForText still receives clicks.
 */
package com.module.library.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows a text whose phone numbers (mobile, landline, 400/800 and 95xxx service lines) are links;
 * a tap on one hands the number to the OnTextLinkClickListener.
 */
public class LinkEnableTextView extends AppCompatTextView {
    /**
     * The lookarounds stop a match from starting or ending inside a longer run of digits, so a
     * 15-digit string produces no link at all.
     */
    private static final Pattern PHONE = Pattern.compile(
            "(?<!\\d)(1[3-9]\\d{9}|0\\d{2,3}-?\\d{7,8}|[48]00-?\\d{3}-?\\d{4}|95\\d{3,4})(?!\\d)");
    private OnTextLinkClickListener listener;

    public LinkEnableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void gatherLinksForText(String text) {
        // Null is shown as empty text.
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        Matcher m = PHONE.matcher(spannable);
        // Spans are set on each non-overlapping match, in order of position.
        while (m.find()) {
            final String link = m.group();
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (listener != null) {
                        listener.onTextLinkClick(widget, link);
                    }
                }
            }, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(spannable);
        // LinkMovementMethod is what routes taps to the ClickableSpans.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setOnTextLinkClickListener(OnTextLinkClickListener listener) {
        this.listener = listener;
    }

    public interface OnTextLinkClickListener {
        void onTextLinkClick(View textView, String clickedString);
    }
}
