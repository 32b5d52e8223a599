/*
 * The builder holds one pending piece of text and its pending styles. Each append or create first
 * flushes that piece into the SpannableStringBuilder, with spans over exactly its range, then
 * clears the pending state. For example
 * getBuilder("¥").setForegroundColor(c).append("99").setStrikethrough().create() colours "¥" and
 * strikes "99".
 */
package com.module.library.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;

/**
 * Builds styled text piece by piece: each style setter applies to the piece last given
 * (getBuilder's text or the last append).
 */
public final class SpannableStringUtils {

    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    public static final class Builder {
        private final SpannableStringBuilder builder = new SpannableStringBuilder();
        private CharSequence text;
        private int foregroundColor;
        private boolean hasForegroundColor;
        private boolean isStrikethrough;

        private Builder(CharSequence text) {
            this.text = text == null ? "" : text;
        }

        public Builder setForegroundColor(int color) {
            this.foregroundColor = color;
            this.hasForegroundColor = true;
            return this;
        }

        public Builder setStrikethrough() {
            this.isStrikethrough = true;
            return this;
        }

        public Builder append(CharSequence text) {
            applyLast();
            this.text = text == null ? "" : text;
            return this;
        }

        public SpannableStringBuilder create() {
            applyLast();
            return builder;
        }

        /**
         * start and end bracket only the piece just added: "¥" and then "99" give the spans [0,1)
         * and [1,3).
         */
        private void applyLast() {
            int start = builder.length();
            builder.append(text);
            int end = builder.length();
            // Exclusive at both ends, so text inserted later at either edge does not take this
            // style.
            int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
            if (hasForegroundColor) builder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, flag);
            if (isStrikethrough) builder.setSpan(new StrikethroughSpan(), start, end, flag);
            // Clearing the state means a later flush adds nothing: create right after an append
            // appends "" and sets no span.
            text = "";
            hasForegroundColor = false;
            isStrikethrough = false;
        }
    }
}
