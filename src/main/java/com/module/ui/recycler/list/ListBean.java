package com.module.ui.recycler.list;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Row model for ListAdapter. getItemType picks the layout, and the other fields are read only by
 * the branches whose layouts use them.
 */
public class ListBean implements MultiItemEntity  {

    private int mId = 0;
    private int iconRes = 0;//左边图标
    private int arrowRes = 0;//右边箭头
    private int mItemType = 0;
    private String mText = null;//文字
    private String mValue = null;//值
    private String mAvatarUrl = null;//图片链接
    private boolean isCheck=false;//是否被选中
    /**
     * Radio choice for the check rows: 1 means radio_update, 0 means radio_noupdate, -1 means none
     * yet. The adapter's listener writes this field directly, and neither the constructor nor the
     * builder sets it.
     */
    public int isCheckRadio=-1;
    /**
     * 0 hides the unread badge in the adapter.
     */
    private int unReadNumber=0;

    public ListBean(int mItemType,
                    int mId,
                    int iconRes,
                    int arrowRes,
                    String mText,
                    String mValue,
                    String mAvatarUrl,
                    boolean isCheck,
                    int unReadNumber) {
        this.mItemType = mItemType;
        this.mId = mId;
        this.iconRes = iconRes;
        this.arrowRes = arrowRes;
        this.mText = mText;
        this.mValue = mValue;
        this.mAvatarUrl = mAvatarUrl;
        this.isCheck=isCheck;
        this.unReadNumber=unReadNumber;
    }

    /**
     * isCheck/getIsCheck and setCheck/setIsCheck read and write the same field.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public int getmId() {
        return mId;
    }

    public void setmId(int mId) {
        this.mId = mId;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    /**
     * 0 means no arrow; the adapter hides the arrow view instead of setting an image.
     */
    public int getArrowRes() {
        return arrowRes;
    }

    public void setArrowRes(int arrowRes) {
        this.arrowRes = arrowRes;
    }

    public int getmItemType() {
        return mItemType;
    }

    public void setmItemType(int mItemType) {
        this.mItemType = mItemType;
    }

    public String getmText() {
        return mText;
    }

    public void setmText(String mText) {
        this.mText = mText;
    }

    public String getmValue() {
        return mValue;
    }

    public void setmValue(String mValue) {
        this.mValue = mValue;
    }

    public String getAvatarUrl() {
        return mAvatarUrl;
    }

    public void setAvatarUrl(String mAvatarUrl) {
        this.mAvatarUrl = mAvatarUrl;
    }

    /**
     * The adapter reads this to choose the layout. It returns the same field as getmItemType.
     */
    @Override
    public int getItemType() {
        return mItemType;
    }
    public void setIsCheck(boolean check){
        this.isCheck=check;
    }
    public boolean getIsCheck(){
        return isCheck;
    }

    public int getUnReadNumber() {
        return unReadNumber;
    }

    public void setUnReadNumber(int unReadNumber) {
        this.unReadNumber = unReadNumber;
    }

    /**
     * Fields left unset keep the defaults below. An item built without setItemType has type 0,
     * which no ListItemType constant uses.
     */
    public static final class Builder {
        private int mId = 0;
        private int iconRes = 0;//左边图标
        private int arrowRes = 0;//右边箭头
        private int mItemType = 0;
         private String mText = null;//文字
        private String mValue = null;//值
        private String avatarUrl = null;//头像地址
        private boolean isCheck=false;
        private int unreadNum=0;


        public Builder setItemType(int itemType) {
            this.mItemType = itemType;
            return this;
        }

        public Builder setId(int id) {
            this.mId = id;
            return this;
        }

        public Builder setIconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public Builder setArrowRes(int arrowRes) {
            this.arrowRes = arrowRes;
            return this;
        }

        public Builder setText(String text) {
            this.mText = text;
            return this;
        }

        public Builder setValue(String value) {
            this.mValue = value;
            return this;
        }

        public Builder setAvatarUrl(String url) {
            this.avatarUrl = url;
            return this;
        }
        public Builder setChecked(boolean check){
            this.isCheck=check;
            return this;
        }
        public Builder setUnreadNum(int num){
            this.unreadNum=num;
            return this;
        }

        /**
         * Each call returns a new bean, with isCheckRadio starting at -1.
         */
        public ListBean build() {
            return new ListBean(mItemType,
                    mId,
                    iconRes,
                    arrowRes,
                    mText,
                    mValue,
                    avatarUrl,
                    isCheck,
                    unreadNum);
        }
    }
}
