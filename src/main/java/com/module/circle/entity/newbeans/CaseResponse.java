/*
 * Holds a list of case summaries under data. Unlike CaseDetailsBean it does not extend
 * BaseResponse, so the data list is its only field.
 */
package com.module.circle.entity.newbeans;

import com.module.library.utils.JsonUtil;
import com.module.library.utils.ObjectUtils;

import java.util.List;

import module.mivatra.common.ui.model.UploadResultBean;

public class CaseResponse {
    public List<CaseBean> data;
    public static final class CaseBean{
        public String id;
        public String img;
        public String title;
        public String labelName;
        public String eName;
        public String name;
        public String dateFormat;
        public String institutionName;
        public String imageId;
        public int illustrationTyep;
        /**
         * Exposed only as raw text here; this class has no getter that parses it.
         */
        public String illustrationInfo;
        /**
         * Raw JSON text kept private. The getter below parses it into one UploadResultBean on each
         * call and returns null when ObjectUtils.isEmpty reports the text empty.
         */
        private String imageUrl;

        public UploadResultBean getImageUrl() {
            if (ObjectUtils.isEmpty(this.imageUrl)) {
                return null;

            }
            return JsonUtil.toObject(this.imageUrl, UploadResultBean.class);
        }

        public int publisherType;
        public int praise;
        public int praiseNum;
        public String praiseNumDisplay;
        public int top;//是否置顶
        public int hot;//是否热点
        public int push;//是否推送
        public int imgWidth;
        public int imgHeight;
        public String createTime;

    }

}
