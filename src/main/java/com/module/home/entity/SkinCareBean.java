/*
 * Response model for a list of WikiDataBean entries. Most fields are plain values, but imageUrl
 * holds JSON text that getCoverImage parses into an UploadResultBean on each call.
 */
package com.module.home.entity;

import com.module.library.http.rx.bean.BaseResponse;
import com.module.library.utils.JsonUtil;
import com.module.library.utils.ObjectUtils;

import java.util.List;

import module.mivatra.common.ui.model.UploadResultBean;

public class SkinCareBean extends BaseResponse {

    public List<WikiDataBean> data;

    public static class WikiDataBean {
        public String createTime;
        public String createUserId;
        /**
         * Declared as Object, so its runtime type has to be checked before use.
         */
        public Object baikeType;
        public String updateTime;
        public String updateUserId;
        public String bigTitle;
        public String contentImageUrl;
        /**
         * A String here, while EssayListBean and HomeNewsBean hold a field of the same name as a
         * number.
         */
        public String ordreby;
        public String mobile;
        public String videoUrl;
        /**
         * Private raw JSON, reachable only through getCoverImage.
         */
        private String imageUrl;
        public String imageId;
        public int browseNum;
        public int collectNum;
        public int recommendFlag;
        public int hot;
        public int labelType;
        public int isPraise;
        public String id;
        public int praiseNum;
        public String username;
        public int top;
        public String labelName;
        public int isCollect;
        public int userType;
        public String content;
        public int delFlag;
        public String title;


        /**
         * Returns null when ObjectUtils.isEmpty reports imageUrl empty; otherwise
         * JsonUtil.toObject parses it as one UploadResultBean. No result is cached.
         */
        public UploadResultBean getCoverImage() {
            if (ObjectUtils.isEmpty(imageUrl)) {
                return null;
            }
            return JsonUtil.toObject(imageUrl, UploadResultBean.class);
        }
    }

}
