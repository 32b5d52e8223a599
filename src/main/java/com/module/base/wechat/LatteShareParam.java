/*
 * Immutable holder for a share title, description and thumbnail URL, filled either by the
 * constructor or by the nested Builder, whose setters chain and whose build copies its current
 * values into a new instance.
 */
package com.module.base.wechat;

/**
 * LatteShareParams
 */
public class LatteShareParam {

    /**
     * 分享标题
     */
    private String shareTitle;

    /**
     * 分享描述
     */
    private String description;

    /**
     * 分享的缩略图
     */
    private String thumbImageUrl;


    public LatteShareParam(String shareTitle,
                           String description,
                           String thumbImageUrl) {
        this.shareTitle = shareTitle;
        this.description = description;
        this.thumbImageUrl = thumbImageUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getDescription() {
        return description;
    }

    public String getThumbImageUrl() {
        return thumbImageUrl;
    }

    /**
     * Fields start as null, so any value not set before build stays null in the result; one
     * Builder can be reused, and each build returns a separate object.
     */
    public static final class Builder {

        //分享标题
        private String shareTitle = null;
        //分享描述
        private String description = null;
        //分享的缩略图
        private String thumbImageUrl = null;


        public Builder setTitle(String shareTitle) {
            this.shareTitle = shareTitle;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setThumbImageUrl(String thumbImageUrl) {
            this.thumbImageUrl = thumbImageUrl;
            return this;
        }

        public LatteShareParam build() {
            return new LatteShareParam(shareTitle, description, thumbImageUrl);
        }

    }
}
