/*
 * Holds the display data for one timeline row: an id, a title, two styled text pieces, optional
 * button text and a checked flag. Beans are made through the nested Builder, whose build() copies
 * its current values into a new bean through the private constructor. The public setters allow
 * later changes, such as toggling the checked state before the adapter redraws. Fields left unset
 * keep the defaults 0, null and false.
 */
package com.belmevio.appointment.ui.progress;

import android.text.SpannableStringBuilder;

public class ProgressBean {
    private int mId = 0;
    private String mProgressTitle = null;
    /**
     * The SpannableStringBuilder reference is stored as given, so styling set by the caller
     * reaches the TextView unchanged.
     */
    private SpannableStringBuilder mRightText = null;
    private SpannableStringBuilder mBottomText = null;
    private String buttonValue=null;
    /**
     * Selects the blue icon and title color in the adapter when true, and the grey ones when
     * false.
     */
    private boolean isCheck = false;

    /**
     * Private, so beans can only come from Builder.build(). Reassigning a builder field after
     * build() does not change this bean, but the same SpannableStringBuilder objects are shared
     * between the two.
     */
    private ProgressBean(Builder builder) {
        mId = builder.mId;
        mProgressTitle = builder.mProgressTitle;
        mRightText = builder.mRightText;
        mBottomText = builder.mBottomText;
        buttonValue = builder.buttonValue;
        isCheck = builder.isCheck;
    }


    public int getId() {
        return mId;
    }

    public void setId(int mId) {
        this.mId = mId;
    }

    public String getProgressTitle() {
        return mProgressTitle;
    }

    public void setProgressTitle(String mProgressTitle) {
        this.mProgressTitle = mProgressTitle;
    }

    public SpannableStringBuilder getRightText() {
        return mRightText;
    }

    public void setRightText(SpannableStringBuilder mRightText) {
        this.mRightText = mRightText;
    }

    public SpannableStringBuilder getBottomText() {
        return mBottomText;
    }

    public void setBottomText(SpannableStringBuilder mBottomText) {
        this.mBottomText = mBottomText;
    }

    public String getButtonValue() {
        return buttonValue;
    }

    public void setButtonValue(String buttonValue) {
        this.buttonValue = buttonValue;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Each setter stores one value and returns this, so calls can be chained. A builder can be
     * reused, and every build() makes a fresh bean from its current values.
     */
    public static final class Builder {
        private int mId = 0;
        private String mProgressTitle = null;
        private SpannableStringBuilder mRightText = null;
        private SpannableStringBuilder mBottomText = null;
        private String buttonValue=null;
        private boolean isCheck = false;

        public Builder() {
        }

        public Builder setId(int id) {
            this.mId = id;
            return this;
        }

        public Builder setProgressTitle(String progressTitle){
            this.mProgressTitle = progressTitle;
            return this;
        }

        public Builder setRightText(SpannableStringBuilder rightText) {
            this.mRightText = rightText;
            return this;
        }

        public Builder setBottomText(SpannableStringBuilder bottomText) {
            this.mBottomText = bottomText;
            return this;
        }

        public Builder setButtonValue(String buttonValue) {
            this.buttonValue = buttonValue;
            return this;
        }

        public Builder setCheck(boolean check) {
            isCheck = check;
            return this;
        }


        public ProgressBean build() {
            return new ProgressBean(this);
        }
    }
}
